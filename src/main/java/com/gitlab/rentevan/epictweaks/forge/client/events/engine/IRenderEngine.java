/*
 * Lets callers obtain the first-person renderer through a shared interface.
 */
package com.gitlab.rentevan.epictweaks.forge.client.events.engine;

import yesman.epicfight.client.renderer.FirstPersonRenderer;

public interface IRenderEngine {
    FirstPersonRenderer getFirstPersonRenderer();
}
