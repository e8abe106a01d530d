package net.neoforged.neoforge.client.event;

/**
 * Stand-in for NeoForge's RenderHandEvent: cancelled, the vanilla hand is not drawn.
 */
public class RenderHandEvent {
    private boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }
}
