// Stand-in for Minecraft's client: its options, window, player, open screen and ticks.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.event.Event;

public class class_310 {
	private static class_310 instance;
	public final class_315 field_1690;
	public final class_327 field_1772 = new class_327();
	public class_437 field_1755;
	/**
	 * Unlike the game's client, whose player is null outside a world, this one always has a
	 * player.
	 */
	public class_746 field_1724 = new class_746();
	private final class_1041 window;

	class_310(class_315 options, class_1041 window) {
		field_1690 = options;
		this.window = window;
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	public class_1041 method_22683() {
		return window;
	}

	public void method_1507(class_437 screen) {
		if (field_1755 != null) field_1755.fabricRemove.invoker().onRemove(field_1755);
		field_1755 = screen;
		if (screen == null) return;
		screen.field_22787 = this;
		screen.field_22793 = field_1772;
		screen.field_22789 = window.width;
		screen.field_22790 = window.height;
		screen.fabricRemove = new Event<>(l -> s -> l.forEach(e -> e.onRemove(s)));
		screen.fabricAllowKey = new Event<>(l -> (s, key) -> l.stream().allMatch(e -> e.allowKeyPress(s, key)));
		ScreenEvents.BEFORE_INIT.invoker().beforeInit(this, screen, window.width, window.height);
		// A screen shown again keeps its widgets, as the game does.
		if (!screen.initialised) {
			screen.initialised = true;
			screen.method_25426();
		}
		ScreenEvents.AFTER_INIT.invoker().afterInit(this, screen, window.width, window.height);
	}

	/**
	 * The game's tick also updates world and input; only the end-tick event runs here.
	 */
	void tick() {
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}
}
