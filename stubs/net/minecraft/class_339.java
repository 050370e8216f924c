// Stand-in for Minecraft's ClickableWidget (class_339): a box with a message.
package net.minecraft;

public abstract class class_339 implements class_4068, class_364, class_6379 {
    protected final int x, y, width, height;
    private class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public class_2561 getMessage() { return message; }
    public void method_25355(class_2561 message) { this.message = message; }

    /**
     * Draws only the centered message, with no background, hover or visibility check.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27534(class_310.method_1551().field_1772, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }
}
