/*
 * Creates four client key bindings, on Z, X, C and V, under one shared category and keeps each one
 * in a public static field for other code to read.
 */
package com.example.fortnite;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class KeyInit {
    /**
     * Each of these fields stays null until register() runs, so register() must be called during
     * client setup before any binding is read.
     */
    public static class_304 WALL;
    public static class_304 FLOOR;
    public static class_304 STAIR;
    public static class_304 ROOF;

    public static void register() {
        WALL = KeyBindingHelper.registerKeyBinding(new class_304("key.fortnitebuildmod.wall", GLFW.GLFW_KEY_Z, "category.fortnitebuildmod"));
        FLOOR = KeyBindingHelper.registerKeyBinding(new class_304("key.fortnitebuildmod.floor", GLFW.GLFW_KEY_X, "category.fortnitebuildmod"));
        STAIR = KeyBindingHelper.registerKeyBinding(new class_304("key.fortnitebuildmod.stair", GLFW.GLFW_KEY_C, "category.fortnitebuildmod"));
        ROOF = KeyBindingHelper.registerKeyBinding(new class_304("key.fortnitebuildmod.roof", GLFW.GLFW_KEY_V, "category.fortnitebuildmod"));
    }
}
