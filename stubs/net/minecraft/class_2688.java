// Stand-in for Minecraft's State (class_2688): a block's property values, changed by copying.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class class_2688<O, S> {
    protected final O owner;
    final Map<class_2769<?>, Comparable<?>> values;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    protected abstract S with(Map<class_2769<?>, Comparable<?>> values);

    /**
     * Adds a property the state lacks, where the game throws.
     */
    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        Map<class_2769<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        return with(copy);
    }

    /**
     * Null for an absent property, where the game throws.
     */
    @SuppressWarnings("unchecked")
    <T extends Comparable<T>> T get(class_2769<T> property) { return (T) values.get(property); }

    @Override
    public String toString() {
        return owner + (values.isEmpty() ? "" : values.entrySet().stream().map(e -> e.getKey().name + "=" + e.getValue())
                .collect(Collectors.joining(",", "[", "]")));
    }
}
