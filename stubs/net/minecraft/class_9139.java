// Stand-in for Minecraft's PacketCodec (class_9139): encodes a value into a buffer and decodes it back, field by field.
package net.minecraft;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function5;
import java.util.function.BiFunction;
import java.util.function.Function;

public interface class_9139<B, V> extends class_9141<B, V> {
    void encode(B buf, V value);

    static <B, V> class_9139<B, V> method_56438(class_9143<B, V> encoder, class_9141<B, V> decoder) {
        return new class_9139<>() {
            public V decode(B buf) { return decoder.decode(buf); }
            public void encode(B buf, V value) { encoder.encode(value, buf); }
        };
    }

    /**
     * Encodes nothing and accepts any value; Minecraft's unit codec throws when the value differs
     * from the given one.
     */
    static <B, V> class_9139<B, V> method_56431(V value) { return method_56438((v, buf) -> {}, buf -> value); }

    static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> c1, Function<C, T1> f1, Function<T1, C> to) {
        return method_56438((value, buf) -> c1.encode(buf, f1.apply(value)), buf -> to.apply(c1.decode(buf)));
    }

    static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> c1, Function<C, T1> f1, class_9139<? super B, T2> c2, Function<C, T2> f2,
            BiFunction<T1, T2, C> to) {
        return method_56438((value, buf) -> {
            c1.encode(buf, f1.apply(value));
            c2.encode(buf, f2.apply(value));
        }, buf -> to.apply(c1.decode(buf), c2.decode(buf)));
    }

    static <B, C, T1, T2, T3> class_9139<B, C> method_56436(class_9139<? super B, T1> c1, Function<C, T1> f1, class_9139<? super B, T2> c2, Function<C, T2> f2,
            class_9139<? super B, T3> c3, Function<C, T3> f3, Function3<T1, T2, T3, C> to) {
        return method_56438((value, buf) -> {
            c1.encode(buf, f1.apply(value));
            c2.encode(buf, f2.apply(value));
            c3.encode(buf, f3.apply(value));
        }, buf -> to.apply(c1.decode(buf), c2.decode(buf), c3.decode(buf)));
    }

    static <B, C, T1, T2, T3, T4> class_9139<B, C> method_56905(class_9139<? super B, T1> c1, Function<C, T1> f1, class_9139<? super B, T2> c2, Function<C, T2> f2,
            class_9139<? super B, T3> c3, Function<C, T3> f3, class_9139<? super B, T4> c4, Function<C, T4> f4, Function4<T1, T2, T3, T4, C> to) {
        return method_56438((value, buf) -> {
            c1.encode(buf, f1.apply(value));
            c2.encode(buf, f2.apply(value));
            c3.encode(buf, f3.apply(value));
            c4.encode(buf, f4.apply(value));
        }, buf -> to.apply(c1.decode(buf), c2.decode(buf), c3.decode(buf), c4.decode(buf)));
    }

    static <B, C, T1, T2, T3, T4, T5> class_9139<B, C> method_56906(class_9139<? super B, T1> c1, Function<C, T1> f1, class_9139<? super B, T2> c2,
            Function<C, T2> f2, class_9139<? super B, T3> c3, Function<C, T3> f3, class_9139<? super B, T4> c4, Function<C, T4> f4,
            class_9139<? super B, T5> c5, Function<C, T5> f5, Function5<T1, T2, T3, T4, T5, C> to) {
        return method_56438((value, buf) -> {
            c1.encode(buf, f1.apply(value));
            c2.encode(buf, f2.apply(value));
            c3.encode(buf, f3.apply(value));
            c4.encode(buf, f4.apply(value));
            c5.encode(buf, f5.apply(value));
        }, buf -> to.apply(c1.decode(buf), c2.decode(buf), c3.decode(buf), c4.decode(buf), c5.decode(buf)));
    }
}
