// Stand-in for Minecraft's options: a handful of key bindings, read from and written to
// options.txt as key_<id>:<key name> lines.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class class_315 {
	public final class_304[] field_1839 = {
		new class_304("key.forward", "key.keyboard.w"), new class_304("key.left", "key.keyboard.a"),
		new class_304("key.back", "key.keyboard.s"), new class_304("key.right", "key.keyboard.d"),
		new class_304("key.jump", "key.keyboard.space"), new class_304("key.sneak", "key.keyboard.left.shift"),
		new class_304("key.inventory", "key.keyboard.e"), new class_304("key.drop", "key.keyboard.q"),
		new class_304("key.chat", "key.keyboard.t"), new class_304("key.attack", "key.mouse.left"),
		new class_304("key.use", "key.mouse.right")
	};
	private final Path file;

	class_315(Path file) throws IOException {
		this.file = file;
		if (Files.exists(file)) {
			for (String line : Files.readAllLines(file)) {
				for (class_304 k : field_1839) {
					String prefix = "key_" + k.method_1431() + ":";
					if (line.startsWith(prefix)) k.method_1422(class_3675.method_15981(line.substring(prefix.length())));
				}
			}
		}
		class_304.method_1426();
	}

	/**
	 * Writes only key bindings over the whole file, dropping any other options.txt line, whereas
	 * the game writes all its settings.
	 */
	public void method_1640() {
		StringBuilder b = new StringBuilder();
		for (class_304 k : field_1839) b.append("key_").append(k.method_1431()).append(':').append(k.method_1428()).append('\n');
		try {
			Files.writeString(file, b);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
