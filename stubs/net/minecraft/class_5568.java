// Stand-in for Minecraft's EntityLike (class_5568).
package net.minecraft;

public interface class_5568 {
    int method_5628();
    class_2338 method_24515();
    class_238 method_5829();
}
