/*
 * Tests drive the wand the way the game would, through GameHost. The mod is loaded once, with its
 * stderr output captured. Each test then builds its own worlds and players and checks the results,
 * use times, sounds, particles and weather they record. player(world, uses) brings a player to a
 * known state by repeating plain uses, and GameHost.hold ticks a charge. Together the tests show
 * that a sneaking use toggles the wand, two plain uses arm it and then start a charge, the 101st
 * held tick calls a storm, and state is kept per player and per side.
 */
package valdara;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import host.GameHost;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TempestCallingWandTest {
	/**
	 * Collects whatever the mod writes to stderr while loading, for the registration test to
	 * search.
	 */
	static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
	static class_1792 wand;

	@BeforeAll
	static void startMod() throws Exception {
		PrintStream err = System.err;
		// stderr is redirected only around load, so the log holds just the start-up output, and
		// the real stream is back before any test runs.
		System.setErr(new PrintStream(LOG, true));
		GameHost.load();
		System.setErr(err);
		wand = class_7923.field_41178.entries().get("tempest-calling-wand-ecsfcef4:valdara");
	}

	/** A fresh player (new UUID) with the wand in hand, after `uses` plain uses. */
	static class_1657 player(class_1937 world, int uses) {
		class_1657 player = new class_1657() {};
		player.hands[0] = wand.method_7854();
		player.world = world;
		// Each plain use advances the wand's per-player state: the first arms it and the second
		// starts the charge.
		for (int i = 0; i < uses; i++) use(world, player);
		return player;
	}

	static class_1269 use(class_1937 world, class_1657 player) {
		return wand.method_7836(world, player, class_1268.field_5808);
	}

	/**
	 * Asks about a fresh stack, so an answer of 72000 shows that the state follows the user, not
	 * the stack; 72000 means armed, charging or switched on, and 0 means idle.
	 */
	static int useTime(class_1309 user) {
		return wand.method_7881(wand.method_7854(), user);
	}

	@Test
	void loadRegistersTheWandAndAddsItToTheToolsTab() {
		assertTrue(LOG.toString().contains("Initializing Tempest Calling Wand Mod!"));
		assertEquals(1, wand.maxCount);
		assertEquals(List.of(wand), GameHost.toolsTab());
	}

	@Test
	void sneakUseSwitchesOnAndOff() {
		class_3218 world = new class_3218();
		class_1657 player = player(world, 0);
		player.sneaking = true;
		assertSame(class_1269.field_5812, use(world, player));
		assertEquals(72000, useTime(player));
		assertSame(class_1269.field_5812, use(world, player));
		assertEquals(0, useTime(player));
		assertEquals(List.of(new class_1937.Sound(class_3417.field_15119, class_3419.field_15248, 0.5F, 1.2F),
				new class_1937.Sound(class_3417.field_15119, class_3419.field_15248, 0.5F, 0.8F)), world.sounds);
	}

	@Test
	void useArmsThenStartsCharging() {
		class_3218 world = new class_3218();
		class_1657 player = player(world, 0);
		assertSame(class_1269.field_5812, use(world, player));
		assertEquals(1.2F, world.sounds.get(0).pitch());
		// Arming alone does not set a hand in use; only the second use returns CONSUME and makes
		// the main hand active.
		assertNull(player.activeHand);
		assertSame(class_1269.field_21466, use(world, player));
		assertEquals(class_1268.field_5808, player.activeHand);
	}

	@Test
	void fullChargeCallsTheStorm() {
		class_3218 world = new class_3218();
		class_1657 player = player(world, 2);
		// After two uses and 100 held ticks the charge is one tick short. Particle 4 lies on a
		// radius-2 circle at angle 0.2 + 2π/3 and height 1, with the player at the origin.
		GameHost.hold(world, player, 100);
		assertEquals(101, world.sounds.size());
		assertEquals(1.99F, world.sounds.get(100).pitch(), 1e-6);
		assertEquals(300, world.particles.size());
		class_3218.Particle particle = world.particles.get(4);
		assertEquals(Math.cos(0.2 + 2 * Math.PI / 3) * 2, particle.x(), 1e-9);
		assertEquals(1, particle.y());
		assertFalse(world.thundering);
		// Cleared so that the indexes below count only the storm tick's particles.
		world.particles.clear();
		GameHost.hold(world, player, 1);
		assertTrue(world.thundering);
		assertEquals(6000, world.rainDuration);
		assertEquals(new class_1937.Sound(class_3417.field_14865, class_3419.field_15252, 2.0F, 0.8F), world.sounds.get(101));
		assertEquals(class_2398.field_17909, world.particles.get(0).type());
		assertEquals(class_2398.field_11204, world.particles.get(20).type());
		assertEquals(21, world.particles.size());
		assertNull(player.activeHand);
		assertEquals(0, useTime(player));
	}

	@Test
	void releaseEarlyDropsTheChargeAndStaysArmed() {
		class_3218 world = new class_3218();
		class_1657 player = player(world, 2);
		GameHost.hold(world, player, 40);
		// Releasing after 40 of the 101 needed ticks keeps the wand armed, so one more use
		// restarts the charge from zero, and thunder again needs the full 101 ticks.
		wand.method_7840(player.hands[0], world, player, 0);
		player.method_6075();
		use(world, player);
		GameHost.hold(world, player, 100);
		assertFalse(world.thundering);
		GameHost.hold(world, player, 1);
		assertTrue(world.thundering);
	}

	@Test
	void aClientWorldPlaysNothingAndKeepsItsOwnStateBesideTheServer() {
		class_3218 server = new class_3218();
		// Built with true, this anonymous world counts as a client world.
		class_1937 client = new class_1937(true) {};
		class_1657 serverPlayer = player(server, 0), clientPlayer = player(client, 0);
		// Sharing the UUID makes both players the same id, so any state keyed by id alone would
		// leak between the sides.
		clientPlayer.uuid = serverPlayer.uuid;
		for (int i = 0; i < 2; i++) {
			use(client, clientPlayer);
			use(server, serverPlayer);
		}
		// Client ticks run before server ticks, so client charge leaking into server state would
		// bring thunder before the 101st tick.
		for (int tick = 0; tick < 101; tick++) {
			assertFalse(server.thundering);
			GameHost.hold(client, clientPlayer, 1);
			GameHost.hold(server, serverPlayer, 1);
		}
		assertTrue(server.thundering);
		assertTrue(client.sounds.isEmpty());
		// The client player is still charging after 101 ticks, so the client never ran the storm's
		// reset.
		assertEquals(72000, useTime(clientPlayer));
	}

	@Test
	void looksAndFinishing() {
		class_1799 stack = wand.method_7854();
		// The wand's stack must report true from method_7886, and method_7861 must hand back the
		// same stack even with a null user.
		assertTrue(wand.method_7886(stack));
		assertSame(wand, stack.item);
		assertSame(stack, wand.method_7861(stack, new class_3218(), null));
	}

	@Test
	void onlyPlayersChargeAndEachPlayerHasItsOwnState() {
		class_3218 world = new class_3218();
		class_1309 mob = new class_1309() {};
		// A non-player ticking the wand makes no sound and gets no charge state.
		wand.method_7852(world, mob, wand.method_7854(), 0);
		assertTrue(world.sounds.isEmpty());
		assertEquals(0, useTime(mob));
		// One use on one player reads 72000 while a fresh player in the same world reads 0, so the
		// state is per player.
		assertEquals(72000, useTime(player(world, 1)));
		assertEquals(0, useTime(player(world, 0)));
	}
}
