/*
 * A square area 21 blocks wide on X and Z with inclusive bounds, centred where a fish was caught.
 * Its percent lowers the catch chance for casts inside it.
 */
package plugin;

public class Ground {

	int fromX;
	int toX;
	int fromZ;
	int toZ;
	int percent;

	public boolean isInside(int x, int z) {
		if (x >= fromX && x <= toX && z >= fromZ && z <= toZ)
			return true;
		return false;
	}

	public Ground(int x, int z) {
		fromX = x - 10;
		toX = x + 10;
		fromZ = z - 10;
		toZ = z + 10;
		percent = 90;
	}

}
