package net.minecraft.world.item;

/**
 * Stand-in for Minecraft's ItemStack: a held item.
 */
public class ItemStack {
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    public boolean is(Item item) {
        return this.item == item;
    }
}
