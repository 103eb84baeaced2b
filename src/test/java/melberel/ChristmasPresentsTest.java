/*
 * Drives the plug-in through the stub server, feeding it text lines and capturing what it prints,
 * then checks the messages and the config.yml written under a JUnit temporary folder. Most tests
 * go through run, which replays lines as console commands, player commands or player moves. Others
 * call enable to write a config file first and start a plug-in directly. Each test gets a fresh
 * folder, so no config file exists unless enable or an earlier run in the same test wrote one.
 */
package melberel;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

public class ChristmasPresentsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Swaps System.out for a UTF-8 buffer so that everything the stubs print becomes the return
	 * value; the finally block puts the console back even when the server throws.
	 */
	private String run(String... lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			new Server().run(folder.getRoot(), new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		} finally {
			System.setOut(console);
		}
		return out.toString("UTF-8");
	}

	private File file() {
		return new File(folder.getRoot(), "ChristmasPresents/config.yml");
	}

	private Object config(String key) throws Exception {
		return new Yaml().<Map<String, Object>>load(new String(Files.readAllBytes(file().toPath()))).get(key);
	}

	/**
	 * Writes the given YAML before the plug-in starts, so onEnable finds an existing file; the
	 * plug-in comes back without any input loop, and the caller drives it directly.
	 */
	private ChristmasPresents enable(String yaml) throws Exception {
		file().getParentFile().mkdirs();
		Files.write(file().toPath(), yaml.getBytes());
		ChristmasPresents plugin = new ChristmasPresents();
		plugin.init(new Server(), "ChristmasPresents", file().getParentFile());
		plugin.onEnable();
		return plugin;
	}

	@Test
	public void enableSeedsTheListOnceAndReadsTheBundledChance() throws Exception {
		run();
		assertEquals(asList(89, 11), config("PossibleContents"));
		// The file sets no Chance, so the 5 comes from the bundled defaults, and the next assert
		// expects the written list to stay exactly as given.
		assertEquals(5, enable("PossibleContents: [264]\n").getConfig().getInt("Chance"));
		assertEquals(asList(264), config("PossibleContents"));
	}

	@Test
	public void moveHidesAChestOfListedItems() throws Exception {
		String said = run("christmas chance 1000", "Alice move", "Bartholomew move");
		assertTrue(said.matches("(?s).*(\\[(Alice|Bartholomew)] [^\n]+Merry[^\n]+\n[^\n]+GLOWSTONE\n){2}(.*is now CHEST){2}.*Chest gets .*"));
		assertTrue(said.contains("Chest title: \u00A74Alice's Christmas Present"));
		assertTrue(said.contains("Chest title: \u00A74Bartholomew's Present"));
		// Strips every chest line naming a listed item with an amount from 1 to 64; any chest line
		// left over means another item or amount was given.
		assertFalse(said.replaceAll("Chest gets (GLOWSTONE|STATIONARY_LAVA) x ([1-9]|[1-5]\\d|6[0-4])\n", "").contains("Chest gets"));
	}

	@Test
	public void onlyOperatorsGetTheCommandList() throws Exception {
		String version = "[Bob] \u00A74[Christmas] \u00A7aBy SnowyBuilder[FrostyCoder] Version: 1.0.0\n";
		String said = run("op Alice", "Alice /christmas", "Bob /christmas", "Bob /christmas chance 7");
		// Only the operator gets the usage list; each of Bob's two commands, including chance 7,
		// answers with just the version line, and no Chance key is stored.
		assertTrue(said.endsWith("[Alice] \u00A74/christmas removeitem [id]\n" + version + version));
		assertNull(config("Chance"));
	}

	@Test
	public void itemlistNamesEachId() throws Exception {
		assertTrue(run("christmas itemlist").contains("GLOWSTONE Item ID: 89\n\u00A7aItem Name: STATIONARY_LAVA Item ID: 11"));
	}

	@Test
	public void chanceIsStoredAndChance1CanGive() throws Exception {
		// With 20000 moves at chance 1, the test expects at least one present to be given.
		assertTrue(run("christmas chance 1", String.join("\n", Collections.nCopies(20000, "Alice move"))).contains("Merry"));
		assertEquals(1, config("Chance"));
	}

	@Test
	public void reloadReadsTheEditedFile() throws Exception {
		ChristmasPresents plugin = enable("PossibleContents: [89]\n");
		Files.write(file().toPath(), "PossibleContents: [264]\n".getBytes());
		assertTrue(plugin.onCommand(new CommandSender("CONSOLE", true), new Command("christmas"), "christmas", new String[] {"reload"}));
		assertEquals(asList(264), plugin.getConfig().getList("PossibleContents"));
	}

	@Test
	public void additemAddsTheId() throws Exception {
		assertTrue(run("christmas additem 264").contains("Added DIAMOND."));
		assertEquals(asList(89, 11, 264), config("PossibleContents"));
	}

	@Test
	public void removeitemRemovesTheId() throws Exception {
		assertTrue(run("christmas removeitem 89").contains("Removed GLOWSTONE."));
		assertEquals(asList(11), config("PossibleContents"));
	}

	@Test
	public void refusedChangesLeaveTheConfigAndChanceOver1000Becomes5() throws Exception {
		enable("Chance: 2000\nPossibleContents: [89, 11]\n");
		// A stored Chance of 2000 gives no present here, and the file holds 5 afterwards.
		assertFalse(run("Alice move").contains("Merry"));
		assertEquals(5, config("Chance"));
		String said = run("christmas additem 89", "christmas additem 9999", "christmas removeitem 264", "christmas chance 7", "christmas chance 2000");
		assertTrue(said.contains("GLOWSTONE was already on the list"));
		// 9999 is not among the stub Material values, so the item name prints as null.
		assertTrue(said.contains("null was already on the list / it is not a valid item!"));
		assertTrue(said.contains("DIAMOND was not a possible item."));
		// The last command, chance 2000, is answered with 5, and 5 is what stays stored.
		assertTrue(said.endsWith("Set chance to 5%\n"));
		assertEquals(asList(89, 11), config("PossibleContents"));
		assertEquals(5, config("Chance"));
	}
}
