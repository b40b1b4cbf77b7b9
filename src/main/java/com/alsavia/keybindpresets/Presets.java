package com.alsavia.keybindpresets;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

/**
 * Keybind presets: named sets of key bindings stored in one JSON file.
 *
 * The selected preset is itself remembered in that file, so your last chosen
 * preset comes back when you restart the game.
 */
public final class Presets {

	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("keybindpresets.json");

	/**
	 * Loaded lazily by data(). Public methods reach it through all(), active() or data() before
	 * touching the field directly.
	 */
	private static Data data;

	public static final class Preset {
		public String name;
		/** Translation key of the key that activates this preset in-game, or null. */
		public String hotkey;
		/** keybind id -> translation key of the key bound to it */
		public LinkedHashMap<String, String> binds = new LinkedHashMap<>();

		Preset(String name, LinkedHashMap<String, String> binds) {
			this.name = name;
			this.binds = binds;
		}
	}

	private static final class Data {
		String active;
		String previous; // the preset active before the current one; a hotkey press returns here
		List<Preset> presets = new ArrayList<>();
	}

	private Presets() {
	}

	// --- reading and writing the file ---

	private static Data data() {
		if (data == null) load();
		return data;
	}

	private static void load() {
		// A file that fails to parse, or holds no presets, is replaced by a fresh Default preset
		// and written over the old file.
		if (Files.exists(FILE)) {
			try (Reader r = Files.newBufferedReader(FILE, StandardCharsets.UTF_8)) {
				data = GSON.fromJson(r, Data.class);
			} catch (Exception e) {
				KeybindPresetsClient.LOG.error("Could not read {}, starting fresh", FILE, e);
				data = null;
			}
		}
		if (data == null || data.presets == null || data.presets.isEmpty()) {
			// No usable file: a single preset named "Default" holding the current keys.
			data = new Data();
			data.presets.add(new Preset("Default", currentBinds()));
			data.active = "Default";
			save();
		}
		// The stored selection doesn't match any preset: fall back to the first one.
		if (find(data.active) == null) {
			// For presets ["A","B"] with active "C", the selection becomes "A". This is only
			// persisted by the next save.
			data.active = data.presets.get(0).name;
		}
	}

	private static void save() {
		try {
			Files.createDirectories(FILE.getParent());
			try (Writer w = Files.newBufferedWriter(FILE, StandardCharsets.UTF_8)) {
				GSON.toJson(data, w);
			}
		} catch (Exception e) {
			KeybindPresetsClient.LOG.error("Could not write {}", FILE, e);
		}
	}

	// --- talking to the Minecraft settings ---

	private static class_304[] mappings() {
		return class_310.method_1551().field_1690.field_1839;
	}

	private static LinkedHashMap<String, String> currentBinds() {
		LinkedHashMap<String, String> binds = new LinkedHashMap<>();
		for (class_304 k : mappings()) {
			binds.put(k.method_1431(), k.method_1428());
		}
		return binds;
	}

	/** The default key of every binding. */
	private static LinkedHashMap<String, String> defaultBinds() {
		LinkedHashMap<String, String> binds = new LinkedHashMap<>();
		for (class_304 k : mappings()) {
			binds.put(k.method_1431(), k.method_1429().method_1441());
		}
		return binds;
	}

	private static Preset find(String name) {
		for (Preset p : data.presets) {
			// Matching is case-insensitive, so "default" finds "Default" and nameTaken blocks
			// names that differ only in case. A null name matches nothing.
			if (p.name.equalsIgnoreCase(name)) return p;
		}
		return null;
	}

	private static void apply(Preset p) {
		for (class_304 k : mappings()) {
			String key = p.binds.get(k.method_1431());
			// Bindings with no entry in the preset keep their current key.
			if (key != null) {
				try {
					k.method_1422(class_3675.method_15981(key));
				} catch (Exception e) {
					KeybindPresetsClient.LOG.warn("Skipping unknown key {} for {}", key, k.method_1431());
				}
			}
		}
		class_304.method_1437();
		class_304.method_1426();
		class_310.method_1551().field_1690.method_1640();
	}

	// --- the operations the UI uses ---

	public static List<Preset> all() {
		return data().presets;
	}

	public static Preset active() {
		return find(data().active);
	}

	public static int activeIndex() {
		return all().indexOf(active());
	}

	public static boolean nameTaken(String name, Preset except) {
		data();
		Preset p = find(name.trim());
		return p != null && p != except;
	}

	/** Save whatever you have changed since the preset was selected. */
	public static void snapshot() {
		// Overwrites the selected preset with whatever is bound right now. This is how edits made
		// in the Controls screen end up in the preset.
		active().binds = currentBinds();
		save();
	}

	public static void switchTo(int index) {
		List<Preset> list = all();
		// Wraps in both directions. With 3 presets, -1 becomes 2 and 3 becomes 0.
		Preset target = list.get(Math.floorMod(index, list.size()));
		if (target == active()) return; // already there; don't disturb the hotkey return point
		snapshot(); // don't lose edits made to the preset you're leaving
		// previous changes only on a real switch, which keeps the hotkey toggle pointing at a
		// different preset.
		data.previous = data.active;
		data.active = target.name;
		apply(target);
		save();
	}

	public static void create(String name, boolean fromDefaults) {
		snapshot(); // don't lose edits made to the preset you're leaving
		Preset p = new Preset(name.trim(), fromDefaults ? defaultBinds() : currentBinds());
		data.presets.add(p);
		data.previous = data.active;
		data.active = p.name;
		apply(p); // from current: already applied; from defaults: apply them now
		save();
	}

	public static void rename(Preset p, String name) {
		boolean wasActive = p == active();
		boolean wasPrevious = p == find(String.valueOf(data.previous));
		p.name = name.trim();
		if (wasActive) data.active = p.name;     // keep `active` pointing at the same preset
		if (wasPrevious) data.previous = p.name; // keep `previous` pointing at the same preset
		save();
	}

	public static void delete(Preset p) {
		List<Preset> list = all();
		// At least one preset must remain, because load() and delete() both read an element of the
		// list.
		if (list.size() <= 1) return;
		int i = list.indexOf(p);
		boolean wasActive = p == active();
		list.remove(p);
		if (wasActive) {
			// Deleting index 2 of 3 leaves two presets and selects min(2,1) = 1, the new last one.
			// Deleting index 0 selects the new first one.
			Preset next = list.get(Math.min(i, list.size() - 1));
			data.active = next.name;
			apply(next);
		}
		save();
	}

	/**
	 * Set one preset's hotkey. A key can only trigger one preset, so if this key was
	 * already on another preset it is taken off that one.
	 */
	public static void setHotkey(Preset p, String key) {
		if (key != null) {
			for (Preset other : all()) {
				// Hotkey strings are compared with equals, so this match is case-sensitive, unlike
				// names.
				if (key.equals(other.hotkey)) other.hotkey = null;
			}
		}
		p.hotkey = key;
		save();
	}

	/**
	 * A preset hotkey was pressed: switch to the preset it belongs to, or back to
	 * where you came from. Returns the preset it switched to, or null for nothing.
	 */
	public static Preset pressHotkey(String key) {
		for (Preset p : all()) {
			if (!key.equals(p.hotkey)) continue;
			Preset target = p;
			// A hotkey toggles. With A active, pressing B's key switches to B and remembers A.
			// Pressing it again switches back to A and remembers B.
			if (p == active()) {
				Preset back = data.previous == null ? null : find(data.previous);
				if (back == null || back == p) return null; // nowhere distinct to go back to
				target = back;
			}
			switchTo(all().indexOf(target)); // snapshot + apply + remember `previous`
			return target;
		}
		return null; // a key that isn't some preset's hotkey does nothing
	}
}
