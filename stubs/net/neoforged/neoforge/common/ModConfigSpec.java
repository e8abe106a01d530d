package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for NeoForge's ModConfigSpec: commented values with defaults, read from the config
 * that the loader hands in.
 */
public class ModConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private CommentedConfig config;

    /**
     * Puts back missing or mistyped values' defaults, and the comments; true when one was put back.
     */
    public boolean acceptConfig(CommentedConfig config) {
        this.config = config;
        boolean corrected = false;
        for (ConfigValue<?> value : values) {
            if (!value.defaultValue.getClass().isInstance(config.get(value.path))) {
                config.set(value.path, value.defaultValue);
                corrected = true;
            }
            config.setComment(value.path, value.comment);
        }
        return corrected;
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            // The comment also applies to later defines, while NeoForge's builder clears it after
            // each define.
            ConfigValue<T> value = new ConfigValue<>(spec, path, defaultValue, comment);
            spec.values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            return spec;
        }
    }

    public record ConfigValue<T>(ModConfigSpec spec, String path, T defaultValue, String comment) {
        public T get() {
            return spec.config.get(path);
        }
    }
}
