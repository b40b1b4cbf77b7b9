/*
 * Collects a preset name and, when creating, a start choice, then hands both to the onDone
 * callback and returns to the parent screen. Setup builds the text box, the optional start toggle,
 * and Done and Cancel buttons. Every edit re-checks the name, so Done is enabled only for a
 * non-blank name that no other preset uses, compared case-insensitively by Presets. Enter takes
 * the same finish path as Done, while Cancel or closing goes back without calling onDone.
 */
package com.alsavia.keybindpresets;

import java.util.function.BiConsumer;

import net.minecraft.class_11908;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

/**
 * Small screen for naming a new preset, or renaming an existing one.
 *
 * When creating, it also asks what the new preset starts from: the keys you
 * currently have, or vanilla Minecraft's default keys.
 */
public class NameScreen extends class_437 {

	private final class_437 parent;
	private final String initial;
	/**
	 * Passed to nameTaken as the exception, so a preset being renamed is not blocked by its own
	 * current name.
	 */
	private final Presets.Preset renaming; // null when creating
	private final boolean askStart;        // only used when creating
	private final BiConsumer<String, Boolean> onDone;

	private class_342 box;
	private class_4185 doneButton;
	private class_4185 startButton;
	/**
	 * Starts false, so "Current keys" is the first choice; when renaming it stays false and onDone
	 * receives false.
	 */
	private boolean fromDefaults; // the "Start from" choice; only meaningful when creating

	public NameScreen(class_437 parent, class_2561 title, String initial, Presets.Preset renaming,
					  boolean askStart, BiConsumer<String, Boolean> onDone) {
		super(title);
		this.parent = parent;
		this.initial = initial;
		this.renaming = renaming;
		this.askStart = askStart;
		this.onDone = onDone;
	}

	@Override
	protected void method_25426() {
		int cx = field_22789 / 2;
		int y = field_22790 / 2 - 30;

		box = new class_342(field_22793, cx - 100, y, 200, 20, class_2561.method_43470("Preset name"));
		box.method_1880(32);
		box.method_47404(class_2561.method_43470("Preset name"));
		box.method_1852(initial);
		// updateDone checks doneButton for null because this listener is attached before the Done
		// button is built.
		box.method_1863(s -> updateDone());
		method_37063(box);
		y += 26;

		if (askStart) {
			startButton = method_37063(class_4185.method_46430(startLabel(), b -> {
				fromDefaults = !fromDefaults;
				b.method_25355(startLabel());
			}).method_46434(cx - 100, y, 200, 20).method_46431());
			y += 26;
		}

		doneButton = method_37063(class_4185.method_46430(class_2561.method_43470("Done"), b -> finish())
			.method_46434(cx - 100, y, 97, 20).method_46431());
		method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), b -> method_25419())
			.method_46434(cx + 3, y, 97, 20).method_46431());

		method_48265(box);
		// Needed once by hand: the prefilled name is set before the listener, so a taken name
		// would otherwise leave Done enabled.
		updateDone();
	}

	private class_2561 startLabel() {
		return class_2561.method_43470("Start from: " + (fromDefaults ? "Default keys" : "Current keys"));
	}

	private boolean valid() {
		String name = box.method_1882().trim();
		return !name.isEmpty() && !Presets.nameTaken(name, renaming);
	}

	private void updateDone() {
		if (doneButton != null) doneButton.field_22763 = valid();
	}

	private void finish() {
		// Enter reaches here even while Done is disabled, so validity is checked again.
		if (!valid()) return;
		onDone.accept(box.method_1882().trim(), fromDefaults);
		field_22787.method_1507(parent);
	}

	@Override
	public boolean method_25404(class_11908 event) {
		if (event.comp_4795() == GLFW.GLFW_KEY_ENTER || event.comp_4795() == GLFW.GLFW_KEY_KP_ENTER) {
			finish();
			return true;
		}
		return super.method_25404(event);
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		super.method_25394(context, mouseX, mouseY, delta);
		// The title sits 52 pixels above centre, which is 22 pixels above the name box.
		context.method_27534(field_22793, field_22785, field_22789 / 2, field_22790 / 2 - 52, 0xFFFFFFFF);
		String name = box.method_1882().trim();
		// Uses the same test as valid(), so the warning shows exactly when a non-blank name is
		// taken.
		if (!name.isEmpty() && Presets.nameTaken(name, renaming)) {
			context.method_27534(field_22793,
				class_2561.method_43470("A preset with that name already exists"),
				field_22789 / 2, box.method_46427() - 12, 0xFFFF5555);
		}
	}

	@Override
	public void method_25419() {
		field_22787.method_1507(parent);
	}
}
