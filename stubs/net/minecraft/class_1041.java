// Stand-in for Minecraft's window: its GUI size and the keys held down on it.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1041 {
	final int width;
	final int height;
	final Set<Integer> down = new HashSet<>();

	class_1041(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
