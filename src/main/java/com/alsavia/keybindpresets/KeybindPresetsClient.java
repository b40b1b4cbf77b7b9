package com.alsavia.keybindpresets;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_364;
import net.minecraft.class_3675;
import net.minecraft.class_410;
import net.minecraft.class_4185;
import net.minecraft.class_459;
import net.minecraft.class_6599;
import net.minecraft.class_7842;
import net.minecraft.class_7919;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entry point.
 *
 * We show our row by nudging the stock Controls screen down, then placing our
 * widgets in the band we opened up above it.
 */
public class KeybindPresetsClient implements ClientModInitializer {

	public static final Logger LOG = LoggerFactory.getLogger("keybindpresets");

	/**
	 * ROW_Y plus the 20 that place() passes to every widget comes to 42, so 52 leaves a 10 px gap
	 * between our row and the shifted body.
	 */
	private static final int HEADER = 52;  // space taken by our row + gap
	private static final int ROW_Y = 22;   // our widgets sit this far below the screen top

	private static final int GAP = 4;
	private static final int ARROW = 20;
	private static final int ACTION = 46;
	private static final int HOTKEY = 70;

	/** The widget set we add to each Controls screen, kept so we can reuse/update it. */
	private record Row(
		class_4185 prev, class_4185 name, class_4185 next,
		class_4185 create, class_4185 rename, class_4185 delete,
		class_4185 hotkey
	) {}

	/**
	 * Weak keys let a closed screen and its Row be collected. The same screen instance being
	 * initialised again finds its Row here instead of getting a second set.
	 */
	private static final Map<class_6599, Row> ROWS = new WeakHashMap<>();
	/** Hotkeys held last tick, so switching fires once per press rather than every tick. */
	private static final Set<String> HELD = new HashSet<>();
	/** Set while one "hotkey" row is waiting for a key press. Null otherwise. */
	private static class_6599 capturing;

	@Override
	public void onInitializeClient() {
		// Both hooks fire for every screen, and the instanceof check limits them to class_6599.
		ScreenEvents.BEFORE_INIT.register((client, screen, w, h) -> {
			if (screen instanceof class_6599 kb) {
				// Before the screen is built: push the body down so it clears our band.
				kb.field_49503.method_48995(HEADER);
			}
		});

		ScreenEvents.AFTER_INIT.register((client, screen, w, h) -> {
			if (screen instanceof class_6599 kb) decorate(kb);
		});

		ClientTickEvents.END_CLIENT_TICK.register(KeybindPresetsClient::tick);
		ClientLifecycleEvents.CLIENT_STOPPING.register(client -> Presets.snapshot());
	}

	// --- setting up the widgets ---

	private static void decorate(class_6599 screen) {
		Row row = ROWS.get(screen);
		// Buttons are created and added only on the first init of a screen. Later calls only lay
		// out and relabel the existing ones.
		if (row == null) {
			// Weak, so the handlers in the Row don't keep its key, this screen, alive.
			WeakReference<class_6599> ref = new WeakReference<>(screen);
			row = new Row(
				class_4185.method_46430(class_2561.method_43470("<"), b -> switchBy(ref.get(), -1)).method_46431(),
				class_4185.method_46430(class_2561.method_43473(), b -> switchBy(ref.get(), 1)).method_46431(),
				class_4185.method_46430(class_2561.method_43470(">"), b -> switchBy(ref.get(), 1)).method_46431(),
				class_4185.method_46430(class_2561.method_43470("New"), b -> openCreate(ref.get())).method_46431(),
				class_4185.method_46430(class_2561.method_43470("Rename"), b -> openRename(ref.get())).method_46431(),
				class_4185.method_46430(class_2561.method_43470("Delete"), b -> openDelete(ref.get())).method_46431(),
				class_4185.method_46430(class_2561.method_43473(), b -> startCapture(ref.get())).method_46431()
			);
			row.prev.method_47400(class_7919.method_47407(class_2561.method_43470("Previous preset")));
			row.next.method_47400(class_7919.method_47407(class_2561.method_43470("Next preset")));
			row.name.method_47400(class_7919.method_47407(class_2561.method_43470(
				"Click to switch to the next preset.\n"
					+ "Any key you change here is saved into the selected preset.")));
			row.create.method_47400(class_7919.method_47407(class_2561.method_43470("Create a new preset")));
			row.rename.method_47400(class_7919.method_47407(class_2561.method_43470("Rename the selected preset")));
			row.delete.method_47400(class_7919.method_47407(class_2561.method_43470("Delete the selected preset")));
			row.hotkey.method_47400(class_7919.method_47407(class_2561.method_43470(
				"Optional key that switches to this preset in game.\n"
					+ "Press it again to go back to the preset you had before.\n"
					+ "Click, then press a key. Press Esc to clear it.")));
			Screens.getButtons(screen).add(row.prev);
			Screens.getButtons(screen).add(row.name);
			Screens.getButtons(screen).add(row.next);
			Screens.getButtons(screen).add(row.create);
			Screens.getButtons(screen).add(row.rename);
			Screens.getButtons(screen).add(row.delete);
			Screens.getButtons(screen).add(row.hotkey);
			ROWS.put(screen, row);
		}

		// Keep nothing in a half-captured state when the screen goes away.
		ScreenEvents.remove(screen).register(s -> {
			if (capturing == s) capturing = null;
			Presets.snapshot();
		});

		// While capturing, swallow the keypress and store it as this preset's hotkey.
		ScreenKeyboardEvents.allowKeyPress(screen).register((s, event) -> {
			// Only the screen that started capture eats keys. Every other key press passes through
			// untouched.
			if (capturing != s) return true;
			// Cleared before storing, so the next key press reaches the screen normally even if
			// storing the hotkey fails.
			capturing = null;
			if (event.comp_4795() == GLFW.GLFW_KEY_ESCAPE) {
				Presets.setHotkey(Presets.active(), null);
			} else {
				// This string is what heldHotkeys() and refresh() later turn back into a key
				// through method_15981.
				Presets.setHotkey(Presets.active(), class_3675.method_15985(event).method_1441());
			}
			HELD.addAll(heldHotkeys()); // don't instantly fire a key that is still held
			refresh(screen);
			return false; // eat the key
		});

		layout(screen, row);
		refresh(screen);
	}

	/** Put our row in the band above the screen and nudge the title off it. */
	private static void layout(class_6599 screen, Row row) {
		for (class_364 e : screen.method_25396()) {
			// This is the same setter that place() uses for ROW_Y, so the title moves to y = 7,
			// above our row at 22.
			if (e instanceof class_7842 t) t.method_46419(7);
		}

		// One centered line spanning the screen, always inside it.
		int margins = 10;
		// The fixed widths are 20+20+46*3+70+7*4 = 276. With a width of 427, room is 427-276-10 =
		// 141 and the name gets 141. With a width of 300, room is 14 and the name is clamped to
		// 60.
		int room = screen.field_22789 - (ARROW + ARROW + ACTION + ACTION + ACTION + HOTKEY + GAP * 7) - margins;
		int nameWidth = Math.max(60, Math.min(150, room));

		// This is 276 + nameWidth, with the same seven gaps counted in room (two of them after
		// next). Change both sums together.
		int total = ARROW + GAP + nameWidth + GAP + ARROW + GAP + GAP
			+ ACTION + GAP + ACTION + GAP + ACTION + GAP + HOTKEY;
		int x = (screen.field_22789 - total) / 2;

		x = place(row.prev, x, ARROW) + GAP;
		x = place(row.name, x, nameWidth) + GAP;
		x = place(row.next, x, ARROW) + GAP + GAP;
		x = place(row.create, x, ACTION) + GAP;
		x = place(row.rename, x, ACTION) + GAP;
		x = place(row.delete, x, ACTION) + GAP;
		place(row.hotkey, x, HOTKEY);
	}

	/**
	 * Returns the right edge, so each call in layout() chains into the next x.
	 */
	private static int place(class_4185 widget, int x, int width) {
		widget.method_46421(x);
		widget.method_46419(ROW_Y);
		widget.method_25358(width);
		widget.method_53533(20);
		return x + width;
	}

	private static void refresh(class_6599 screen) {
		Row row = ROWS.get(screen);
		if (row == null) return;

		Presets.Preset preset = Presets.active();
		int count = Presets.all().size();

		String label = "Preset: " + preset.name;
		class_327 font = class_310.method_1551().field_1772;
		// 8 px of padding. The label is cut so that the text plus "..." fits inside that width.
		int maxWidth = row.name.method_25368() - 8;        // keep the label inside the button
		if (font.method_1727(label) > maxWidth) {
			label = font.method_27523(label, maxWidth - font.method_1727("...")) + "...";
		}
		row.name.method_25355(class_2561.method_43470(label));

		if (capturing == screen) {
			row.hotkey.method_25355(class_2561.method_43470("> Press <").method_27692(class_124.field_1054));
		} else if (preset.hotkey == null) {
			row.hotkey.method_25355(class_2561.method_43470("Key: None"));
		} else {
			class_2561 keyName = class_3675.method_15981(preset.hotkey).method_27445();
			String text = "Key: " + keyName.getString();
			if (font.method_1727(text) > HOTKEY - 8) {
				text = font.method_27523(text, HOTKEY - 8 - font.method_1727("...")) + "...";
			}
			row.hotkey.method_25355(class_2561.method_43470(text));
		}

		// With a single preset there is nothing to cycle to or fall back on, and Presets.delete
		// refuses to remove the last one anyway.
		boolean multiple = count > 1;
		row.prev.field_22763 = multiple;
		row.next.field_22763 = multiple;
		row.name.field_22763 = multiple;
		row.delete.field_22763 = multiple;

		for (class_364 e : screen.method_25396()) {
			if (e instanceof class_459 list) list.method_49006();
		}
	}

	// --- key capture ---

	private static void startCapture(class_6599 screen) {
		screen.field_34799 = null;
		capturing = screen;
		refresh(screen);
	}

	/**
	 * Only keyboard-type keys with a non-negative code are polled. A stored hotkey that no longer
	 * parses is skipped so it can't break the tick.
	 */
	private static Set<String> heldHotkeys() {
		Set<String> held = new HashSet<>();
		class_310 mc = class_310.method_1551();
		for (Presets.Preset p : Presets.all()) {
			if (p.hotkey == null) continue;
			class_3675.class_306 key;
			try {
				key = class_3675.method_15981(p.hotkey);
			} catch (Exception ignored) {
				continue;
			}
			if (key.method_1442() == class_3675.class_307.field_1668 && key.method_1444() >= 0
				&& class_3675.method_15987(mc.method_22683(), key.method_1444())) {
				held.add(p.hotkey);
			}
		}
		return held;
	}

	/** Fire the preset for any hotkey that was just pressed, but only in the plain game view. */
	private static void tick(class_310 mc) {
		// Polled every tick, even while a screen is open, so HELD stays current. A key still held
		// when a screen closes won't fire on return.
		Set<String> held = heldHotkeys();
		// Only switch from the game itself, not inside a screen.
		if (mc.field_1755 == null && mc.field_1724 != null) {
			for (String key : held) {
				if (HELD.contains(key)) continue;
				Presets.Preset now = Presets.pressHotkey(key);
				if (now != null) {
					mc.field_1724.method_7353(class_2561.method_43470("Keybind preset: ")
						.method_10852(class_2561.method_43470(now.name).method_27692(class_124.field_1075)), true);
				}
				// Other keys pressed in the same tick still go into HELD, so they only fire after
				// being released and pressed again.
				break; // at most one preset per tick
			}
		}
		HELD.clear();
		HELD.addAll(held);
	}

	// --- actions ---

	private static void switchBy(class_6599 screen, int delta) {
		screen.field_34799 = null;
		capturing = null;
		// switchTo wraps with floorMod, so -1 from the first preset goes to the last.
		Presets.switchTo(Presets.activeIndex() + delta);
		refresh(screen);
	}

	private static void openCreate(class_6599 screen) {
		screen.field_34799 = null;
		Presets.snapshot(); // flush edits made so far
		class_310.method_1551().method_1507(new NameScreen(
			screen, class_2561.method_43470("New keybind preset"),
			"Preset " + (Presets.all().size() + 1), null, true,
			(name, fromDefaults) -> Presets.create(name, fromDefaults)));
	}

	private static void openRename(class_6599 screen) {
		screen.field_34799 = null;
		Presets.Preset active = Presets.active();
		class_310.method_1551().method_1507(new NameScreen(
			screen, class_2561.method_43470("Rename preset"),
			active.name, active, false,
			(name, unused) -> Presets.rename(active, name)));
	}

	private static void openDelete(class_6599 screen) {
		screen.field_34799 = null;
		// Captured now, so the confirmation deletes exactly the preset it names.
		Presets.Preset active = Presets.active();
		class_310.method_1551().method_1507(new class_410(yes -> {
			if (yes) Presets.delete(active);
			// Either answer returns to the same Controls screen instance.
			class_310.method_1551().method_1507(screen);
		}, class_2561.method_43470("Delete preset \"" + active.name + "\"?"),
			class_2561.method_43470("Its keybinds will be lost. This can't be undone."),
			class_2561.method_43470("Delete"), class_2561.method_43470("Cancel")));
	}
}
