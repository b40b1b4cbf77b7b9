/*
 * Checks deleting a preset. A confirmation comes first and can be backed out of, the selection
 * moves to a neighbour whose keys get bound, and the last preset is never removed.
 */
package com.alsavia.keybindpresets;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_437;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DeleteTest {
	@Test
	void deleteAsksThenSelectsTheNeighbourAndKeepsTheLastPreset(@TempDir Path dir) throws Exception {
		Game.start(dir);
		Game.run("controls", "click key.jump", "key j");
		class_437 keyBinds = Game.screen();
		// Makes Preset 2 from the current keys (jump on J) and Preset 3 from the defaults, then
		// steps back to Preset 2.
		String shown = Game.run("click New", "click Done", "click New", "click Start", "click Done", "click <", "click Delete", "show");
		assertTrue(shown.contains("Delete preset \"Preset 2\"?") && shown.contains("Its keybinds will be lost."), shown);
		Game.run("key escape", "click Delete", "click Cancel");
		assertSame(keyBinds, Game.screen());
		assertEquals(3, Presets.all().size());
		// Removing Preset 2, which sits between the other two, selects the one after it.
		Game.run("click Delete", "click Delete");
		assertSame(keyBinds, Game.screen());
		assertEquals(List.of("Default", "Preset 3"), Game.names());
		assertEquals("Preset 3", Presets.active().name);
		assertEquals("key.keyboard.space", Game.bound("key.jump"));
		// With none after it, removing Preset 3 selects the one before it, Default, whose jump key
		// is J.
		Game.run("click Delete", "click Delete");
		assertEquals("Default", Presets.active().name);
		assertEquals("key.keyboard.j", Game.bound("key.jump"));
		Presets.delete(Presets.active());
		assertEquals(List.of("Default"), Game.names());
	}
}
