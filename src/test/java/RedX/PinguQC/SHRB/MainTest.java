/*
 * Drives the built plugin jar end to end through ConsoleServer. Each test writes config.yml,
 * copies the jar named by the jar system property into a temporary plugins folder and loads it,
 * then types console lines. It then checks the printed lines in server.out, a player's info line,
 * or the files the plugin wrote. The update tests first start a local update server so the
 * configured UpdateURL can reach it. After each test the server stops, and no printed line may
 * mention an internal error.
 */
package RedX.PinguQC.SHRB;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;

import com.sun.net.httpserver.*;

import stubs.*;

class MainTest {
	@TempDir
	Path dir;
	ConsoleServer server;
	/**
	 * This stays 1 unless updates() ran first, and no server these tests start listens there, so
	 * the plugin's update check fails.
	 */
	int updatePort = 1;

	/**
	 * Call this before run(), and after updates(), since UpdateURL is written only once, here.
	 * plugins/SHRB must match the data folder the loader derives from the jar's folder and the
	 * plugin's name.
	 */
	Path start(String config) throws Exception {
		Path data = Files.createDirectories(dir.resolve("plugins/SHRB"));
		Files.writeString(data.resolve("config.yml"), "UpdateURL: http://127.0.0.1:" + updatePort + "/files?projectIds=\n" + config);
		server = new ConsoleServer();
		server.load(Files.copy(Path.of(System.getProperty("jar")), dir.resolve("plugins/SHRB.jar")).toFile());
		return data;
	}

	/**
	 * Puts a one-byte file with the given name under the served folder, starts the server on a
	 * free port (port 0) and keeps that port for start().
	 */
	HttpServer updates(String jar) throws Exception {
		Files.write(Files.createDirectories(dir.resolve("files/284656")).resolve(jar), new byte[] { 1 });
		HttpServer update = UpdateServer.start(0, dir.resolve("files").toFile());
		updatePort = update.getAddress().getPort();
		return update;
	}

	void run(String... lines) throws Exception {
		for (String line : lines) server.run(line);
	}

	/**
	 * Each line must equal a whole printed line, colour codes and [name] prefix included; a
	 * substring does not match.
	 */
	void assertOut(String... lines) {
		for (String line : lines) assertTrue(server.out.contains(line), line + " not in " + server.out);
	}

	/**
	 * The last printed line is the info line that was just asked for.
	 */
	void assertInfo(String name, String part) throws Exception {
		run("info " + name);
		String info = server.out.get(server.out.size() - 1);
		assertTrue(info.startsWith(name + ": ") && info.contains(part), info);
	}

	@AfterEach
	void stop() throws Exception {
		server.stop();
		assertFalse(server.out.toString().contains("internal error"), server.out.toString());
	}

	@Test
	void startEnablesWithoutUpdateServer() throws Exception {
		Path data = start("");
		run("/shrb check");
		assertTrue(Files.exists(data.resolve("data.yml")));
		assertOut("§6-----[SHRB]-----", "[CONSOLE] §cCould not reach the update server!");
	}

	@Test
	void broadcastsWalkTheListFromLastToFirst() throws Exception {
		start("Cooldown: 1\nPrefix: '&6P'\nBroadcasts: [one, two]\nSuffix: S\n");
		// Cooldown 1 must yield three rounds within the 2.5 s sleep; lines printed after the first
		// nine are not compared.
		Thread.sleep(2500);
		assertEquals(List.of("§6P", "two", "S", "§6P", "one", "S", "§6P", "two", "S"), server.out.subList(0, 9));
	}

	@Test
	void joinShowsTheJoinersMessageSetsHealthAndWelcomes() throws Exception {
		start("enable-j-l-message: true\nJMessage: '%player% hi'\nHealth: 30\nServerName: Test\n");
		run("op Bob", "join Bob", "join Ann");
		assertOut("Bob hi", "Ann hi", "[Bob] §aWelcome back Staff member", "[Ann] §aWelcome To Test");
		// 30.0/30.0 needs both health and its maximum set, because ConsolePlayer only lowers
		// health when the maximum changes.
		assertInfo("Ann", "health 30.0/30.0");
	}

	@Test
	void firstJoinIsBroadcastOnceAndRecorded() throws Exception {
		Path data = start("FirstJoinBroadcast: New\n");
		// ConsoleServer treats Bob as having played before from his second join on, so New must be
		// broadcast only once.
		run("join Bob", "quit Bob", "join Bob");
		assertEquals(1, server.out.stream().filter("New"::equals).count());
		assertTrue(Files.readString(data.resolve("data.yml")).contains("FirstJoinBob:"));
	}

	@Test
	void quitMessageNamesTheLeaverOnlyWhenThePermissionCheckPasses() throws Exception {
		start("LMessage: '%player% bye'\n");
		// ConsolePlayer grants permissions to operators only, so Bob's leaving is named and Ann's
		// is not.
		run("op Bob", "join Ann", "join Bob", "quit Ann", "join Cid", "quit Bob");
		assertOut("Bob bye");
		assertFalse(server.out.contains("Ann bye"));
	}

	@Test
	void badWordIsCancelledAndReported() throws Exception {
		start("Badwords: [darn]\nSwearMSG: Hush\n");
		run("join Bob", "Bob: oh darn", "Bob: hello");
		assertOut("[Bob] §cHush", "§cOh God! §eBob§c Said A Badword!!!!", "<Bob> hello");
		assertFalse(server.out.contains("<Bob> oh darn"));
	}

	@Test
	void healHealsSelfOrTargetAndRefusesTwoArguments() throws Exception {
		start("");
		// hurt sets health and then food. /heal Zed is checked only by stop() finding no internal
		// error.
		run("join Bob", "join Ann", "hurt Bob 5 3", "hurt Ann 1 1", "Bob: /heal", "/heal Ann", "Bob: /heal Ann Bob", "Bob: /heal Zed");
		assertInfo("Bob", "health 20.0/20.0, food 20");
		assertInfo("Ann", "health 20.0/20.0, food 20");
		assertOut("[Ann] §aYou Have Been Healed By CONSOLE", "[Bob] §cIvalid Usage, Usage: /heal [target]");
	}

	@Test
	void headGivesOpsANamedSkull() throws Exception {
		start("");
		run("op Bob", "join Bob", "join Ann", "Bob: /head Ann", "Ann: /head", "Bob: /head Zed");
		assertInfo("Bob", "items [1 SKULL_ITEM:3 named §aAnn's Head owner Ann]");
		// Ann is not an operator, so her /head must give her nothing.
		assertInfo("Ann", "items []");
	}

	@Test
	void profileShowsAPlayerOrSaysWhatIsWrong() throws Exception {
		start("");
		run("join Bob", "hurt Bob 7 9", "Bob: /profile Bob", "/profile", "Bob: /profile Zed");
		assertOut("[Bob] §bName: Bob, DisplayName: Bob§b Is OP: false, Health: 7.0, Food: 9, Is Banned: false",
				"[CONSOLE] §cYou Must Enter A Player's Name", "[Bob] §cYou Must Enter A Valid Player Name");
	}

	@Test
	void vanishHidesFromEveryoneAndLaterJoinersUntilToggledOrGone() throws Exception {
		start("");
		// Cid joins after the vanish, so later joiners must hide Bob too.
		run("op Bob", "join Bob", "join Ann", "Bob: /vanish", "Bob: /vanish Zed", "join Cid");
		assertInfo("Ann", "hides [Bob]");
		assertInfo("Cid", "hides [Bob]");
		run("Bob: /vanish");
		assertInfo("Ann", "hides []");
		// Bob vanishes again and then leaves, so Dan, who joins afterwards, must hide no one.
		run("Bob: /vanish", "quit Bob", "join Dan");
		assertInfo("Dan", "hides []");
	}

	@Test
	void warpsAreSetUsedAndDeleted() throws Exception {
		Path data = start("");
		// Bob moves to nether before /setwarp and back to world before /warp, so the warp must
		// restore the world as well as the coordinates.
		run("op Bob", "join Bob", "move Bob nether 1 2 3", "Bob: /setwarp home", "move Bob world 0 0 0", "Bob: /warp home");
		assertInfo("Bob", "at nether 1.0 2.0 3.0");
		assertTrue(Files.readString(data.resolve("data.yml")).contains("world: nether"));
		run("Bob: /delwarp home", "Bob: /warp home", "Bob: /warp");
		assertFalse(Files.readString(data.resolve("data.yml")).contains("home"));
		assertOut("[Bob] §cWarp home does not exist!", "[Bob] §cPlease specify a name!");
	}

	@Test
	void nickSetsAndResetsNames() throws Exception {
		start("DNPList: true\n");
		run("join Bob", "join Ann", "Bob: /nick &cBobby", "/nick &9Annie Ann", "Bob: /nick N Zed", "Bob: /nick off Zed");
		assertInfo("Bob", "display name §cBobby§r, list name §cBobby§r");
		assertInfo("Ann", "display name §9Annie§r, list name §9Annie§r");
		run("Bob: /nick off", "/nick off Ann");
		// The trailing commas pin exact names, because info() follows both the display name and
		// the list name with a comma.
		assertInfo("Bob", "display name Bob, list name Bob§r");
		assertInfo("Ann", "display name Ann§r, list name Ann,");
	}

	@Test
	void helpGoesToTheSenderOnly() throws Exception {
		start("");
		run("join Bob", "join Ann", "Bob: /shrb");
		assertOut("[Bob] §cSub-Commands: reload, check, disable");
		// The same text without Bob's prefix would show that the message went to everyone.
		assertFalse(server.out.contains("§cSub-Commands: reload, check, disable"));
	}

	@Test
	void reloadReadsTheEditedConfig() throws Exception {
		Path data = start("enable-j-l-message: true\nServerName: Old\n");
		// The rewritten file drops UpdateURL, and Welcome To New comes only from the reloaded
		// values.
		Files.writeString(data.resolve("config.yml"), "enable-j-l-message: true\nServerName: New\n");
		run("/shrb reload", "join Bob");
		assertOut("[CONSOLE] §aReloaded!", "[Bob] §aWelcome To New");
	}

	@Test
	void updateOnStartDownloadsANewerVersion() throws Exception {
		updates("SHRB v2.0.jar");
		start("");
		assertTrue(Files.exists(dir.resolve("plugins/update/SHRB.jar")));
	}

	@Test
	void checkTellsWhatTheUpdateServerHasWithoutDownloading() throws Exception {
		HttpServer update = updates("SHRB v1.0.jar");
		start("");
		run("/shrb check");
		// The newer file appears while the plugin is running; neither the startup check nor either
		// /shrb check may create the update folder.
		Files.write(dir.resolve("files/284656/SHRB v2.0.jar"), new byte[] { 2 });
		run("/shrb check");
		update.stop(0);
		assertOut("[CONSOLE] §aSHRB is up to date!", "[CONSOLE] §aA new version is available: SHRB v2.0");
		assertFalse(Files.exists(dir.resolve("plugins/update")));
	}

	@Test
	void disableStopsThePluginsCommands() throws Exception {
		start("");
		// Once the plugin is disabled, ConsoleServer finds no plugin command, so /heal gets the
		// unknown-command reply.
		run("join Bob", "/shrb disable", "Bob: /heal");
		assertOut("[CONSOLE] §cSHRB Has Been Disabled!", "[Bob] Unknown command. Type \"/help\" for help.");
	}

	@Test
	void maintenanceModeKicksPlayersOffTheWhitelist() throws Exception {
		Path data = start("");
		// Whitelisted Ann must stay online, while Cid is kicked and removed from the online list.
		run("op Bob", "join Bob", "Bob: /mmode", "/mmode on", "whitelist Ann", "join Ann", "join Cid");
		assertTrue(Files.readString(data.resolve("config.yml")).contains("MaintenanceMode: true"));
		assertOut("Cid was kicked: The server is in maintenance, come back later!");
		assertNotNull(server.getPlayer("Ann"));
		assertNull(server.getPlayer("Cid"));
	}
}
