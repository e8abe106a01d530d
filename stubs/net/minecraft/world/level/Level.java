package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's Level: holds the world's game rule values by name.
 */
public class Level {
    public final Map<String, Boolean> gameRules = new HashMap<>();
}
