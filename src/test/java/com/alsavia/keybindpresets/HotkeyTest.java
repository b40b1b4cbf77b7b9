/*
 * Checks hotkey capture. Clicking Key: waits for the next key, which becomes the selected preset's
 * hotkey and is taken from any other preset that held it, while Escape clears it.
 */
package com.alsavia.keybindpresets;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HotkeyTest {
	@Test
	void nextKeyBecomesTheHotkeyOfOnePresetAndEscClearsIt(@TempDir Path dir) throws Exception {
		Game.start(dir);
		assertTrue(Game.run("controls", "click Key:", "show").contains("\"[yellow]> Press <\""));
		assertTrue(Game.run("key h", "show").contains("\"Key: H\""));
		assertEquals("key.keyboard.h", Presets.active().hotkey);
		// Preset 2 takes H, so Default loses it.
		Game.run("click New", "click Done", "click Key:", "key h");
		assertEquals("key.keyboard.h", Presets.active().hotkey);
		assertNull(Presets.all().get(0).hotkey);
		assertTrue(Game.run("click Key:", "key escape", "show").contains("\"Key: None\""));
		assertNull(Presets.active().hotkey);
	}
}
