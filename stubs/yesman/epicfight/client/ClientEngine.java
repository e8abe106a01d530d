package yesman.epicfight.client;

import yesman.epicfight.client.events.engine.RenderEngine;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;

/**
 * Stand-in for Epic Fight's ClientEngine: the render engine and the local player's patch.
 */
public class ClientEngine {
    private static ClientEngine instance;
    public final RenderEngine renderEngine;
    private LocalPlayerPatch playerPatch;

    /**
     * Builds only the render engine; Epic Fight's also sets up input handling.
     */
    public ClientEngine() {
        instance = this;
        renderEngine = new RenderEngine();
    }

    public static ClientEngine getInstance() {
        return instance;
    }

    public LocalPlayerPatch getPlayerPatch() {
        return playerPatch;
    }

    public void setPlayerPatch(LocalPlayerPatch playerPatch) {
        this.playerPatch = playerPatch;
    }
}
