// Stand-in for Fabric API's screen key events: a key reaches the screen only when every listener allows it.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_11908;
import net.minecraft.class_437;

public final class ScreenKeyboardEvents {
	/** Made anew each time the screen is initialised. */
	public static Event<AllowKeyPress> allowKeyPress(class_437 screen) {
		return screen.fabricAllowKey;
	}

	public interface AllowKeyPress {
		boolean allowKeyPress(class_437 screen, class_11908 input);
	}
}
