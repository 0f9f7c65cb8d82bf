// Stand-in for the Minecraft server: loads the plug-in that plugin.yml names and, from main, runs it
// for one player from typed lines.
package org.bukkit;

import java.lang.reflect.Field;
import java.util.Properties;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Creates the class under main: in plugin.yml, hands it this server and enables it.
	 */
	public JavaPlugin loadPlugin() throws Exception {
		Properties yml = new Properties();
		// plugin.yml is read as Properties, so only flat "key: value" lines work, unlike Bukkit,
		// which parses YAML.
		yml.load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
		plugin.init(this);
		plugin.onEnable();
		return plugin;
	}

	/**
	 * Reads "hold ID AMOUNT", "move X Z", "hour" or a fishing state's name a line, and after each
	 * prints its first word and the inventory as slot:amount x id.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		JavaPlugin plugin = server.loadPlugin();
		Player player = new Player();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] w = in.nextLine().trim().split(" +");
			if (w[0].equals("hold")) {
				player.getInventory().setItem(0, new ItemStack(Integer.parseInt(w[1]), Integer.parseInt(w[2])));
			} else if (w[0].equals("move")) {
				player.teleport(new Location(Double.parseDouble(w[1]), Double.parseDouble(w[2])));
			} else if (w[0].equals("hour")) {
				// The plug-in reads the clock itself, so its last update is moved back an hour.
				Field last = plugin.getClass().getField("lastUpdate");
				last.setLong(plugin, last.getLong(plugin) - 3600000);
			} else {
				server.getPluginManager().callEvent(new PlayerFishEvent(player, PlayerFishEvent.State.valueOf(w[0])));
			}
			String line = w[0];
			for (int i = 0; i < 36; i++) {
				ItemStack s = player.getInventory().getItem(i);
				if (s != null)
					line += " " + i + ":" + s.getAmount() + "x" + s.getTypeId();
			}
			System.out.println(line);
		}
	}
}
