// Stand-in for the Minecraft server's API: the base of a plug-in that the server loads.
package org.bukkit.plugin.java;

import org.bukkit.Server;

public class JavaPlugin {

	Server server;

	/**
	 * Hands the plug-in the server that loaded it, before onEnable.
	 */
	public final void init(Server server) {
		this.server = server;
	}

	public Server getServer() {
		return server;
	}

	public void onEnable() {
	}
}
