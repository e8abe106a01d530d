package net.neoforged.fml.common;

/**
 * Stand-in for NeoForge's Mod annotation: marks a mod's main class with its mod id.
 */
public @interface Mod {
    String value();
}
