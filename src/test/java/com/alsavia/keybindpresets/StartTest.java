/*
 * Checks that the first tick, with no config file yet, saves a Default preset built from the keys
 * in options.txt, here jump on J.
 */
package com.alsavia.keybindpresets;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
	@Test
	void firstTickCreatesDefaultFromTheKeysBoundNow(@TempDir Path dir) throws Exception {
		Files.writeString(dir.resolve("options.txt"), "key_key.jump:key.keyboard.j\n");
		Game.start(dir);
		Game.run("tick");
		String json = Game.file("config/keybindpresets.json");
		assertTrue(json.contains("\"active\": \"Default\"") && json.contains("\"key.jump\": \"key.keyboard.j\""), json);
	}
}
