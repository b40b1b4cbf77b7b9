// Stand-in for Minecraft's widget: its place, size, message, tooltip and whether it is active.
package net.minecraft;

public class class_339 implements class_364 {
	public boolean field_22763 = true;
	int x;
	int y;
	int width;
	int height;
	class_2561 message;
	class_7919 tooltip;

	class_339(int x, int y, int width, int height, class_2561 message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public void method_46421(int x) {
		this.x = x;
	}

	public void method_46419(int y) {
		this.y = y;
	}

	public int method_46427() {
		return y;
	}

	public void method_25358(int width) {
		this.width = width;
	}

	public int method_25368() {
		return width;
	}

	public void method_53533(int height) {
		this.height = height;
	}

	public void method_25355(class_2561 message) {
		this.message = message;
	}

	public void method_47400(class_7919 tooltip) {
		this.tooltip = tooltip;
	}

	/**
	 * Draws only the centred message; the game's widgets also draw their own background or frame.
	 */
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		context.method_27534(class_310.method_1551().field_1772, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
	}

	/** Only buttons act on a click. */
	void click() {
	}
}
