// Stand-in for Minecraft's draw context: collects the texts drawn, with their place, for the launcher to print.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	record Drawn(class_2561 text, int x, int y) {
	}

	final List<Drawn> drawn = new ArrayList<>();

	public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
		drawn.add(new Drawn(text, centerX - font.method_1727(text.getString()) / 2, y));
	}
}
