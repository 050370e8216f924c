// Stand-in for Minecraft's SoundEvents (class_3417): the sounds the mod plays, named by their field where the game's name is not known here.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15026 = new class_3414("field_15026");
    public static final class_3414 field_14658 = new class_3414("field_14658");
    public static final class_3414 field_15215 = new class_3414("field_15215");
    public static final class_3414 field_14808 = new class_3414("field_14808");
    public static final class_3414 field_14962 = new class_3414("field_14962");
    public static final class_3414 field_14600 = new class_3414("field_14600");
    public static final class_3414 field_14839 = new class_3414("field_14839");
    public static final class_3414 field_14834 = new class_3414("field_14834");
    public static final class_6880.class_6883<class_3414> field_15015 = new class_6880.class_6883<>(new class_3414("ui.button.click"));
    public static final class_6880.class_6883<class_3414> field_14725 = new class_6880.class_6883<>(new class_3414("field_14725"));
    public static final class_6880.class_6883<class_3414> field_15152 = new class_6880.class_6883<>(new class_3414("entity.generic.explode"));
}
