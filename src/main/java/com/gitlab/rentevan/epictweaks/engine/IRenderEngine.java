/*
 * Exposes Epic Fight's first-person renderer; RenderEngineMixin implements it on RenderEngine.
 */
package com.gitlab.rentevan.epictweaks.engine;

import yesman.epicfight.client.renderer.FirstPersonRenderer;

public interface IRenderEngine {
    public FirstPersonRenderer getFirstPersonRenderer();
}
