package yesman.epicfight.world.capabilities.item;

/**
 * Stand-in for Epic Fight's CapabilityItem: stand-in items have none.
 */
public class CapabilityItem {
    public static final CapabilityItem EMPTY = new CapabilityItem();
}
