/*
 * Runs the client through Main with a config file and a script of actions on standard input, then
 * checks the printed modes and hand results, or reads ModCommon's static config and render engine
 * after a run. Runs share state: each one rewrites the same config file, and the preferred-item
 * lists, the item registry and the client engine instance are static, so items added in one run
 * stay for later ones.
 */
package com.gitlab.rentevan.epictweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gitlab.rentevan.epictweaks.engine.IRenderEngine;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;
import net.neoforged.neoforge.client.event.RenderHandEvent;

import org.junit.jupiter.api.Test;

import yesman.epicfight.client.ClientEngine;
import yesman.epicfight.client.events.engine.RenderEngine;

/**
 * Runs under the Mixin agent, through the client. Items: sword is combat preferred, axe combat and
 * mining preferred, stick neither.
 */
class ModCommonTest {
    private static final Path CONFIG = Path.of("config", ModCommon.MOD_ID + "-client.toml");
    /**
     * Each of these lines prints a mode too, which is why the expected strings that use ITEMS
     * begin with three VANILLA entries.
     */
    private static final String ITEMS = "combat sword\ncombat axe\nmining axe\n";

    /**
     * Runs the client with the config file (none if null) and actions; returns what it prints.
     */
    private static String play(String config, String actions) throws IOException {
        // Deleting first makes a null config mean no file at all, so the mod writes one with
        // defaults.
        Files.deleteIfExists(CONFIG);
        if (config != null) {
            Files.createDirectories(CONFIG.getParent());
            Files.writeString(CONFIG, config);
        }
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(actions.getBytes()));
        System.setOut(new PrintStream(printed));
        try {
            Main.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // Mode lines print in capitals and hand lines in lower case, so after the labels are
        // stripped "mode: VANILLA\nhand: vanilla\n" becomes "VANILLA vanilla" and the two kinds
        // stay apart.
        return printed.toString().replaceAll("(mode|hand): ", "").trim().replace('\n', ' ');
    }

    @Test
    void configIsWrittenWithDefaultsAndRead() throws IOException {
        play(null, "");
        String file = Files.readString(CONFIG);
        for (String option : new String[] {"filter_animation_first_person", "enforce_mode", "autoswitch_mode"}) {
            assertTrue(file.contains(option + " = true"), file);
        }

        // A file holding only enforce_mode keeps false for it and gets autoswitch_mode's default
        // of true.
        play("enforce_mode = false", "");
        assertFalse(ModCommon.CLIENT_CONFIG.getEnforceMode());
        assertTrue(ModCommon.CLIENT_CONFIG.getAutoSwitchMode());
    }

    @Test
    void toggleIsEnforcedByTheHeldItem() throws IOException {
        // After the three ITEMS entries, toggling keeps VANILLA with the stick, gives EPICFIGHT
        // with an empty hand, stays EPICFIGHT with the sword and returns to VANILLA with the axe.
        assertEquals("VANILLA VANILLA VANILLA VANILLA VANILLA VANILLA EPICFIGHT EPICFIGHT EPICFIGHT EPICFIGHT VANILLA",
                play("autoswitch_mode = false", ITEMS + "hold stick\ntoggle\nhold air\ntoggle\nhold sword\ntoggle\nhold axe\ntoggle"));
        assertEquals("VANILLA EPICFIGHT", play("enforce_mode = false\nautoswitch_mode = false", "hold stick\ntoggle"));
        // The gamerule action prints a mode line as well, the middle VANILLA; with the rule false,
        // the toggle goes through with the stick.
        assertEquals("VANILLA VANILLA EPICFIGHT",
                play("autoswitch_mode = false", "hold stick\ngamerule canSwitchPlayerMode false\ntoggle"));
    }

    @Test
    void heldItemSwitchesMode() throws IOException {
        // With autoswitch on, the sword switches to EPICFIGHT, the stick goes back to VANILLA, and
        // the axe, which is in both lists, gives VANILLA both times.
        assertEquals("VANILLA VANILLA VANILLA VANILLA EPICFIGHT VANILLA EPICFIGHT VANILLA VANILLA",
                play("", ITEMS + "hold air\nhold sword\nhold stick\nhold sword\nhold axe\nhold axe"));
        assertEquals("VANILLA VANILLA", play("autoswitch_mode = false", "combat sword\nhold sword"));
    }

    @Test
    void firstPersonHandIsFilteredWhileMovingWithoutCombatItem() throws IOException {
        String moving = "combat sword\ntoggle\nmotion walk\nhold stick\nrender\n";
        // render prints only a hand line; walking with the stick leaves the vanilla hand, while
        // holding the sword, or standing still with the stick, gives epicfight.
        assertEquals("VANILLA EPICFIGHT EPICFIGHT EPICFIGHT vanilla EPICFIGHT epicfight EPICFIGHT EPICFIGHT epicfight",
                play("autoswitch_mode = false", moving + "hold sword\nrender\nmotion inaction\nhold stick\nrender"));
        assertEquals("VANILLA EPICFIGHT EPICFIGHT EPICFIGHT epicfight",
                play("autoswitch_mode = false\nfilter_animation_first_person = false", moving));

        // A fresh engine has no player patch, so the hook leaves the event uncancelled.
        new ClientEngine();
        RenderHandEvent event = new RenderHandEvent();
        RenderEngine.epicfight$renderHand(event);
        assertFalse(event.isCanceled());
    }

    @Test
    void renderEngineIsPublishedWithItsRenderer() throws ReflectiveOperationException {
        ClientEngine engine = new ClientEngine();
        Field renderer = RenderEngine.class.getDeclaredField("firstPersonRenderer");
        renderer.setAccessible(true);
        assertSame(engine.renderEngine, ModCommon.RENDER_ENGINE);
        assertEquals(renderer.get(engine.renderEngine), ((IRenderEngine) ModCommon.RENDER_ENGINE).getFirstPersonRenderer());
    }
}
