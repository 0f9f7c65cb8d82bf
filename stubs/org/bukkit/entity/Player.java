// Stand-in for the Minecraft server's API: a player with an inventory and a place.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.PlayerInventory;

public class Player {

	PlayerInventory inventory = new PlayerInventory();
	Location location = new Location(0, 0);

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location to) {
		location = to;
	}

	/**
	 * Sends the inventory to the game client; there is no client here.
	 */
	public void updateInventory() {
	}
}
