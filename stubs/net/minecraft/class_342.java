// Stand-in for Minecraft's text field: its text, cut to the max length; setting it runs the listener.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
	private String text = "";
	private int maxLength = 32;
	private Consumer<String> listener;
	class_2561 placeholder;

	public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
		super(x, y, width, height, message);
	}

	public void method_1880(int maxLength) {
		this.maxLength = maxLength;
	}

	public void method_47404(class_2561 placeholder) {
		this.placeholder = placeholder;
	}

	public void method_1852(String text) {
		this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
		if (listener != null) listener.accept(this.text);
	}

	public void method_1863(Consumer<String> listener) {
		this.listener = listener;
	}

	public String method_1882() {
		return text;
	}
}
