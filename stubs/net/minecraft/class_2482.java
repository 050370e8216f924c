// Stand-in for Minecraft's SlabBlock (class_2482): bottom slabs only.
package net.minecraft;

import java.util.List;

public class class_2482 extends class_2248 {
    public static final class_2754<class_2771> field_11501 = new class_2754<>("type");

    public class_2482(String id) {
        super(id);
        defaultState = defaultState.method_11657(field_11501, class_2771.field_12681);
    }

    /**
     * Always the bottom half, whatever the type, unlike the game's slab.
     */
    @Override
    class_265 shape(class_2680 state) { return new class_265(List.of(new class_238(0, 0, 0, 1, 0.5, 1))); }
}
