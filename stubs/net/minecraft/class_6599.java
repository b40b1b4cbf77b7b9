// Stand-in for Minecraft's Key Binds screen: the title in the header, the binding list below it,
// and a selected binding that takes the next key pressed.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_6599 extends class_437 {
	public final class_8132 field_49503 = new class_8132();
	public class_304 field_34799;
	private final class_437 parent;
	private final class_315 options;
	private class_459 list;

	public class_6599(class_437 parent, class_315 options) {
		super(class_2561.method_43470("Key Binds"));
		this.parent = parent;
		this.options = options;
	}

	@Override
	protected void method_25426() {
		int header = field_49503.header;
		int width = field_22793.method_1727(field_22785.getString());
		method_37063(new class_7842((field_22789 - width) / 2, (header - 9) / 2, width, field_22785));
		list = method_37063(new class_459(this, options.field_1839, header));
	}

	@Override
	public boolean method_25404(class_11908 input) {
		if (field_34799 == null) return super.method_25404(input);
		field_34799.method_1422(input.comp_4795() == GLFW.GLFW_KEY_ESCAPE
			? class_3675.method_15981("key.keyboard.unknown") : class_3675.method_15985(input));
		field_34799 = null;
		// The game writes the options as soon as a key is bound.
		options.method_1640();
		class_304.method_1426();
		list.method_49006();
		return true;
	}

	@Override
	public void method_25419() {
		options.method_1640();
		field_22787.method_1507(parent);
	}
}
