// Stand-in for Minecraft's HeldItemRenderer (class_759).
package net.minecraft;

public class class_759 {
    // The equip animation of the held item; the stand-in game draws no hands.
    public void method_3215(class_1268 hand) {}
}
