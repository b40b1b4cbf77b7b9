/*
 * Checks switching presets. > wraps from the last preset to the first, switching binds that
 * preset's keys and writes them to options.txt, the preset left keeps its own keys, and clicking
 * the name button moves to the next preset.
 */
package com.alsavia.keybindpresets;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SwitchTest {
	@Test
	void switchingWrapsBindsTheKeysAndKeepsTheOnesLeft(@TempDir Path dir) throws Exception {
		Game.start(dir);
		Game.run("controls", "click New", "click Done", "click key.jump", "key j", "click >");
		assertEquals("Default", Presets.active().name);
		assertEquals("key.keyboard.space", Game.bound("key.jump"));
		assertTrue(Game.file("options.txt").contains("key_key.jump:key.keyboard.space"));
		assertTrue(Game.run("show").contains("key.jump: Space"));
		assertEquals("key.keyboard.j", Presets.all().get(1).binds.get("key.jump"));
		Game.run("click <");
		assertEquals("Preset 2", Presets.active().name);
		assertEquals("key.keyboard.j", Game.bound("key.jump"));
		Game.run("click Preset:");
		assertEquals("Default", Presets.active().name);
	}
}
