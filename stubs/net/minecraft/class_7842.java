// Stand-in for Minecraft's text widget: one line of text, here a screen's title.
package net.minecraft;

public class class_7842 extends class_339 {
	class_7842(int x, int y, int width, class_2561 message) {
		super(x, y, width, 9, message);
	}
}
