// Stand-in for Minecraft's Position (class_2374): only what BlockPos.ofFloored reads.
package net.minecraft;

public interface class_2374 {
    double getX();
    double getY();
    double getZ();
}
