/*
 * Tests the fishing plug-in through the server stub, one player at a time. Before each test the
 * plug-in is loaded and enabled afresh, and its random source is swapped for one that always rolls
 * the lowest or highest value. Each test then fires rod states and checks the inventory and the
 * plug-in's lure, loot, rules, grounds and actions. A catch or failure only counts after a FISHING
 * cast.
 */
package plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerFishEvent.State;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.Before;
import org.junit.Test;

public class FishingLuresTest {

	Server server = new Server();
	FishingLures plugin;
	Player player = new Player();
	PlayerInventory inventory = player.getInventory();
	boolean highRoll;
	/**
	 * With highRoll false every roll is 0; with it true nextInt(32) gives 31, so picks land on the
	 * first or last entry of a list.
	 */
	Random dice = new Random() {
		public int nextInt(int bound) {
			return highRoll ? bound - 1 : 0;
		}
	};

	@Before
	public void load() throws Exception {
		plugin = (FishingLures) server.loadPlugin();
		// Set after loadPlugin, which has already run onEnable, so only rolls made by later events
		// use this source.
		plugin.r = dice;
	}

	void fire(State state) throws Exception {
		server.getPluginManager().callEvent(new PlayerFishEvent(player, state));
	}

	void hold(int id, int amount) {
		inventory.setItem(0, new ItemStack(id, amount));
	}

	@Test
	public void enable() throws Exception {
		assertEquals(32, plugin.lure.size());
		assertEquals(66, plugin.loot.size());
		// One millisecond past an hour, so the next event of any state is due an hourly update.
		plugin.lastUpdate -= 3600001;
		fire(State.IN_GROUND);
		assertEquals(1, plugin.rules.size());
	}

	@Test
	public void hourlyUpdate() throws Exception {
		// After the update only the first ground, at 95, is expected to remain.
		for (int percent : new int[] { 95, 95, 90 }) {
			Ground g = new Ground(0, 0);
			g.percent = percent;
			plugin.grounds.add(g);
		}
		long last = plugin.lastUpdate - 3600001;
		plugin.lastUpdate = last;
		fire(State.FISHING);
		assertEquals(1, plugin.rules.size());
		int lure = plugin.rules.keySet().iterator().next();
		assertTrue(plugin.lure.contains(lure) && plugin.loot.contains(plugin.rules.get(lure)));
		assertEquals(last + 3600000, plugin.lastUpdate);
		assertEquals(1, plugin.grounds.size());
		assertEquals(95, plugin.grounds.get(0).percent);
	}

	@Test
	public void hourlyUpdatePicksFromWholeLists() throws Exception {
		highRoll = true;
		plugin.lastUpdate -= 3600001;
		fire(State.FISHING);
		// The highest rolls pick the last lure and the last loot, both expected to be 375.
		assertEquals(Integer.valueOf(375), plugin.rules.get(375));
	}

	@Test
	public void cast() throws Exception {
		plugin.rules.put(260, 264);
		hold(260, 3);
		fire(State.FISHING);
		assertEquals(2, inventory.getItem(0).getAmount());
		assertEquals(264, plugin.actions.get(player).loot);
		// Id 1 has no rule, so the cast leaves the stack at 3.
		hold(1, 3);
		fire(State.FISHING);
		assertEquals(3, inventory.getItem(0).getAmount());
		inventory.setItem(0, null);
		fire(State.FISHING);
		assertNull(inventory.getItem(0));
	}

	@Test
	public void catchPaysLootAndFishesOutTheSpot() throws Exception {
		plugin.rules.put(260, 264);
		hold(260, 3);
		// No cast came first, so nothing is paid.
		fire(State.CAUGHT_FISH);
		assertNull(inventory.getItem(1));
		fire(State.FISHING);
		fire(State.CAUGHT_FISH);
		assertEquals(264, inventory.getItem(1).getTypeId());
		Ground g = plugin.grounds.get(0);
		assertEquals(90, g.percent);
		assertTrue(g.isInside(10, -10));
		assertFalse(g.isInside(11, 0));
		// The second catch at (5, 5) is still inside, taking 90 to 81.
		player.teleport(new Location(5, 5));
		fire(State.FISHING);
		fire(State.CAUGHT_FISH);
		assertEquals(81, g.percent);
		assertEquals(2, inventory.getItem(1).getAmount());
		// With high rolls a catch pays nothing and leaves the percent unchanged.
		highRoll = true;
		fire(State.FISHING);
		fire(State.CAUGHT_FISH);
		assertEquals(81, g.percent);
		assertEquals(2, inventory.getItem(1).getAmount());
	}

	@Test
	public void failedCastGivesTheLureBack() throws Exception {
		plugin.rules.put(260, 264);
		for (State state : new State[] { State.FAILED_ATTEMPT, State.IN_GROUND, State.CAUGHT_ENTITY }) {
			hold(260, 3);
			fire(State.FISHING);
			fire(state);
			// The state fires twice, but the lure comes back only once, leaving 3.
			fire(state);
			assertEquals(3, inventory.getItem(0).getAmount());
		}
		hold(260, 1);
		fire(State.FISHING);
		assertNull(inventory.getItem(0));
		// The cast took the only lure and emptied the slot; the failure refills it with one.
		fire(State.FAILED_ATTEMPT);
		assertEquals(1, inventory.getItem(0).getAmount());
	}
}
