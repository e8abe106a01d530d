/*
 * Injects at the head of PlayerPatch.toggleMode. While the enforce option and the
 * canSwitchPlayerMode gamerule are both on, it replaces the toggle with a guarded switch based on
 * the main-hand item and cancels the original method. Otherwise the original toggle runs
 * unchanged. The shadowed field and methods bind to PlayerPatch's own members, so their empty
 * bodies here are never the ones executed.
 */
package com.gitlab.rentevan.epictweaks.mixins.epicfight.world.capabilities.entitypatch.player;

import com.gitlab.rentevan.epictweaks.ModCommon;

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
    @Shadow
    protected PlayerPatch.PlayerMode playerMode;

    @Shadow
    public void toEpicFightMode(boolean synchronize) {
    }

    @Shadow
    public void toVanillaMode(boolean synchronize) {
    }

    public PlayerPatchMixin(T entity) {
        super(entity);
    }

    @Inject(method = "toggleMode", at = @At(value = "HEAD"), cancellable = true, remap = false)
    private void onToggleMode(CallbackInfo info) {
        if(ModCommon.CLIENT_CONFIG.getEnforceMode()
        && EpicFightGameRules.CAN_SWITCH_PLAYER_MODE.getRuleValue(this.getOriginal().level()))
        {
            ItemStack stackInHand = this.getOriginal().getMainHandItem();

            // Any mode other than VANILLA or EPICFIGHT makes no switch, but it still falls through
            // to the cancel below.
            switch(this.playerMode) {
                case VANILLA:
                    // An empty main hand also allows Epic Fight mode here. Unlike the auto-switch
                    // test, mining-preferred items are not excluded when switching into Epic Fight
                    // mode.
                    if(ClientConfig.combatPreferredItems.contains(stackInHand.getItem()) || stackInHand.is(Items.AIR)) {
                        this.toEpicFightMode(true);
                    }

                    break;
                case EPICFIGHT:
                    // For example, a combat-preferred item that is also mining-preferred lets the
                    // player leave Epic Fight mode, while a combat-only item blocks the toggle.
                    if(!ClientConfig.combatPreferredItems.contains(stackInHand.getItem())
                    || ClientConfig.miningPreferredItems.contains(stackInHand.getItem()))
                    {
                        this.toVanillaMode(true);
                    }

                    break;
            }

            // Cancelling even when no switch happened is what turns a disallowed toggle into a
            // no-op instead of falling back to the original toggle.
            info.cancel();
        }
    }
}
