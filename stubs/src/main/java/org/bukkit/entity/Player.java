// Stand-in for the Bukkit API: what a player is told or shown is printed.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Player extends CommandSender {
    private final InetSocketAddress address;
    private Inventory open;

    public Player(String name, String ip, List<String> permissions) {
        super(name, permissions);
        // The address stays unresolved with a fixed port, so getAddress().getAddress() is null
        // here, unlike for a real player.
        address = InetSocketAddress.createUnresolved(ip, 25565);
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(getName().getBytes());
    }

    public InetSocketAddress getAddress() {
        return address;
    }

    public Inventory getOpenInventory() {
        return open;
    }

    public void openInventory(Inventory inventory) {
        open = inventory;
        System.out.println(getName() + " opens " + inventory.getName());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item == null)
                continue;
            ItemMeta meta = item.getItemMeta();
            String line = "  " + slot + " " + item.getType() + " " + meta.getDisplayName();
            for (String lore : meta.getLore())
                line += " | " + lore;
            System.out.println(line + (meta.hasEnchants() ? " [glow]" : ""));
        }
    }
}
