// Stand-in for Minecraft's ClientWorld (class_638): the client's copy of the blocks, seeing the server's entities and its own player.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_638 extends class_1937 {
    public class_638(class_3218 server) { super(true, server.entities); }

    public MinecraftServer method_8503() { return null; }

    public List<class_1297> all() {
        List<class_1297> all = new ArrayList<>(entities);
        if (class_310.method_1551().field_1724 != null) all.add(class_310.method_1551().field_1724);
        return all;
    }
}
