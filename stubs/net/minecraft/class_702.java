// Stand-in for Minecraft's ParticleManager (class_702): records the break particles of a block.
package net.minecraft;

import host.Game;

public class class_702 {
    public void method_3046(class_2338 pos, class_2680 state) { Game.particle("break(" + state.method_26204() + ")", 1); }
}
