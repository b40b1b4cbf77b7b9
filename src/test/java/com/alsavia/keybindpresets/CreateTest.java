/*
 * Checks the new-preset dialog. It proposes the next free name, keeps Done inactive for a name
 * already taken (even in other letter case) or an empty one, and builds the preset from the
 * current keys or, once Start is clicked, from the default ones.
 */
package com.alsavia.keybindpresets;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_437;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CreateTest {
	@Test
	void createTakesOnlyAFreeNameAndStartsFromTheChosenKeys(@TempDir Path dir) throws Exception {
		Game.start(dir);
		// Default now has jump on J, so the two starting points give different keys.
		Game.run("controls", "click key.jump", "key j");
		class_437 keyBinds = Game.screen();
		String shown = Game.run("click New", "show");
		assertTrue(shown.contains("[Preset 2]") && shown.contains("\"Start from: Current keys\""), shown);
		shown = Game.run("type dEFAULT", "key enter", "show");
		assertTrue(shown.contains("\"Done\" x=113 y=142 w=97 inactive") && shown.contains("already exists"), shown);
		shown = Game.run("type", "key enter", "show");
		assertTrue(shown.contains("\"Done\" x=113 y=142 w=97 inactive"), shown);
		Game.run("key escape");
		assertSame(keyBinds, Game.screen());
		assertEquals(List.of("Default"), Game.names());
		// Clicking Start switches the new preset to the default keys, so jump stays on space while
		// Default keeps J.
		Game.run("click New", "type Fresh", "click Start", "key keypad.enter");
		assertSame(keyBinds, Game.screen());
		assertEquals("Fresh", Presets.active().name);
		assertEquals("key.keyboard.space", Game.bound("key.jump"));
		assertEquals("key.keyboard.j", Presets.all().get(0).binds.get("key.jump"));
	}
}
