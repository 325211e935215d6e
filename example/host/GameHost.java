// The example: plays the game's part, as Fabric Loader and a Minecraft server would.
package host;

import static java.util.stream.Collectors.*;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;

/**
 * Drives the mod in the game's place: load runs its entrypoints, and main replays command-line
 * actions on one player who holds the wand, printing a line of effects for each action.
 */
public class GameHost {
	/** Starts the entrypoints that fabric.mod.json names, as Fabric Loader does. */
	public static void load() throws Exception {
		// The manifest is read as text, and the entrypoint lists are picked out by regex rather
		// than parsed as JSON, so only arrays of plain class-name strings are understood.
		String json = new String(GameHost.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
		for (String entrypoint : new String[] {"main", "client"}) {
			// Captures everything from the entrypoint's opening bracket up to the next closing
			// bracket; for "main": ["a.B"] the group is "a.B" with its quotes.
			Matcher list = Pattern.compile("\"" + entrypoint + "\"\\s*:\\s*\\[([^\\]]*)").matcher(json);
			// The manifest must list both main and client; if one is absent, group(1) throws
			// IllegalStateException.
			list.find();
			for (Matcher name = Pattern.compile("\"([^\"]+)\"").matcher(list.group(1)); name.find();) {
				// Each class needs an accessible no-argument constructor; all main entries run
				// before client ones, each list in manifest order.
				Object mod = Class.forName(name.group(1)).getDeclaredConstructor().newInstance();
				// Anything that is not a ModInitializer is cast to ClientModInitializer, so any
				// other type throws ClassCastException.
				if (mod instanceof ModInitializer main) main.onInitialize();
				else ((ClientModInitializer) mod).onInitializeClient();
			}
		}
	}

	/** Builds the Tools tab: its modify-entries listeners fill the entries. */
	public static List<class_1935> toolsTab() {
		// A fresh entries list each call; listeners append to it in registration order, and the
		// list itself is returned.
		FabricItemGroupEntries entries = new FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).listeners.forEach(listener -> listener.modifyEntries(entries));
		return entries;
	}

	/** Ticks the item in use up to n times while the player uses it. */
	public static void hold(class_1937 world, class_1657 player, int n) {
		// The main-hand stack must hold a class_1792, or the cast throws.
		class_1799 stack = player.method_5998(class_1268.field_5808);
		class_1792 item = (class_1792) stack.item;
		// Remaining ticks count down from the item's max use time: with 72000 they run 72000,
		// 71999 and so on. The loop ends early once the item clears activeHand.
		for (int tick = 0; tick < n && player.activeHand != null; tick++) item.method_7852(world, player, stack, item.method_7881(stack, player) - tick);
	}

	public static void main(String[] args) throws Exception {
		load();
		class_1792 wand = class_7923.field_41178.entries().get("tempest-calling-wand-ecsfcef4:valdara");
		System.out.println("Tools tab holds the wand: " + toolsTab().contains(wand));
		class_3218 world = new class_3218();
		class_1657 player = new class_1657() {};
		// The player holds a fresh wand stack in a server world, so sounds, particles and weather
		// are all recorded.
		player.hands[0] = wand.method_7854();
		player.world = world;
		// Each argument is an action: hold consumes the next argument as a tick count, release
		// stops the use, and any other word is a use, sneaking only when the word is sneak.
		for (int i = 0; i < args.length; i++) {
			String line = args[i];
			// Cleared per action, so each printed line shows only that action's effects.
			world.sounds.clear();
			world.particles.clear();
			if (line.equals("hold")) {
				hold(world, player, Integer.parseInt(args[++i]));
				line += " " + args[i];
			} else if (line.equals("release")) {
				wand.method_7840(player.hands[0], world, player, 0);
				// Stopping passes 0 remaining ticks, and then the hand in use is cleared directly.
				player.method_6075();
			} else {
				player.sneaking = line.equals("sneak");
				// The cast needs every class_1269 result to be a class_9860, whose name prints as
				// SUCCESS or CONSUME.
				line += ": " + ((class_1269.class_9860) wand.method_7836(world, player, class_1268.field_5808)).name();
			}
			// Sounds are grouped by event in first-played order; each group prints its count and
			// its first and last pitch, so sounds at 1.0, 1.5 and 2.0 print x3 pitch 1.0..2.0.
			for (List<class_1937.Sound> heard : world.sounds.stream().collect(groupingBy(s -> s.sound(), LinkedHashMap::new, toList())).values())
				line += "; " + heard.get(0).sound().id() + " x" + heard.size() + " pitch " + heard.get(0).pitch() + ".." + heard.get(heard.size() - 1).pitch();
			// Particle counts are summed per type id in first-spawned order, and the storm note
			// appears only while the world is thundering.
			System.out.println(line + "; particles " + world.particles.stream().collect(groupingBy(p -> p.type().toString(), LinkedHashMap::new, summingInt(p -> p.count())))
					+ "; using " + (player.activeHand != null) + (world.thundering ? "; thunderstorm for " + world.rainDuration + " ticks" : ""));
		}
	}
}
