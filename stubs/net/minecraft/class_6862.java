// Stand-in for Minecraft's TagKey (class_6862): here the tag holds its own members.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_6862<T> {
    final Set<T> values = new HashSet<>();
}
