package net.neoforged.fml.config;

/**
 * Stand-in for NeoForge's ModConfig: the kind of a registered config.
 */
public class ModConfig {
    public enum Type {
        CLIENT
    }
}
