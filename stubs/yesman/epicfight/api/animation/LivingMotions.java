package yesman.epicfight.api.animation;

/**
 * Stand-in for Epic Fight's LivingMotions: what a living entity is doing.
 */
public enum LivingMotions {
    INACTION, IDLE, WALK, RUN
}
