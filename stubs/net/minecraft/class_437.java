// Stand-in for Minecraft's Screen (class_437): a title and children, set up when the client shows it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_4068 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789, field_22790;
    private final List<class_364> children = new ArrayList<>();

    protected class_437(class_2561 title) { field_22785 = title; }

    public class_2561 getTitle() { return field_22785; }
    public List<class_364> children() { return children; }

    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {}

    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public void method_25419() { field_22787.method_1507(null); }

    /**
     * One flat fill, where the game's background is a gradient or a texture.
     */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    /** The background first, then the children, as the game's Screen draws. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        for (class_364 child : children)
            if (child instanceof class_4068 drawable) drawable.method_25394(context, mouseX, mouseY, delta);
    }
}
