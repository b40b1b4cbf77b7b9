// Stand-in for Minecraft's input util: keys by name and by code, named as the game names them,
// and which keys are down.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_3675 {
	private static final Map<String, Integer> CODES = new HashMap<>();

	static {
		for (char c = 'a'; c <= 'z'; c++) CODES.put("key.keyboard." + c, Character.toUpperCase(c) + 0);
		for (char c = '0'; c <= '9'; c++) CODES.put("key.keyboard." + c, c + 0);
		String[] named = ("keyboard.unknown -1 keyboard.space 32 keyboard.escape 256 keyboard.enter 257 keyboard.tab 258"
			+ " keyboard.backspace 259 keyboard.right 262 keyboard.left 263 keyboard.down 264 keyboard.up 265"
			+ " keyboard.keypad.enter 335 keyboard.left.shift 340 keyboard.left.control 341 keyboard.left.alt 342"
			+ " mouse.left 0 mouse.right 1 mouse.middle 2").split(" ");
		for (int i = 0; i < named.length; i += 2) CODES.put("key." + named[i], Integer.parseInt(named[i + 1]));
	}

	/**
	 * Only letters, digits and the names listed above are known here, and any other name throws;
	 * the game knows every keyboard and mouse key.
	 */
	public static class_306 method_15981(String name) {
		Integer code = CODES.get(name);
		if (code == null) throw new IllegalArgumentException("Unknown key name: " + name);
		return new class_306(name, name.startsWith("key.mouse.") ? class_307.field_1672 : class_307.field_1668, code);
	}

	public static class_306 method_15985(class_11908 input) {
		for (Map.Entry<String, Integer> e : CODES.entrySet()) {
			if (e.getKey().startsWith("key.keyboard.") && e.getValue() == input.comp_4795()) return method_15981(e.getKey());
		}
		return method_15981("key.keyboard.unknown");
	}

	/**
	 * Reads the window's set of down codes rather than asking GLFW.
	 */
	public static boolean method_15987(class_1041 window, int code) {
		return window.down.contains(code);
	}

	public static final class class_306 {
		private final String name;
		private final class_307 type;
		private final int code;

		private class_306(String name, class_307 type, int code) {
			this.name = name;
			this.type = type;
			this.code = code;
		}

		public String method_1441() {
			return name;
		}

		/** key.keyboard.left.shift shows as "Left Shift", key.mouse.left as "Left Button". */
		public class_2561 method_27445() {
			StringBuilder b = new StringBuilder();
			for (String word : name.substring(name.indexOf('.', 4) + 1).split("\\.")) {
				b.append(b.length() == 0 ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
			}
			return class_2561.method_43470(type == class_307.field_1672 ? b + " Button" : b.toString());
		}

		public class_307 method_1442() {
			return type;
		}

		public int method_1444() {
			return code;
		}
	}

	public enum class_307 {
		field_1668,
		field_1672
	}
}
