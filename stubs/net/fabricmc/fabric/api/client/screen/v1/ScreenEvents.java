// Stand-in for Fabric API's screen events, fired by the client around each screen's init and removal.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_437;

public final class ScreenEvents {
	public static final Event<BeforeInit> BEFORE_INIT = new Event<>(l -> (c, s, w, h) -> l.forEach(e -> e.beforeInit(c, s, w, h)));
	public static final Event<AfterInit> AFTER_INIT = new Event<>(l -> (c, s, w, h) -> l.forEach(e -> e.afterInit(c, s, w, h)));

	/** Made anew each time the screen is initialised. */
	public static Event<Remove> remove(class_437 screen) {
		return screen.fabricRemove;
	}

	public interface BeforeInit {
		void beforeInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight);
	}

	public interface AfterInit {
		void afterInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight);
	}

	public interface Remove {
		void onRemove(class_437 screen);
	}
}
