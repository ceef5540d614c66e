// Stand-in for the game: the render state the mod sets; nothing is drawn on a screen.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;

public final class RenderSystem {
    private static boolean depthTest;
    private static boolean depthMask = true;
    private static int depthFunc = 515;
    private static boolean blend;
    private static boolean cull = true;
    private static boolean colorWrites = true;
    private static Supplier<ShaderInstance> shader;
    private static float[] shaderColor = {1.0F, 1.0F, 1.0F, 1.0F};

    private RenderSystem() {
    }

    public static void enableDepthTest() {
        depthTest = true;
    }

    public static void depthMask(boolean on) {
        depthMask = on;
    }

    public static void depthFunc(int func) {
        depthFunc = func;
    }

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    public static void defaultBlendFunc() {
        // Enables blending here; the game's defaultBlendFunc only sets blend factors.
        blend = true;
    }

    public static void enableCull() {
        cull = true;
    }

    public static void disableCull() {
        cull = false;
    }

    public static void colorMask(boolean red, boolean green, boolean blue, boolean alpha) {
        // One flag for all channels here, set if any is on; the game keeps each channel.
        colorWrites = red || green || blue || alpha;
    }

    public static boolean colorWrites() {
        return colorWrites;
    }

    public static void setShader(Supplier<ShaderInstance> newShader) {
        shader = newShader;
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor = new float[]{red, green, blue, alpha};
    }
}
