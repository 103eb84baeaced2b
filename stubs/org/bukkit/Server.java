// Stands in for the game server: loads the plug-in, then plays the lines of standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World();
	private final Map<String, Player> players = new HashMap<String, Player>();

	public static void main(String[] args) throws Exception {
		new Server().run(new File("plugins"), System.in);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	private Player player(String name) {
		if (!players.containsKey(name)) {
			players.put(name, new Player(name, world));
		}
		return players.get(name);
	}

	@SuppressWarnings("unchecked")
	public void run(File pluginsFolder, InputStream input) throws Exception {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) description.get("commands");
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(this, name, new File(pluginsFolder, name));
		plugin.onEnable();
		CommandSender console = new CommandSender("CONSOLE", true);
		BufferedReader reader = new BufferedReader(new InputStreamReader(input));
		for (String line = reader.readLine(); line != null; line = reader.readLine()) {
			String[] words = line.trim().split(" +");
			if (words.length == 2 && words[0].equals("op")) {
				player(words[1]).setOp(true);
				continue;
			}
			if (words.length == 2 && words[1].equals("move")) {
				pluginManager.callEvent(new PlayerMoveEvent(player(words[0])));
				continue;
			}
			CommandSender sender = console;
			if (words.length > 1 && words[1].startsWith("/")) {
				sender = player(words[0]);
				words = Arrays.copyOfRange(words, 1, words.length);
				words[0] = words[0].substring(1);
			}
			try {
				// Unlike Bukkit, which checks the permission a command declares in plugin.yml
				// before calling onCommand, this stub passes each known command straight to the
				// plug-in.
				if (!commands.containsKey(words[0])) {
					sender.sendMessage("Unknown command");
				} else if (!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) {
					// The usage text is sent as written; Bukkit would replace <command> in it with
					// the label.
					sender.sendMessage(commands.get(words[0]).get("usage"));
				}
			} catch (Throwable e) {
				sender.sendMessage("An internal error occurred while attempting to perform this command");
				e.printStackTrace();
			}
		}
		scheduler.shutdown();
		scheduler.awaitTermination(1, TimeUnit.MINUTES);
	}
}
