// Stand-in for Minecraft's ClientPlayerInteractionManager (class_636).
package net.minecraft;

public class class_636 {
    // Blocks break at once in the stand-in game, so no breaking is ever in progress to cancel.
    public void method_2925() {}
}
