// Stand-in for Minecraft's KeyBinding (class_304): pressed while its key is down, counting each press.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    private final class_3675.class_307 type;
    private final int code;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.type = type;
        this.code = code;
        ALL.add(this);
    }

    public class_304(String translationKey, int code, String category) { this(translationKey, class_3675.class_307.field_1668, code, category); }

    public boolean method_1434() { return pressed; }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public void setPressed(boolean down) {
        if (down && !pressed) timesPressed++;
        pressed = down;
    }

    /** A keyboard key goes down or up: every binding bound to it follows. */
    public static void onKey(int code, boolean down) {
        if (down) class_3675.DOWN.add(code);
        else class_3675.DOWN.remove(code);
        for (class_304 binding : ALL)
            if (binding.type == class_3675.class_307.field_1668 && binding.code == code) binding.setPressed(down);
    }
}
