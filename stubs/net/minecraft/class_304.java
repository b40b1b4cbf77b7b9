// Stand-in for Minecraft's key binding: its id, default and bound key, and the key-to-binding
// lookup that a key pressed in the game goes through.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_304 {
	private static final List<class_304> ALL = new ArrayList<>();
	private static final Map<String, class_304> BY_KEY = new HashMap<>();
	private final String id;
	private final class_3675.class_306 defaultKey;
	private class_3675.class_306 key;
	private boolean pressed;

	class_304(String id, String defaultKey) {
		this.id = id;
		this.defaultKey = key = class_3675.method_15981(defaultKey);
		ALL.add(this);
	}

	public String method_1431() {
		return id;
	}

	public String method_1428() {
		return key.method_1441();
	}

	public class_3675.class_306 method_1429() {
		return defaultKey;
	}

	public void method_1422(class_3675.class_306 key) {
		this.key = key;
	}

	public static void method_1426() {
		BY_KEY.clear();
		for (class_304 k : ALL) BY_KEY.putIfAbsent(k.method_1428(), k);
	}

	public static void method_1437() {
		for (class_304 k : ALL) k.pressed = false;
	}

	/** A key going down or up in the game reaches the binding on it; returns that binding, if any. */
	static class_304 onKey(String keyName, boolean down) {
		class_304 k = BY_KEY.get(keyName);
		if (k != null) k.pressed = down;
		return k;
	}
}
