package net.neoforged.fml;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Stand-in for NeoForge's ModContainer: reads a mod's configs from the game folder (the working
 * directory).
 */
public class ModContainer {
    private final String modId;

    public ModContainer(String modId) {
        this.modId = modId;
    }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        Path path = Path.of("config", modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
        try {
            Files.createDirectories(path.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Loads and saves the file during registration, while NeoForge only registers the config
        // here and loads it later.
        CommentedFileConfig config = CommentedFileConfig.builder(path).sync().preserveInsertionOrder().build();
        config.load();
        if (spec.acceptConfig(config)) {
            config.save();
        }
    }
}
