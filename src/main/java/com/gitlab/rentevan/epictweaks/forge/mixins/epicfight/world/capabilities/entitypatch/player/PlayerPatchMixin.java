/*
 * Runs at the start of toggleMode on the player patch so that the toggle follows the main-hand
 * item instead of flipping freely. When the client's enforce option and the mode-switching game
 * rule both allow it, the code reads the shadowed mode and picks one direction. A combat-preferred
 * item, or one matching a specific Items entry, moves vanilla mode to Epic Fight mode. An item
 * that is not combat-preferred, or is mining-preferred, moves Epic Fight mode to vanilla. The
 * original toggle is then cancelled.
 */
package com.gitlab.rentevan.epictweaks.forge.mixins.epicfight.world.capabilities.entitypatch.player;

import com.gitlab.rentevan.epictweaks.forge.ModForge;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import yesman.epicfight.config.ClientConfig;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.gamerule.EpicFightGameRules;

@Mixin(value = PlayerPatch.class)
public abstract class PlayerPatchMixin<T extends Player> extends LivingEntityPatch<T> {
    /**
     * Mirrors the target's current mode, which decides the only direction a switch may go.
     */
    @Shadow protected PlayerPatch.PlayerMode playerMode;

    /**
     * Under Mixin these bodies are placeholders, and calls reach the target's real switch methods.
     */
    @Shadow public void toEpicFightMode(boolean clientAnimator) { }
    @Shadow public void toVanillaMode(boolean clientAnimator) { }

    /**
     * The injection is cancellable so that the original toggle can be skipped.
     */
    @Inject(at = @At("HEAD"), method = "toggleMode", remap = false, cancellable=true)
    private void onToggleMode(CallbackInfo ci){
    
        if(ModForge.CLIENT_CONFIG.getEnforceMode() && EpicFightGameRules.CAN_SWITCH_PLAYER_MODE.getRuleValue(this.getOriginal().m_9236_())) {
            ItemStack stackInHand = this.getOriginal().m_21205_();

            switch(this.playerMode) {
                case VANILLA:
                    // Example: pressing toggle in vanilla mode with a combat-preferred item enters
                    // Epic Fight mode, and with any other unmatched item nothing happens.
                    if(ClientConfig.combatPreferredItems.contains(stackInHand.m_41720_()) || stackInHand.m_150930_(Items.f_41852_)) {
                        this.toEpicFightMode(true);
                    }
                    break;
                case EPICFIGHT:
                    if(!ClientConfig.combatPreferredItems.contains(stackInHand.m_41720_())
                     || ClientConfig.miningPreferredItems.contains(stackInHand.m_41720_())) {
                        this.toVanillaMode(true);
                    }
                default:
                    break;
            
            }
            // The cancel runs even when no switch happened, so while enforcement is active the
            // original toggle never runs.
            ci.cancel();
        }
    }
}
