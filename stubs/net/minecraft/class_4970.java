// Stand-in for Minecraft's AbstractBlock (class_4970) and its AbstractBlockState: only what the mod calls.
package net.minecraft;

import java.util.Map;

public abstract class class_4970 {
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> values) { super(block, values); }

        public class_2248 method_26204() { return owner; }
        public boolean method_26215() { return owner == class_2246.field_10124; }
        // Only air can be replaced in the stand-in world (no plants, snow or fluids).
        public boolean method_45474() { return method_26215(); }
        public class_265 method_26218(class_1922 world, class_2338 pos) { return owner.shape((class_2680) this); }
    }
}
