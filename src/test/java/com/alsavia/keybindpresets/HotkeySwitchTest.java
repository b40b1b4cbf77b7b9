/*
 * Checks preset hotkeys in game. A press switches once however long the key is held, pressing
 * again returns to the preset left, two hotkeys pressed together give one switch, and nothing
 * switches while a screen is open.
 */
package com.alsavia.keybindpresets;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HotkeySwitchTest {
	@Test
	void hotkeyTogglesOncePerPressAndOnlyInGame(@TempDir Path dir) throws Exception {
		Game.start(dir);
		Game.run("controls", "click Key:", "key j", "key escape", "tick");
		// Only Default exists, so pressing its own hotkey prints nothing.
		assertEquals("", Game.run("press j", "tick", "release j", "tick"));
		// Deleting the selected preset leaves the way back naming the one now selected.
		Game.run("controls", "click New", "click Done", "click Delete", "click Delete", "key escape", "tick");
		assertEquals("", Game.run("press j", "tick", "release j", "tick"));
		// Preset 2's hotkey is still held when set, and Preset 3 is left selected.
		Game.run("controls", "click New", "click Done", "click Key:", "press h", "click New", "click Done", "key escape", "tick");
		assertEquals("Preset 3", Presets.active().name);
		// H is released first, having been held since it was set; two ticks with it down still
		// give one switch message.
		assertEquals("[action bar] Keybind preset: [aqua]Preset 2", Game.run("release h", "tick", "press h", "tick", "tick").strip());
		Game.run("release h", "tick", "press h", "tick");
		assertEquals("Preset 3", Presets.active().name);
		assertEquals(1, Game.run("release h", "tick", "press h", "press j", "tick").lines().count());
		String selected = Presets.active().name;
		// With the controls screen open, the press goes to that screen rather than to the hotkey.
		Game.run("release h", "release j", "controls", "tick", "press h", "tick");
		assertEquals(selected, Presets.active().name);
	}
}
