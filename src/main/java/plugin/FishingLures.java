/*
 * Runs a fishing game in which a lure held in hotbar slot 0 when the cast starts is used up, and a
 * later catch may give the loot item that a random hourly rule pairs with that lure. An Action
 * stored per player carries each cast from the FISHING state to the catch or failure state.
 * Successful catches create or drain Ground areas that lower the catch chance, and the hourly step
 * slowly restores those areas and then removes them.
 */
package plugin;

import java.util.HashMap;
import java.util.Random;
import java.util.Vector;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class FishingLures extends JavaPlugin implements Listener {
	public long lastUpdate = System.currentTimeMillis();
	/**
	 * These lists hold candidate item type ids. The rules map pairs a lure id with a loot id and
	 * starts empty, so no lure counts until the first hourly update.
	 */
	public Vector<Integer> lure = new Vector<Integer>();
	public Vector<Integer> loot = new Vector<Integer>();
	HashMap<Integer, Integer> rules = new HashMap<Integer, Integer>();
	HashMap<Player, Action> actions = new HashMap<Player, Action>();
	Vector<Ground> grounds = new Vector<Ground>();
	Random r = new Random();

	public void onEnable() {// plugin is on

		// Lures
		lure.add(37);
		lure.add(38);
		lure.add(39);
		lure.add(40);
		lure.add(260);
		lure.add(287);
		lure.add(288);
		lure.add(295);
		lure.add(296);
		lure.add(297);
		lure.add(319);
		lure.add(320);
		lure.add(338);
		lure.add(339);
		lure.add(341);
		lure.add(344);
		lure.add(349);
		lure.add(350);
		lure.add(351);
		lure.add(352);
		lure.add(353);
		lure.add(354);
		lure.add(357);
		lure.add(360);
		lure.add(361);
		lure.add(362);
		lure.add(363);
		lure.add(364);
		lure.add(365);
		lure.add(366);
		lure.add(367);
		lure.add(375);

		// Loot

		loot.add(22);
		loot.add(49);
		loot.add(259);
		loot.add(261);
		loot.add(262);
		loot.add(263);
		loot.add(264);
		loot.add(265);
		loot.add(266);
		loot.add(283);
		loot.add(284);
		loot.add(285);
		loot.add(286);
		loot.add(289);
		loot.add(294);
		loot.add(302);
		loot.add(303);
		loot.add(304);
		loot.add(305);
		loot.add(318);
		loot.add(329);
		loot.add(331);
		loot.add(334);
		loot.add(337);
		loot.add(340);
		loot.add(348);
		loot.add(348);
		loot.add(369);
		loot.add(370);
		loot.add(371);
		loot.add(376);
		loot.add(377);
		loot.add(378);
		loot.add(382);
		loot.add(37);
		loot.add(38);
		loot.add(39);
		loot.add(40);
		loot.add(260);
		loot.add(287);
		loot.add(288);
		loot.add(295);
		loot.add(296);
		loot.add(297);
		loot.add(319);
		loot.add(320);
		loot.add(338);
		loot.add(339);
		loot.add(341);
		loot.add(344);
		loot.add(349);
		loot.add(350);
		loot.add(351);
		loot.add(352);
		loot.add(353);
		loot.add(354);
		loot.add(357);
		loot.add(360);
		loot.add(361);
		loot.add(362);
		loot.add(363);
		loot.add(364);
		loot.add(365);
		loot.add(366);
		loot.add(367);
		loot.add(375);

		getServer().getPluginManager().registerEvents(this, this);

	}

	@EventHandler
	public void onPlayerFish(PlayerFishEvent event) {// if fishing

		// had pass one hour?
		if ((lastUpdate + 3600000) < System.currentTimeMillis()) {
			// lure to update
			int currentLure = lure.get(r.nextInt(lure.size()));
			// loot to update
			int currentLoot = loot.get(r.nextInt(loot.size()));
			// update rules
			rules.put(currentLure, currentLoot);

			if (!grounds.isEmpty()) {
				for (int i = 0; i < grounds.size(); i++) {
					Ground g = grounds.get(i);
					if (g != null) {
						// Drained grounds recover: 90 becomes 90+4+1=95, then 95+4+1=100, and a
						// ground that reaches 100 is removed. The i-- stops the loop from skipping
						// the next entry.
						g.percent += ((g.percent / 20) +1);
						if (g.percent >= 100) grounds.remove(i--);
					}
				}
			}
			// change update time
			lastUpdate += 3600000;
		}

		// did the player start fishing?
		if (event.getState() == PlayerFishEvent.State.FISHING) {
			// get the first item
			ItemStack item = event.getPlayer().getInventory().getItem(0);

			// is the item not Null?
			if (item != null) {

				// is it a lure?
				int id = item.getTypeId();
				if (rules.containsKey(id)) {
					// Outside every ground the chance stays 100. Where grounds overlap, the last
					// one in the list that contains the player wins.
					int percent = 100;
					//is it a bad ground?
					if (!grounds.isEmpty()) {
						for (int i = 0; i < grounds.size(); i++) {
							Ground g = grounds.get(i);
							if (g != null) {
								if (g.isInside(
										(int) event.getPlayer().getLocation()
												.getX(), (int) event
												.getPlayer().getLocation()
												.getZ()))
									percent = g.percent;
							}
						}
					}

					// add this players action to the fishing "database"
					actions.put(event.getPlayer(), new Action(id, rules.get(id),
							event.getPlayer(), percent));
					// The lure is taken now, so the failure branch below has to give it back.
					actions.get(event.getPlayer()).removeLure();
				}
			}
		}

		// did the player caught a fish?
		if (event.getState() == PlayerFishEvent.State.CAUGHT_FISH) {
			// perCalc is 10000/percent, and the roll succeeds on 0..100. Percent 100 gives
			// nextInt(100), which always succeeds; percent 50 gives 101 of 200 values, about 50%.
			// Checking containsKey before nextInt keeps a perCalc of 0 from reaching it.
			int perCalc = actions.containsKey(event.getPlayer())
					? 100 * 100 / actions.get(event.getPlayer()).percent : 0;
			if (actions.containsKey(event.getPlayer())
					&& r.nextInt(perCalc) <= 100) {//success

				// A full-chance catch creates a new ground around the player. Otherwise each
				// ground containing the player loses a tenth, for example 90 becomes 81.
				if (actions.get(event.getPlayer()).percent != 100){
					for (int i=0;i<grounds.size();i++){
						Ground g = grounds.get(i);
						if (g != null){
							if (g.isInside((int) event.getPlayer().getLocation()
											.getX(), (int) event
											.getPlayer().getLocation()
											.getZ()))
								g.percent -= (g.percent/10);
						}
					}
					
				}else {
					grounds.add(new Ground((int)event.getPlayer().getLocation().getX(),(int)event.getPlayer().getLocation().getZ()));
				}
				
				actions.get(event.getPlayer()).addLoot();
				// A lost roll leaves the action in place, so a later failure state can still
				// refund the lure.
				actions.remove(event.getPlayer());
			}
			
		}

		// did the player didn't successed fishing?
		if (event.getState() == PlayerFishEvent.State.CAUGHT_ENTITY
				|| event.getState() == PlayerFishEvent.State.FAILED_ATTEMPT
				|| event.getState() == PlayerFishEvent.State.IN_GROUND) {
			// A cast that ends without a fish returns its lure once, because the action is then
			// removed.
			Action a = actions.get(event.getPlayer());
			if (a != null) {
				a.addLure();
				actions.remove(event.getPlayer());
			}
		}
	}
}
