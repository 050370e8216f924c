// Stand-in for Minecraft's Random (class_5819), on java.util.Random.
package net.minecraft;

import java.util.Random;

public interface class_5819 {
    float method_43057();
    double method_43058();
    double nextGaussian();

    static class_5819 create(long seed) {
        Random random = new Random(seed);
        return new class_5819() {
            public float method_43057() { return random.nextFloat(); }
            public double method_43058() { return random.nextDouble(); }
            public double nextGaussian() { return random.nextGaussian(); }
        };
    }
}
