// Stand-in for Minecraft's DefaultedRegistry (class_7922): unknown ids and raw ids give the default entry.
package net.minecraft;

public interface class_7922<T> extends class_2378<T> {
}
