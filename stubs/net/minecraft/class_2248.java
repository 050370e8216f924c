// Stand-in for Minecraft's Block (class_2248): a named block with a default state and an outline shape.
package net.minecraft;

import java.util.List;
import java.util.Map;

public class class_2248 extends class_4970 {
    private final String id;
    class_2680 defaultState;

    public class_2248(String id) {
        this.id = id;
        defaultState = new class_2680(this, Map.of());
    }

    public class_2680 method_9564() { return defaultState; }

    class_265 shape(class_2680 state) {
        return new class_265(this == class_2246.field_10124 ? List.of() : List.of(new class_238(0, 0, 0, 1, 1, 1)));
    }

    @Override
    public String toString() { return id; }
}
