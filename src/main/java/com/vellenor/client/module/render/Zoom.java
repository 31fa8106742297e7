package com.vellenor.client.module.render;

import com.vellenor.client.module.Category;
import com.vellenor.client.module.Module;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public class Zoom extends Module {

    private float zoomFactor = 4.0f;
    private float currentZoom = 1.0f;
    private final float animationSpeed = 0.25f;

    public Zoom() {
        super("Zoom", "Smoothly zoom in with C", Category.RENDER, GLFW.GLFW_KEY_C);
    }

    public boolean isZooming() {
        // Callers check the module only for null, so the enabled state is checked here.
        return isEnabled() && GLFW.glfwGetKey(class_310.method_1551().method_22683().method_4490(), getKeybind()) == GLFW.GLFW_PRESS;
    }

    public float getZoomFactor() {
        return zoomFactor;
    }

    /**
     * Each call closes 25% of the remaining gap and snaps within 0.01; from 1 toward 4 it goes
     * 1.75, then 2.3125.
     */
    public float getAnimatedZoom(float tickDelta) {
        float target = isZooming() ? zoomFactor : 1.0f;
        // Move a fixed fraction toward the target each call for smooth animation
        if (Math.abs(currentZoom - target) < 0.01f) {
            currentZoom = target;
        } else {
            currentZoom += (target - currentZoom) * animationSpeed;
        }
        return currentZoom;
    }

    public double getSensitivityMultiplier() {
        // Returns 1 once settled and the key is up; otherwise 1 / currentZoom, e.g. 0.25 at 4x.
        if (currentZoom <= 1.01f && !isZooming()) return 1.0;
        return 1.0 / currentZoom;
    }
}
