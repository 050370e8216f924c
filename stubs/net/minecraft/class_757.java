// Stand-in for Minecraft's GameRenderer (class_757): the held item renderer and the position-color shader.
package net.minecraft;

public class class_757 {
    private static final class_5944 POSITION_COLOR = new class_5944("position_color");
    public final class_759 field_4012 = new class_759();

    public static class_5944 method_34540() { return POSITION_COLOR; }
}
