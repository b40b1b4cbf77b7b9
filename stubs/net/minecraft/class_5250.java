// Stand-in for Minecraft's mutable text: a string, its formatting and what is appended to it.
// Printing it shows the formatting, as [colour] before the text it colours.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
	private final String text;
	private class_124 formatting;
	private final List<class_2561> siblings = new ArrayList<>();

	class_5250(String text) {
		this.text = text;
	}

	public class_5250 method_27692(class_124 formatting) {
		this.formatting = formatting;
		return this;
	}

	public class_5250 method_10852(class_2561 text) {
		siblings.add(text);
		return this;
	}

	@Override
	public String getString() {
		StringBuilder b = new StringBuilder(text);
		siblings.forEach(s -> b.append(s.getString()));
		return b.toString();
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder(formatting == null ? text : "[" + formatting.colour + "]" + text);
		siblings.forEach(b::append);
		return b.toString();
	}
}
