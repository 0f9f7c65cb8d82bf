// Stand-in for the Minecraft server's API: an amount of one item id.
package org.bukkit.inventory;

public class ItemStack {

	int type;
	int amount;

	public ItemStack(int type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public int getTypeId() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}
}
