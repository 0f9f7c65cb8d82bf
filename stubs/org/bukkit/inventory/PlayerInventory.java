// Stand-in for the Minecraft server's API: 36 slots, slot 0 the first of the hotbar.
package org.bukkit.inventory;

public class PlayerInventory {

	ItemStack[] slots = new ItemStack[36];

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	/**
	 * A stack whose amount is below 1 leaves the slot empty.
	 */
	public void setItem(int slot, ItemStack item) {
		slots[slot] = item != null && item.amount >= 1 ? item : null;
	}

	/**
	 * Tops up a stack of the same id while it stays at 64 or less, else takes the first empty slot;
	 * with neither the item is lost.
	 */
	public void addItem(ItemStack item) {
		// Unlike Bukkit, leftovers are neither split across slots nor returned.
		for (ItemStack s : slots) {
			if (s != null && s.type == item.type && s.amount + item.amount <= 64) {
				s.amount += item.amount;
				return;
			}
		}
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] == null) {
				slots[i] = item;
				return;
			}
		}
	}
}
