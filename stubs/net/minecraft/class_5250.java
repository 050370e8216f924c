// Stand-in for Minecraft's MutableText (class_5250): text with appended siblings, keys read from the language files.
package net.minecraft;

import host.Launcher;
import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String literal, key;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    public class_5250 method_27693(String text) { return method_10852(class_2561.method_30163(text)); }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public String getString() {
        StringBuilder out = new StringBuilder(literal != null ? literal : Launcher.LANGUAGE.getOrDefault(key, key));
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    /**
     * Gives the plain string here; Minecraft's toString shows the content, siblings and style
     * instead.
     */
    @Override
    public String toString() { return getString(); }
}
