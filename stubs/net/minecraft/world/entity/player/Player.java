package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Stand-in for Minecraft's Player: a player in a level with an item in the main hand.
 */
public class Player {
    private final Level level;
    private ItemStack mainHand = new ItemStack(Items.AIR);

    public Player(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    /**
     * Ignores the hand, unlike Minecraft's separate off hand.
     */
    public ItemStack getItemInHand(InteractionHand hand) {
        return mainHand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        mainHand = stack;
    }

    public ItemStack getMainHandItem() {
        return mainHand;
    }
}
