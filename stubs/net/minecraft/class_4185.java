// Stand-in for Minecraft's button and its builder: a click on an active one runs its action.
package net.minecraft;

public class class_4185 extends class_339 {
	private final class_4241 action;

	private class_4185(class_7840 b) {
		super(b.x, b.y, b.width, b.height, b.message);
		action = b.action;
	}

	public static class_7840 method_46430(class_2561 message, class_4241 action) {
		return new class_7840(message, action);
	}

	@Override
	void click() {
		// Only active is checked; the game also needs the button visible and plays a click sound.
		if (field_22763) action.onPress(this);
	}

	public interface class_4241 {
		void onPress(class_4185 button);
	}

	public static class class_7840 {
		private final class_2561 message;
		private final class_4241 action;
		private int x;
		private int y;
		private int width = 150;
		private int height = 20;

		class_7840(class_2561 message, class_4241 action) {
			this.message = message;
			this.action = action;
		}

		public class_7840 method_46434(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			return this;
		}

		public class_4185 method_46431() {
			return new class_4185(this);
		}
	}
}
