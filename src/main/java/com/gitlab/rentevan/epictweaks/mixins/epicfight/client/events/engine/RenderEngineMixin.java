/*
 * Mixes into Epic Fight's RenderEngine for three jobs. A shadowed field exposes the private
 * first-person renderer through IRenderEngine, and after construction the engine publishes itself
 * to ModCommon.RENDER_ENGINE. A static hook on the hand-render handler cancels Epic Fight's
 * drawing when the first-person filter applies.
 */
package com.gitlab.rentevan.epictweaks.mixins.epicfight.client.events.engine;

import com.gitlab.rentevan.epictweaks.ModCommon;
import com.gitlab.rentevan.epictweaks.engine.IRenderEngine;

import net.minecraft.world.InteractionHand;
import net.neoforged.neoforge.client.event.RenderHandEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.client.ClientEngine;
import yesman.epicfight.client.events.engine.RenderEngine;
import yesman.epicfight.client.renderer.FirstPersonRenderer;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.config.ClientConfig;

@Mixin(value = RenderEngine.class)
public abstract class RenderEngineMixin implements IRenderEngine {
    @Shadow
    private FirstPersonRenderer firstPersonRenderer;

    @Override
    public FirstPersonRenderer getFirstPersonRenderer() {
        return firstPersonRenderer;
    }

    @Inject(method = "<init>", at = @At("RETURN"), remap = false)
    public void inject__ctor(CallbackInfo info) {
        // The cast goes through Object because the mixin class is not statically typed as a
        // RenderEngine, even though at runtime this is the engine instance.
        ModCommon.RENDER_ENGINE = (RenderEngine) (Object) this;
    }

    /**
     * Skips the epic fight first person hand rendering for non-combat motions
     * while no 'combat preferred' item is held in the main hand.
     */
    @Inject(method = "epicfight$renderHand", at = @At(value = "HEAD"), cancellable = true, remap = false)
    private static void inject__epicfight$renderHand(RenderHandEvent event, CallbackInfo info) {
        LocalPlayerPatch playerpatch = ClientEngine.getInstance().getPlayerPatch();

        // The null check comes first so the later calls never run without a player patch. Every
        // condition must hold before the render is cancelled. For example, a player in Epic Fight
        // mode walking with a non-combat item is cancelled, while a player in INACTION keeps Epic
        // Fight rendering whatever the item.
        if(playerpatch != null
        && playerpatch.isEpicFightMode()
        && ModCommon.CLIENT_CONFIG.getFilterAnimationFirstPerson()
        && playerpatch.getCurrentLivingMotion() != LivingMotions.INACTION
        && !ClientConfig.combatPreferredItems.contains(playerpatch.getValidItemInHand(InteractionHand.MAIN_HAND).getItem()))
        {
            info.cancel();
        }
    }
}
