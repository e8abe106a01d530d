/*
 * Mod entry point: loading the class runs the registry hook once, and the constructor builds the
 * client config and registers its spec as CLIENT config with the mod container. The mixins read
 * CLIENT_CONFIG, and the render engine mixin fills in RENDER_ENGINE.
 */
package com.gitlab.rentevan.epictweaks;

import com.gitlab.rentevan.epictweaks.config.ClientConfig;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import yesman.epicfight.client.events.engine.RenderEngine;

@Mod(ModCommon.MOD_ID)
public class ModCommon {
    public static final String MOD_ID = "epictweaks";
    public static final String MOD_NAME = "Epic Tweaks";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);
    /**
     * Assigned by RenderEngineMixin when an Epic Fight RenderEngine finishes constructing, and
     * null before that.
     */
    public static RenderEngine RENDER_ENGINE;
    public static ClientConfig CLIENT_CONFIG;
    
    static {
        ModRegistries.init();
    }

    public ModCommon(ModContainer container) {
        CLIENT_CONFIG = new ClientConfig();
        container.registerConfig(ModConfig.Type.CLIENT, CLIENT_CONFIG.getSpec());
    }
}
