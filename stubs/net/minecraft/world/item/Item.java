package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's Item: an item known by its name, one instance a name.
 */
public class Item {
    private static final Map<String, Item> ITEMS = new HashMap<>();

    public static Item byName(String name) {
        return ITEMS.computeIfAbsent(name, key -> new Item());
    }
}
