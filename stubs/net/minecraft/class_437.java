// Stand-in for Minecraft's screen: its widgets, focus, keys, drawing and closing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.fabricmc.fabric.api.event.Event;

import org.lwjgl.glfw.GLFW;

public class class_437 {
	protected final class_2561 field_22785;
	protected class_310 field_22787;
	public int field_22789;
	public int field_22790;
	protected class_327 field_22793;
	// Fabric API's per-screen events, which the client makes anew on each init
	public Event<ScreenEvents.Remove> fabricRemove;
	public Event<ScreenKeyboardEvents.AllowKeyPress> fabricAllowKey;
	boolean initialised;
	class_364 focused;
	private final List<class_339> children = new ArrayList<>();

	protected class_437(class_2561 title) {
		field_22785 = title;
	}

	protected void method_25426() {
	}

	public List<class_339> method_25396() {
		return children;
	}

	protected <T extends class_339> T method_37063(T widget) {
		children.add(widget);
		return widget;
	}

	protected void method_48265(class_364 element) {
		focused = element;
	}

	public boolean method_25404(class_11908 input) {
		// Only Esc is handled, closing the screen; the game also passes keys to the focused
		// element and moves focus with Tab and arrows.
		if (input.comp_4795() != GLFW.GLFW_KEY_ESCAPE) return false;
		method_25419();
		return true;
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		for (class_339 widget : children) widget.method_25394(context, mouseX, mouseY, delta);
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}
}
