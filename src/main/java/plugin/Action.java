/*
 * Holds one player's pending cast: the lure type taken from hotbar slot 0, the loot type that lure
 * maps to, and the catch chance. Its methods change that player's inventory to take the lure,
 * return it, or give the loot.
 */
package plugin;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Action {
	
	public int lure;
	public int loot;
	public int percent;
	Player player;
	
	public void removeLure() {
		ItemStack item = player.getInventory().getItem(0);
		if (item != null) {
			// Takes one item from slot 0, the same slot the lure was read from when the cast
			// began.
			item.setAmount(item.getAmount() - 1);
			player.getInventory().setItem(0, item);
			player.updateInventory();
		}
	}
	
	public void addLure() {
		ItemStack item = new ItemStack(lure,1);
		player.getInventory().addItem(item);
		player.updateInventory();
	}
	
	public void addLoot() {
		ItemStack item = new ItemStack(loot,1);
		player.getInventory().addItem(item);
		player.updateInventory();
	}
	
	Action (int lure, int loot, Player player, int percent) {
		this.lure = lure;
		this.loot = loot;
		this.player = player;
		this.percent = percent;
	}

}
