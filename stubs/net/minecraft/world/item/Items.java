package net.minecraft.world.item;

/**
 * Stand-in for Minecraft's Items: the empty hand's item.
 */
public class Items {
    public static final Item AIR = Item.byName("air");
}
