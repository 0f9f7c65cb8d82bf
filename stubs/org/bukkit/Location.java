// Stand-in for the Minecraft server's API: where a player stands (height is not used).
package org.bukkit;

public class Location {

	double x;
	double z;

	public Location(double x, double z) {
		this.x = x;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getZ() {
		return z;
	}
}
