package yesman.epicfight.client.events.engine;

import net.neoforged.neoforge.client.event.RenderHandEvent;

import yesman.epicfight.client.ClientEngine;
import yesman.epicfight.client.renderer.FirstPersonRenderer;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;

/**
 * Stand-in for Epic Fight's RenderEngine.
 */
public class RenderEngine {
    private FirstPersonRenderer firstPersonRenderer;

    public RenderEngine() {
        firstPersonRenderer = new FirstPersonRenderer();
    }

    /**
     * In Epic Fight mode the FirstPersonRenderer draws the hand and the event is cancelled, so
     * the vanilla hand is not drawn.
     */
    public static void epicfight$renderHand(RenderHandEvent event) {
        LocalPlayerPatch playerpatch = ClientEngine.getInstance().getPlayerPatch();

        if(playerpatch != null && playerpatch.isEpicFightMode()) {
            ClientEngine.getInstance().renderEngine.firstPersonRenderer.render(playerpatch);
            event.setCanceled(true);
        }
    }
}
