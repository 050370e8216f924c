// Stand-in for Minecraft's ScreenHandler (class_1703): sending updates hands the inventory to the client now.
package net.minecraft;

public class class_1703 {
    public Runnable listener = () -> {};

    public void method_7623() { listener.run(); }
}
