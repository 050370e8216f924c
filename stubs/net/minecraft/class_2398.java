// Stand-in for Minecraft's ParticleTypes (class_2398): the types the mod uses, named by their field where the game's name is not known here.
package net.minecraft;

public class class_2398 {
    public static final class_2396<class_2388> field_11217 = new class_2396<>("block");
    public static final class_2400 field_11251 = new class_2400("field_11251");
    public static final class_2400 field_11237 = new class_2400("field_11237");
    public static final class_2400 field_11248 = new class_2400("field_11248");
    public static final class_2400 field_11240 = new class_2400("field_11240");
    public static final class_2400 field_11205 = new class_2400("field_11205");
    public static final class_2400 field_11209 = new class_2400("field_11209");
    public static final class_2400 field_11202 = new class_2400("field_11202");
    public static final class_2400 field_11247 = new class_2400("field_11247");
}
