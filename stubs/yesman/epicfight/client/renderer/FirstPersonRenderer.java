package yesman.epicfight.client.renderer;

import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;

/**
 * Stand-in for Epic Fight's FirstPersonRenderer: there is no screen to draw on.
 */
public class FirstPersonRenderer {
    public void render(LocalPlayerPatch playerpatch) {
    }
}
