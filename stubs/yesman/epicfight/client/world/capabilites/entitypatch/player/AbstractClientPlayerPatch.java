package yesman.epicfight.client.world.capabilites.entitypatch.player;

import net.minecraft.world.entity.player.Player;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

/**
 * Stand-in for Epic Fight's AbstractClientPlayerPatch: a player patch on the client.
 */
public abstract class AbstractClientPlayerPatch<T extends Player> extends PlayerPatch<T> {
    public AbstractClientPlayerPatch(T original) {
        super(original);
    }

    public void updateHeldItem(CapabilityItem mainHandCap, CapabilityItem offHandCap) {
        // No held item animations to update in the stand-in.
    }
}
