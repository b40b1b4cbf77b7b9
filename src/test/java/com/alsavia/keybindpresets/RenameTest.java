/*
 * Checks that a renamed preset stays selected and is still the one another preset's hotkey toggles
 * back to.
 */
package com.alsavia.keybindpresets;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RenameTest {
	@Test
	void renamedPresetStaysSelectedAndTheWayBack(@TempDir Path dir) throws Exception {
		Game.start(dir);
		String shown = Game.run("controls", "click New", "click Done", "click Key:", "key h", "click <", "click Rename", "show");
		// The field starts with the current name, so Done is active at once.
		assertTrue(shown.contains("[Default]") && !shown.contains("inactive"), shown);
		Game.run("type Main", "click Done");
		assertEquals("Main", Presets.active().name);
		Game.run("key escape", "tick", "press h", "tick");
		assertEquals("Preset 2", Presets.active().name);
		Game.run("release h", "tick", "press h", "tick");
		assertEquals("Main", Presets.active().name);
	}
}
