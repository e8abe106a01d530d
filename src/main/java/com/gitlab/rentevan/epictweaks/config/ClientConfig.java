/*
 * Declares three client boolean options on a NeoForge config builder, all defaulting to true, and
 * then builds the spec that ModCommon registers. Each getter reads the option's current value on
 * every call. The first-person filter is read by the hand-render mixin, enforce_mode by the toggle
 * mixin and autoswitch_mode by the held-item mixin.
 */
package com.gitlab.rentevan.epictweaks.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ClientConfig {
    private final ModConfigSpec.ConfigValue<Boolean> filterAnimationFirstPerson;
    private final ModConfigSpec.ConfigValue<Boolean> enforceMode;
    private final ModConfigSpec.ConfigValue<Boolean> autoSwitchMode;
    private final ModConfigSpec spec;

    /**
     * Starts from a fresh builder, so the spec holds only these three options.
     */
    public ClientConfig() {
        this(new ModConfigSpec.Builder());
    }

    /**
     * Each define returns the handle that the matching getter reads later, and the comment() call
     * just before a define documents that key in the config file.
     */
    public ClientConfig(ModConfigSpec.Builder builder) {
        filterAnimationFirstPerson = builder
                .comment("\nForces vanilla rendering in first person view while not",
                        "holding a 'combat preferred' item (for non-combat motions).",
                        "\nDefault: true")
                .define("filter_animation_first_person", true);
        enforceMode = builder
                .comment("\nIf enabled the player cannot manually switch to vanilla mode while holding a",
                        "'combat preferred' item or to combat mode while not holding a 'combat preferred' item.",
                        "This option has no effect if the 'canSwitchPlayerMode' gamerule is disabled.",
                        "\nDefault: true")
                .define("enforce_mode", true);
        autoSwitchMode = builder
                .comment("\nIf enabled the player will automatically switch to epic fight mode when switching to",
                        "a 'combat preferred' item and back to vanilla mode when switching to any other item.",
                        "This option has no effect if the 'canSwitchPlayerMode' gamerule is disabled.",
                        "\nDefault: true")
                .define("autoswitch_mode", true);
        // build() must come after every define call, because options defined after this point
        // would not be part of the registered spec.
        spec = builder.build();
    }

    public ModConfigSpec getSpec() {
        return spec;
    }

    public boolean getFilterAnimationFirstPerson() {
        return filterAnimationFirstPerson.get();
    }

    public boolean getEnforceMode() {
        return enforceMode.get();
    }

    public boolean getAutoSwitchMode() {
        return autoSwitchMode.get();
    }

}
