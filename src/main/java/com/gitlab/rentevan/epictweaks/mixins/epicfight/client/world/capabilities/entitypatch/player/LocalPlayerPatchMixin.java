/*
 * Overrides LocalPlayerPatch.updateHeldItem so that the main-hand item picks the player mode, but
 * only while both the auto-switch option and the canSwitchPlayerMode gamerule are on. An item that
 * is combat-preferred and not mining-preferred selects Epic Fight mode, and any other item selects
 * vanilla. The method never calls super, so when either setting is off it does nothing with the
 * held items.
 */
package com.gitlab.rentevan.epictweaks.mixins.epicfight.client.world.capabilities.entitypatch.player;

import com.gitlab.rentevan.epictweaks.ModCommon;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;

import yesman.epicfight.client.world.capabilites.entitypatch.player.AbstractClientPlayerPatch;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.config.ClientConfig;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.gamerule.EpicFightGameRules;

@Mixin(value = LocalPlayerPatch.class)
public abstract class LocalPlayerPatchMixin extends AbstractClientPlayerPatch<LocalPlayer> {
    public LocalPlayerPatchMixin(LocalPlayer entity) {
        super(entity);
    }

    @Override
    public void updateHeldItem(CapabilityItem mainHandCap, CapabilityItem offHandCap) {
        if(ModCommon.CLIENT_CONFIG.getAutoSwitchMode()
        && EpicFightGameRules.CAN_SWITCH_PLAYER_MODE.getRuleValue(this.getOriginal().level()))
        {
            ItemStack stackInHand = this.getOriginal().getMainHandItem();

            // Only VANILLA and EPICFIGHT are handled, so any other mode stays as it is.
            switch(this.playerMode) {
                case VANILLA:
                    // Empty hands do not switch to Epic Fight mode here, unlike a manual toggle,
                    // nor do mining-preferred items.
                    if(ClientConfig.combatPreferredItems.contains(stackInHand.getItem())
                    && !ClientConfig.miningPreferredItems.contains(stackInHand.getItem()))
                    {
                        this.toEpicFightMode(true);
                    }

                    break;
                case EPICFIGHT:
                    // This is the exact negation of the VANILLA test. For example, an item in both
                    // lists switches back to vanilla, and so does an empty hand.
                    if(!ClientConfig.combatPreferredItems.contains(stackInHand.getItem())
                    || ClientConfig.miningPreferredItems.contains(stackInHand.getItem()))
                    {
                        this.toVanillaMode(true);
                    }

                    break;
            }
        }
    }
}
