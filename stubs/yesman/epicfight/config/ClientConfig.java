package yesman.epicfight.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;

/**
 * Stand-in for Epic Fight's ClientConfig: the preferred items.
 */
public class ClientConfig {
    public static final List<Item> combatPreferredItems = new ArrayList<>();
    public static final List<Item> miningPreferredItems = new ArrayList<>();
}
