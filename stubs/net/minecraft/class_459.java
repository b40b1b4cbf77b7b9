// Stand-in for Minecraft's binding list: an entry a binding, labelled with its key; a click selects it.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_459 extends class_339 {
	final Map<class_304, class_4185> entries = new LinkedHashMap<>();
	private final class_6599 screen;

	class_459(class_6599 screen, class_304[] bindings, int y) {
		super(0, y, screen.field_22789, screen.field_22790 - y, class_2561.method_43473());
		this.screen = screen;
		for (class_304 k : bindings) {
			entries.put(k, class_4185.method_46430(class_2561.method_43473(), b -> {
				screen.field_34799 = k;
				method_49006();
			}).method_46434(screen.field_22789 / 2 - 100, y + 4 + 20 * entries.size(), 200, 20).method_46431());
		}
		method_49006();
	}

	public void method_49006() {
		entries.forEach((k, entry) -> {
			String key = class_3675.method_15981(k.method_1428()).method_27445().getString();
			// One button per binding holds the name and key together; the game shows the name
			// beside a separate key button.
			entry.method_25355(class_2561.method_43470(k.method_1431() + ": "
				+ (k == screen.field_34799 ? "> " + key + " <" : key)));
		});
	}
}
