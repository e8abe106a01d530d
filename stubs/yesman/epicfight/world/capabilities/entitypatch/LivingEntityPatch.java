package yesman.epicfight.world.capabilities.entitypatch;

/**
 * Stand-in for Epic Fight's LivingEntityPatch: Epic Fight's state attached to an entity.
 */
public abstract class LivingEntityPatch<T> {
    private final T original;

    public LivingEntityPatch(T original) {
        this.original = original;
    }

    public T getOriginal() {
        return original;
    }
}
