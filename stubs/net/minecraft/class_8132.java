// Stand-in for Minecraft's three-part screen layout: only its header height.
package net.minecraft;

public class class_8132 {
	int header = 33;

	public void method_48995(int height) {
		header = height;
	}
}
