/*
 * Checks the preset row on the controls screen: each button's place above the binding list and its
 * tooltip, the 32-character cap on names, and how a long name, or the whole label on a narrower
 * window, is shortened with an ellipsis.
 */
package com.alsavia.keybindpresets;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RowTest {
	@Test
	void rowSitsAboveTheListAndFitsItsName(@TempDir Path dir) throws Exception {
		Game.start(dir);
		String shown = Game.run("controls", "show");
		// In the 427-wide window with a single preset, the arrows, the name button and Delete are
		// all inactive.
		for (String line : List.of("\"Key Binds\" x=186 y=7", "binding list x=0 y=52",
				"\"<\" x=5 y=22 w=20 inactive tooltip \"Previous preset\"",
				"\"Preset: Default\" x=29 y=22 w=141 inactive tooltip \"Click to switch to the next preset.",
				"\">\" x=174 y=22 w=20 inactive tooltip \"Next preset\"",
				"\"New\" x=202 y=22 w=46 tooltip \"Create a new preset\"",
				"\"Rename\" x=252 y=22 w=46 tooltip \"Rename the selected preset\"",
				"\"Delete\" x=302 y=22 w=46 inactive tooltip \"Delete the selected preset\"",
				"\"Key: None\" x=352 y=22 w=70 tooltip \"Optional key that switches")) {
			assertTrue(shown.contains(line), line);
		}
		Game.run("click New", "type " + "A".repeat(40), "click Done");
		assertEquals(32, Presets.active().name.length());
		assertTrue(Game.run("show").contains("\"Preset: AAAAAAAAAAA...\" x=29 y=22 w=141"));
		assertTrue(Game.restart(dir, "controls\nshow\n", "--width", "300").contains("\"Prese...\" x=6 y=22 w=60"));
	}
}
