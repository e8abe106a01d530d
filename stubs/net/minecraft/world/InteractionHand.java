package net.minecraft.world;

/**
 * Stand-in for Minecraft's InteractionHand: the main hand only.
 */
public enum InteractionHand {
    MAIN_HAND
}
