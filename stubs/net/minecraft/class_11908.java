// Stand-in for Minecraft's key input: the key code, scancode and modifiers of one press.
package net.minecraft;

public record class_11908(int comp_4795, int scancode, int modifiers) {
}
