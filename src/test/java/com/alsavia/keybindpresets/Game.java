/*
 * Runs the launcher in this JVM, captures what its commands print and reads back game state: the
 * open screen, bound keys, preset names and files in the game dir. start must be called first,
 * because it records the dir that file reads from and creates the client that screen and bound
 * query. restart instead runs a separate JVM over the same dir.
 */
package com.alsavia.keybindpresets;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.Launcher;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_437;

/** Drives the game through the launcher's commands, as a player would. */
final class Game {
	private static Path dir;

	static void start(Path gameDir) throws Exception {
		dir = gameDir;
		Launcher.start(gameDir, 427, 240);
	}

	/** Runs the command lines and returns what they printed. */
	static String run(String... lines) {
		// System.out is swapped for a buffer for the whole batch and restored in finally, so an
		// exception escaping a command does not leave later output captured.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			for (String line : lines) Launcher.run(line);
		} finally {
			System.setOut(out);
		}
		return printed.toString(StandardCharsets.UTF_8);
	}

	/** Starts the game anew in a JVM of its own, as a restart would, and returns what it printed. */
	static String restart(Path gameDir, String input, String... args) throws Exception {
		// Uses this JVM's java binary and class path, so the child loads the same classes.
		List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
			"-cp", System.getProperty("java.class.path"), Launcher.class.getName(), "--gameDir", gameDir.toString()));
		command.addAll(List.of(args));
		Process game = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
		// Closing stdin ends the launcher's input loop, after which its main runs quit itself, so
		// stop handlers fire before the process exits.
		try (OutputStream in = game.getOutputStream()) {
			in.write(input.getBytes(StandardCharsets.UTF_8));
		}
		String printed = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(0, game.waitFor());
		return printed;
	}

	static String file(String name) throws IOException {
		return Files.readString(dir.resolve(name));
	}

	static class_437 screen() {
		return class_310.method_1551().field_1755;
	}

	static String bound(String id) {
		for (class_304 k : class_310.method_1551().field_1690.field_1839) {
			if (k.method_1431().equals(id)) return k.method_1428();
		}
		return null;
	}

	static List<String> names() {
		return Presets.all().stream().map(p -> p.name).toList();
	}
}
