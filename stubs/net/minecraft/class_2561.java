// Stand-in for Minecraft's Text (class_2561): literal and translated text.
package net.minecraft;

public interface class_2561 {
    static class_2561 method_30163(String text) { return new class_5250(text, null); }

    static class_5250 method_43471(String key) { return new class_5250(null, key); }

    String getString();
}
