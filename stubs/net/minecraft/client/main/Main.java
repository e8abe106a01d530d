/*
 * Ignores its arguments, where Minecraft's entry point parses launch options and opens the game;
 * here it builds the mod and Epic Fight's client engine, then replays stdin actions, printing the
 * mode after each.
 */
package net.minecraft.client.main;

import com.gitlab.rentevan.epictweaks.ModCommon;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.RenderHandEvent;

import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.client.ClientEngine;
import yesman.epicfight.client.events.engine.RenderEngine;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.config.ClientConfig;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

/**
 * Stand-in for the game client: loads the mod, starts Epic Fight's client with a local player,
 * then plays the actions typed on standard input (see README).
 */
public class Main {
    public static void main(String[] args) throws IOException {
        new ModCommon(new ModContainer(ModCommon.MOD_ID));
        ClientEngine engine = new ClientEngine();
        LocalPlayer player = new LocalPlayer(new Level());
        LocalPlayerPatch playerpatch = new LocalPlayerPatch(player);
        engine.setPlayerPatch(playerpatch);

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            String[] action = line.trim().split("\\s+");
            try {
                switch (action[0]) {
                    case "hold" -> {
                        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Item.byName(action[1])));
                        playerpatch.updateHeldItem(CapabilityItem.EMPTY, CapabilityItem.EMPTY);
                    }
                    case "toggle" -> playerpatch.toggleMode();
                    case "motion" -> playerpatch.currentLivingMotion = LivingMotions.valueOf(action[1].toUpperCase(Locale.ROOT));
                    case "render" -> {
                        RenderHandEvent event = new RenderHandEvent();
                        RenderEngine.epicfight$renderHand(event);
                        System.out.println("hand: " + (event.isCanceled() ? "epicfight" : "vanilla"));
                        continue;
                    }
                    case "gamerule" -> player.level().gameRules.put(action[1], Boolean.parseBoolean(action[2]));
                    case "combat" -> ClientConfig.combatPreferredItems.add(Item.byName(action[1]));
                    case "mining" -> ClientConfig.miningPreferredItems.add(Item.byName(action[1]));
                    default -> throw new IllegalArgumentException();
                }
                System.out.println("mode: " + (playerpatch.isEpicFightMode() ? "EPICFIGHT" : "VANILLA"));
            } catch (RuntimeException e) {
                System.out.println("unknown action: " + line);
            }
        }
    }
}
