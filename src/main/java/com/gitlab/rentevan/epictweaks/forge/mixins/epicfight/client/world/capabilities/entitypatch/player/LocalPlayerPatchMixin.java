/*
 * Gives the local player patch a held-item update that makes the combat mode follow the main-hand
 * item. It only acts when the client's auto-switch option and the mode-switching game rule both
 * allow it. A combat-preferred item moves vanilla mode to Epic Fight mode. An item that is not
 * combat-preferred, or is mining-preferred, moves Epic Fight mode back to vanilla.
 */
package com.gitlab.rentevan.epictweaks.forge.mixins.epicfight.client.world.capabilities.entitypatch.player;

import com.gitlab.rentevan.epictweaks.forge.ModForge;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;

import yesman.epicfight.client.world.capabilites.entitypatch.player.AbstractClientPlayerPatch;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.config.ClientConfig;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.gamerule.EpicFightGameRules;

@Mixin(value = LocalPlayerPatch.class)
public class LocalPlayerPatchMixin extends AbstractClientPlayerPatch<LocalPlayer> {
    @Override
    public void updateHeldItem(CapabilityItem mainHandCap, CapabilityItem offHandCap) {
        // If either check fails, the held item never changes the mode here.
        if(ModForge.CLIENT_CONFIG.getAutoSwitchMode() && EpicFightGameRules.CAN_SWITCH_PLAYER_MODE.getRuleValue(this.getOriginal().m_9236_())) {
            ItemStack stackInHand = this.getOriginal().m_21205_();

            switch(this.playerMode) {
                case VANILLA:
                    // Example: in vanilla mode, an item listed in combatPreferredItems triggers
                    // the switch, and any other item leaves the mode unchanged.
                    if(ClientConfig.combatPreferredItems.contains(stackInHand.m_41720_())) {
                        this.toEpicFightMode(true);
                    }
                    break;
                case EPICFIGHT:
                    // An item listed as both combat- and mining-preferred counts as
                    // mining-preferred, so it still returns the player to vanilla mode.
                    if(!ClientConfig.combatPreferredItems.contains(stackInHand.m_41720_())
                     || ClientConfig.miningPreferredItems.contains(stackInHand.m_41720_())) {
                        this.toVanillaMode(true);
                    }
                default:
                    break;
            
            }
        }
    }
}
