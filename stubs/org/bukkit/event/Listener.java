// Stand-in for the Minecraft server's API: marks a class whose @EventHandler methods take events.
package org.bukkit.event;

public interface Listener {
}
