package yesman.epicfight.world.capabilities.entitypatch.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/**
 * Stand-in for Epic Fight's PlayerPatch: the player's mode and motion; no server to tell.
 */
public abstract class PlayerPatch<T extends Player> extends LivingEntityPatch<T> {
    protected PlayerMode playerMode = PlayerMode.VANILLA;
    public LivingMotions currentLivingMotion = LivingMotions.INACTION;

    public PlayerPatch(T original) {
        super(original);
    }

    /**
     * The mode-switch key: switches to the other mode.
     */
    public void toggleMode() {
        if(isEpicFightMode()) {
            toVanillaMode(true);
        } else {
            toEpicFightMode(true);
        }
    }

    /**
     * Ignores synchronize, which in Epic Fight decides whether the change is sent to the other
     * side.
     */
    public void toEpicFightMode(boolean synchronize) {
        playerMode = PlayerMode.EPICFIGHT;
    }

    public void toVanillaMode(boolean synchronize) {
        playerMode = PlayerMode.VANILLA;
    }

    public boolean isEpicFightMode() {
        return playerMode == PlayerMode.EPICFIGHT;
    }

    public LivingMotions getCurrentLivingMotion() {
        return currentLivingMotion;
    }

    public ItemStack getValidItemInHand(InteractionHand hand) {
        return getOriginal().getItemInHand(hand);
    }

    public enum PlayerMode {
        VANILLA, EPICFIGHT
    }
}
