// Stand-in for Minecraft's Registries (class_7923): only the item and entity type registries.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_7923 {
    public static final class_7922<class_1792> field_41178 = new Defaulted<>("air");
    public static final class_7922<class_1299<?>> field_41177 = new Defaulted<>("pig");

    private static final class Defaulted<T> implements class_7922<T> {
        private final class_2960 defaultId;
        private final List<T> byRawId = new ArrayList<>();
        private final Map<class_2960, T> byId = new HashMap<>();
        private final Map<T, class_2960> ids = new HashMap<>();

        Defaulted(String defaultId) { this.defaultId = class_2960.method_60655("minecraft", defaultId); }

        /**
         * Accepts registrations at any time; Minecraft's registry throws once it is frozen.
         */
        public void add(class_2960 id, T value) {
            if (byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
            byRawId.add(value);
            ids.put(value, id);
        }

        public T method_10223(class_2960 id) { return byId.getOrDefault(id, byId.get(defaultId)); }
        public class_2960 getId(T value) { return ids.getOrDefault(value, defaultId); }
        public T method_10200(int index) { return index >= 0 && index < byRawId.size() ? byRawId.get(index) : byId.get(defaultId); }
        public int method_10206(T value) { return byRawId.indexOf(value); }
    }
}
