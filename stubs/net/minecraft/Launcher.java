// Stand-in launcher: does the host's part of starting the mod (Fabric Loader's client entrypoints,
// the client with its options, a world with a player) and lets a player drive the game with
// commands, one a line, on standard input.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;

public final class Launcher {
	private static class_310 client;
	private static boolean stopped;

	public static void main(String[] args) throws IOException, ReflectiveOperationException {
		Map<String, String> options = new HashMap<>(Map.of("--gameDir", "run", "--width", "427", "--height", "240"));
		for (int i = 0; i + 1 < args.length; i += 2) options.put(args[i], args[i + 1]);
		start(Path.of(options.get("--gameDir")), Integer.parseInt(options.get("--width")), Integer.parseInt(options.get("--height")));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; !stopped && (line = in.readLine()) != null; ) run(line);
		if (!stopped) run("quit");
	}

	/** Starts the game in gameDir and calls the client entrypoints that each fabric.mod.json names. */
	public static class_310 start(Path gameDir, int width, int height) throws IOException, ReflectiveOperationException {
		Files.createDirectories(gameDir);
		new FabricLoader(gameDir);
		client = new class_310(new class_315(gameDir.resolve("options.txt")), new class_1041(width, height));
		// Only client entrypoints run here; Fabric Loader also runs main entrypoints, which this
		// launcher never calls.
		for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("fabric.mod.json"))) {
			try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				JsonObject entrypoints = JsonParser.parseReader(r).getAsJsonObject().getAsJsonObject("entrypoints");
				if (entrypoints == null || !entrypoints.has("client")) continue;
				// Each entry must be a plain class name with a no-argument constructor; Fabric
				// Loader also accepts object entries naming a language adapter, on which
				// getAsString would throw.
				for (JsonElement e : entrypoints.getAsJsonArray("client")) {
					((ClientModInitializer) Class.forName(e.getAsString()).getConstructor().newInstance()).onInitializeClient();
				}
			}
		}
		return client;
	}

	/** Runs one command line. */
	public static void run(String line) {
		String[] words = line.trim().split(" ", 2);
		String arg = words.length > 1 ? words[1].trim() : "";
		class_437 screen = client.field_1755;
		try {
			switch (words[0]) {
				case "" -> { }
				case "controls" -> client.method_1507(new class_6599(null, client.field_1690));
				case "show" -> show(screen);
				case "click" -> click(screen, arg);
				case "type" -> {
					if (screen != null && screen.focused instanceof class_342 field) field.method_1852(arg);
					else System.out.println("No text field to type into");
				}
				case "press" -> key(arg, true);
				case "release" -> key(arg, false);
				case "key" -> {
					key(arg, true);
					key(arg, false);
				}
				case "tick" -> {
					for (int i = arg.isEmpty() ? 1 : Integer.parseInt(arg); i > 0; i--) client.tick();
				}
				case "quit" -> {
					stopped = true;
					ClientLifecycleEvents.CLIENT_STOPPING.invoker().onClientStopping(client);
				}
				default -> System.out.println("Unknown command: " + words[0]);
			}
		} catch (IllegalArgumentException e) {
			System.out.println(e.getMessage());
		}
	}

	/** A key goes to the open screen through allowKeyPress, or in the game to the binding on it. */
	private static void key(String name, boolean down) {
		class_3675.class_306 key = class_3675.method_15981("key.keyboard." + name);
		Set<Integer> held = client.method_22683().down;
		if (down) held.add(key.method_1444());
		else held.remove(key.method_1444());
		class_437 screen = client.field_1755;
		if (screen == null) {
			// In the game, a press also adds to the binding's count of presses; here only its held
			// state changes.
			class_304 binding = class_304.onKey(key.method_1441(), down);
			if (down && binding != null) System.out.println("Pressed " + binding.method_1431());
		} else if (down) {
			class_11908 input = new class_11908(key.method_1444(), 0, 0);
			if (screen.fabricAllowKey.invoker().allowKeyPress(screen, input)) screen.method_25404(input);
		}
	}

	/** Buttons, the binding list's entries among them, that a click can reach. */
	private static List<class_4185> buttons(class_437 screen) {
		List<class_4185> buttons = new ArrayList<>();
		for (class_339 w : screen.method_25396()) {
			if (w instanceof class_4185 b) buttons.add(b);
			if (w instanceof class_459 list) buttons.addAll(list.entries.values());
		}
		return buttons;
	}

	private static void click(class_437 screen, String text) {
		for (class_4185 b : screen == null ? List.<class_4185>of() : buttons(screen)) {
			if (!b.message.getString().startsWith(text)) continue;
			if (!b.field_22763) System.out.println("Inactive: " + b.message);
			b.click();
			return;
		}
		System.out.println("Nothing to click: " + text);
	}

	private static void show(class_437 screen) {
		if (screen == null) {
			System.out.println("In game, no screen open");
			return;
		}
		System.out.println("Screen: " + screen.field_22785);
		for (class_339 w : screen.method_25396()) {
			String label = w instanceof class_342 f
				? "[" + f.method_1882() + "]" + (f.method_1882().isEmpty() ? " placeholder " + f.placeholder : "")
				: w instanceof class_459 ? "binding list" : "\"" + w.message + "\"";
			System.out.println("  " + label + " x=" + w.x + " y=" + w.y + " w=" + w.width + (w.field_22763 ? "" : " inactive")
				+ (w.tooltip == null ? "" : " tooltip \"" + w.tooltip.text.getString().replace("\n", " / ") + "\""));
			if (w instanceof class_459 list) list.entries.values().forEach(e -> System.out.println("    " + e.message));
		}
		class_332 context = new class_332();
		screen.method_25394(context, 0, 0, 0);
		for (class_332.Drawn d : context.drawn) {
			// Widgets draw their own messages, printed above.
			if (screen.method_25396().stream().noneMatch(w -> w.message == d.text())) {
				System.out.println("  text \"" + d.text() + "\" x=" + d.x() + " y=" + d.y());
			}
		}
	}
}
