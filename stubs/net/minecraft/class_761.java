// Stand-in for Minecraft's WorldRenderer (class_761): prints crack stages and records the boxes it is asked to draw.
package net.minecraft;

import host.Game;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_761 {
    public void method_8569(int entityId, class_2338 pos, int stage) {
        Game.log("crack " + pos + (stage >= 0 && stage < 10 ? " stage " + stage : " cleared"));
    }

    public static void method_22982(class_4587 matrices, class_4588 consumer, class_238 box, float r, float g, float b, float a) {
        Matrix4f m = matrices.method_23760().method_23761();
        Vector3f min = m.transformPosition((float) box.field_1323, (float) box.field_1322, (float) box.field_1321, new Vector3f());
        Vector3f max = m.transformPosition((float) box.field_1320, (float) box.field_1325, (float) box.field_1324, new Vector3f());
        Game.drawBox(min, max, r, g, b, a);
    }
}
