// Stand-in for Minecraft's Perspective (class_5498): the stand-in camera is always first person.
package net.minecraft;

public enum class_5498 {
    FIRST_PERSON;

    public boolean method_31034() { return this == FIRST_PERSON; }
}
