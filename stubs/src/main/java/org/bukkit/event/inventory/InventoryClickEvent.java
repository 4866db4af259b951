// Stand-in for the Bukkit API: slots past the open inventory are the player's own, here empty.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent {
    private final Player who;
    private final int slot;
    private boolean cancelled;

    public InventoryClickEvent(Player who, int slot) {
        this.who = who;
        this.slot = slot;
    }

    public Inventory getInventory() {
        return who.getOpenInventory();
    }

    public Inventory getClickedInventory() {
        // Never null here; Bukkit gives null for a click outside the window.
        return slot < getInventory().getSize() ? getInventory() : new Inventory(36, "");
    }

    public int getSlot() {
        return slot < getInventory().getSize() ? slot : slot - getInventory().getSize();
    }

    public Player getWhoClicked() {
        return who;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
