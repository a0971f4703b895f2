package de.bw2801.plugins.easygmchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

/** Loads the plug-in from plugin.yml through the stand-in server and types commands as players. */
public class EasygmchangeTest {
	private static final String NO_PERMISSION = "You don't have permissions to do that.";

	private Server server;
	private Player steve;
	private Player alex;

	/**
	 * Runs before every test, so each test gets new players with empty message lists.
	 */
	@Before
	public void load() throws Exception {
		// Steve gets both permissions; Alex has no "=" and so an empty permission set.
		server = new Server("Steve=cgm.change,cgm.change.other", "Alex");
		server.load();
		steve = server.getPlayer("Steve");
		alex = server.getPlayer("Alex");
	}

	@Test
	public void gmSetsOwnMode() {
		assertTrue(server.dispatch("Steve gm 1"));
		assertEquals(GameMode.CREATIVE, steve.getGameMode());
		assertTrue(server.dispatch("Steve gm 0"));
		assertEquals(GameMode.SURVIVAL, steve.getGameMode());
	}

	@Test
	public void gmSetsAnotherPlayersModeWithoutUsage() {
		assertTrue(server.dispatch("Steve gm Alex 1"));
		assertEquals(GameMode.CREATIVE, alex.getGameMode());
		// Exactly one message shows no usage line followed, as dispatch sends it only after
		// onCommand returns false.
		assertEquals(1, steve.getMessages().size());
		assertTrue(steve.getMessages().get(0).startsWith("You changed "));
	}

	@Test
	public void withoutPermissionNoModeChanges() {
		server.dispatch("Alex gm 1");
		server.dispatch("Alex gm Steve 1");
		// The console prints to standard output, so only its return value and the unchanged modes
		// are checked.
		assertTrue(server.dispatch("console gm Steve 1"));
		assertEquals(GameMode.SURVIVAL, alex.getGameMode());
		assertEquals(GameMode.SURVIVAL, steve.getGameMode());
		assertEquals(Arrays.asList(NO_PERMISSION, NO_PERMISSION), alex.getMessages());
	}

	@Test
	public void unknownNumberOrPlayerIsReported() {
		server.dispatch("Steve gm 5");
		server.dispatch("Steve gm Alex 5");
		server.dispatch("Steve gm Bob 0");
		List<String> messages = steve.getMessages();
		assertEquals(3, messages.size());
		// The one-argument and two-argument forms word this error differently ("this number"
		// against "the number").
		assertTrue(messages.get(0).startsWith("There is no gamemode with this number "));
		assertTrue(messages.get(1).startsWith("There is no gamemode with the number "));
		assertTrue(messages.get(2).startsWith("There is no player with the name "));
		assertEquals(GameMode.SURVIVAL, alex.getGameMode());
	}

	@Test
	public void otherArgumentCountShowsUsage() {
		// With no arguments onCommand returns false, so the server sends the usage text with
		// <command> replaced by "gm".
		assertFalse(server.dispatch("Steve gm"));
		assertEquals(Arrays.asList("/gm <0|1> or /gm <player> <0|1>"), steve.getMessages());
	}
}
