/*
 * Checks the config file. Presets, hotkeys and the selection written on quit come back in a new
 * JVM; an unparsable file, or one with no presets, is replaced by a fresh Default; an unknown
 * selected name falls back to the first preset.
 */
package com.alsavia.keybindpresets;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PersistTest {
	@Test
	void presetsHotkeysAndSelectionSurviveARestart(@TempDir Path dir) throws Exception {
		Game.start(dir);
		Game.run("controls", "click New", "click Done", "click Key:", "key b", "click key.jump", "key j", "quit");
		assertTrue(Game.file("config/keybindpresets.json").contains("\"key.jump\": \"key.keyboard.j\""));
		// The child reads its input to the end and then quits on its own.
		String shown = Game.restart(dir, "controls\nshow\n");
		assertTrue(shown.contains("\"Preset: Preset 2\"") && shown.contains("\"Key: B\"") && shown.contains("key.jump: J"), shown);
	}

	@Test
	void unusableFileStartsFreshAndUnknownSelectionFallsBackToTheFirst(@TempDir Path dir) throws Exception {
		Path file = Files.createDirectories(dir.resolve("config")).resolve("keybindpresets.json");
		for (String unusable : List.of("{", "{\"presets\": []}")) {
			Files.writeString(file, unusable);
			Game.restart(dir, "tick\n");
			assertTrue(Files.readString(file).contains("\"active\": \"Default\""), unusable);
		}
		// C names no preset, so A, the first one, is shown as selected.
		Files.writeString(file, "{\"active\": \"C\", \"presets\": [{\"name\": \"A\", \"binds\": {}}, {\"name\": \"B\", \"binds\": {}}]}");
		assertTrue(Game.restart(dir, "controls\nshow\n").contains("\"Preset: A\""));
	}
}
