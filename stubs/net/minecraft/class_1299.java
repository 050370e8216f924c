// Stand-in for Minecraft's EntityType (class_1299), its Builder and EntityFactory: a named size and eye height.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1667> field_6122 = class_1300.<class_1667>method_5903(class_1667::new, class_1311.field_17715)
            .method_17687(0.5F, 0.5F).method_5905("arrow");
    private final String name;
    final float width, height, eyeHeight;

    private class_1299(String name, float width, float height, float eyeHeight) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
    }

    @Override
    public String toString() { return name; }

    public static class class_1300<T extends class_1297> {
        private float width = 0.6F, height = 1.8F, eyeHeight = -1;

        /**
         * The builder keeps neither the factory nor the group, while vanilla's builder stores both
         * for the type it builds.
         */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) { return new class_1300<>(); }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        // One client sees every entity here, so the tracking range changes nothing.
        public class_1300<T> method_27299(int range) { return this; }

        public class_1300<T> eyeHeight(float eyeHeight) {
            this.eyeHeight = eyeHeight;
            return this;
        }

        public class_1299<T> method_5905(String id) { return new class_1299<>(id, width, height, eyeHeight < 0 ? height * 0.85F : eyeHeight); }
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
