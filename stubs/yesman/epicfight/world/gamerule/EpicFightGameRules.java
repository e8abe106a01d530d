package yesman.epicfight.world.gamerule;

import net.minecraft.world.level.Level;

/**
 * Stand-in for Epic Fight's EpicFightGameRules: its game rule, with its default.
 */
public class EpicFightGameRules {
    public static final BooleanRule CAN_SWITCH_PLAYER_MODE = new BooleanRule("canSwitchPlayerMode", true);

    public record BooleanRule(String name, boolean defaultValue) {
        public boolean getRuleValue(Level level) {
            return level.gameRules.getOrDefault(name, defaultValue);
        }
    }
}
