/*
 * Builds the two chest menus and handles clicks in them. Clicks are matched to a menu by inventory
 * title and to an item by display name, both compared with config text after & becomes §. A toggle
 * flips one field of the player's settings, sends a forced message and reopens the menu to refresh
 * the lore. The devices item opens a 36-slot list where clicking an address removes it.
 */
package com.valsaza.fastlogin.events;

import com.valsaza.fastlogin.Assets;
import com.valsaza.fastlogin.Core;
import com.valsaza.fastlogin.FastLoginSettings;
import com.valsaza.fastlogin.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class FastLoginInventoryEvent implements Listener {

    @EventHandler
    public void invclick(InventoryClickEvent e)
    {
        if(e.getClickedInventory() == null)
            return;
        // Only items in the top inventory count. Clicks in the player's own inventory give null,
        // so nothing toggles, though the click is still cancelled.
        ItemStack item = e.getClickedInventory().equals(e.getInventory()) ? e.getClickedInventory().getItem(e.getSlot()) : null;
        if(e.getInventory().getName().equals(Core.getCfg().getString("main-menu").replace("&","§")))
        {
            // Cancelling keeps items from being taken out of the menu.
            e.setCancelled(true);
            if(item == null || item.getItemMeta() == null || !item.getItemMeta().hasDisplayName())
                return;
            FastLoginSettings set = Core.settings.get(e.getWhoClicked().getUniqueId());

            if(item.getItemMeta().getDisplayName().equals(Core.getCfg().getString("messages-name").replace("&","§")))
            {
                set.setMessages(!set.isMessagesOn());
                if(set.isMessagesOn())
                {
                    // force is true so the confirmation shows even when messages were just turned
                    // off.
                    Assets.sendMessageFromConfig(e.getWhoClicked(), "messages-enabling", true);
                }else{
                    Assets.sendMessageFromConfig(e.getWhoClicked(), "messages-disabling", true);
                }
                showSettings((Player)e.getWhoClicked());
            }

            if(item.getItemMeta().getDisplayName().equals(Core.getCfg().getString("feature-name").replace("&","§")))
            {
                set.setFastlogin(!set.isFastloginOn());
                if(set.isFastloginOn())
                {
                    Assets.sendMessageFromConfig(e.getWhoClicked(), "feature-enabling", true);
                }else{
                    Assets.sendMessageFromConfig(e.getWhoClicked(), "feature-disabling", true);
                }
                showSettings((Player)e.getWhoClicked());
            }

            // This toggle also needs fastlogin.savedevices; without it the click does nothing.
            if(item.getItemMeta().getDisplayName().equals(Core.getCfg().getString("new-devices-name").replace("&","§")) && e.getWhoClicked().hasPermission("fastlogin.savedevices"))
            {
                set.setNewdevices(!set.isNewdevicesOn());
                if(set.isNewdevicesOn())
                {
                    Assets.sendMessageFromConfig(e.getWhoClicked(), "new-devices-enabling", true);
                }else{
                    Assets.sendMessageFromConfig(e.getWhoClicked(), "new-devices-disabling", true);
                }
                showSettings((Player)e.getWhoClicked());
            }

            if(item.getItemMeta().getDisplayName().equals(Core.getCfg().getString("devices-name").replace("&","§")))
            {
                showSavedIPs((Player)e.getWhoClicked());
            }
        }
        if(e.getInventory().getName().equals(Core.getCfg().getString("devices-menu").replace("&","§")))
        {
            e.setCancelled(true);

            if(item == null || item.getItemMeta() == null || !item.getItemMeta().hasDisplayName())
                return;

            FastLoginSettings set = Core.settings.get(e.getWhoClicked().getUniqueId());

            if(item.getItemMeta().getDisplayName().equals(Core.getCfg().getString("saved-ip").replace("&","§")))
            {
                // The first lore line is either the this-device text or the address with a
                // two-character colour prefix from showSavedIPs, which substring(2) strips. For
                // the this-device line the current address is used, since that lore shows no
                // address.
                String ip = item.getItemMeta().getLore().get(0);
                if(ip.equals(Core.getCfg().getString("this-device").replace("&","§")))
                    ip = Assets.getIP((Player) e.getWhoClicked());
                else
                    ip = ip.substring(2);
                set.removeIP(ip);
                // Reopening rebuilds the list, so later entries shift into the freed slot.
                showSavedIPs((Player)e.getWhoClicked());
            }
        }

    }

    /**
     * Does nothing for a player with no settings entry. Slots 1, 3, 5 and 7 hold automatic login,
     * messages, new devices and saved devices. The three toggles get a click hint and a status
     * line from loreArray; the devices item gets only its config lore.
     */
    public static void showSettings(Player p)
    {
        FastLoginSettings set = Core.settings.get(p.getUniqueId());
        if(set == null)
            return;
        Inventory inv = Bukkit.createInventory(null, 9, Core.getCfg().getString("main-menu").replace("&","§"));
        String[] mesLore = Assets.loreArray("messages-lore", true, set.isMessagesOn());
        String[] featureLore = Assets.loreArray("feature-lore", true, set.isFastloginOn());
        String[] newLore = Assets.loreArray("new-devices-lore", true, set.isNewdevicesOn());
        String[] ipsLore = Assets.loreArray("devices-lore", false, false);

        ItemStack messages = ItemBuilder.builder()
                .material(Material.NAME_TAG)
                .name(Core.getCfg().getString("messages-name"))
                .lore(mesLore)
                .build();

        ItemStack fastlogin = ItemBuilder.builder()
                .material(Material.DIAMOND)
                .name(Core.getCfg().getString("feature-name"))
                .lore(featureLore)
                .build();

        ItemStack newdevices = ItemBuilder.builder()
                .material(Material.COMMAND)
                .name(Core.getCfg().getString("new-devices-name"))
                .lore(newLore)
                .build();

        ItemStack savedips = ItemBuilder.builder()
                .material(Material.BOOK)
                .name(Core.getCfg().getString("devices-name"))
                .lore(ipsLore)
                .build();

        inv.setItem(1,fastlogin);
        inv.setItem(3, messages);
        inv.setItem(5, newdevices);
        inv.setItem(7,savedips);

        p.openInventory(inv);
    }

    /**
     * One book per saved address, slot i holding list entry i, so the cap of 36 in the login
     * listener keeps it within the 36 slots. The book for the player's current address glows and
     * shows the this-device text instead of the address.
     */
    private static void showSavedIPs(Player p)
    {
        FastLoginSettings set = Core.settings.get(p.getUniqueId());
        if(set == null)
            return;
        Inventory inv = Bukkit.createInventory(null, 36, Core.getCfg().getString("devices-menu").replace("&","§"));

        for(int i = 0; i < set.getSavedips().size(); i++)
        {
            String ip = set.getSavedips().get(i);
            boolean thisdevice = ip.equals(Assets.getIP(p));

            ItemStack book = ItemBuilder.builder()
                    .material(Material.BOOK)
                    .name(Core.getCfg().getString("saved-ip"))
                    .lore(thisdevice ? Core.getCfg().getString("this-device") : "&e"+ip, Core.getCfg().getString("delete"))
                    .withGlow(thisdevice)
                    .build();
            inv.setItem(i, book);
        }
        p.openInventory(inv);
    }

    /**
     * Gives the configured enabled or disabled text that loreArray appends to each toggle's status
     * line.
     */
    public static String boolToStr(boolean b)
    {
        return b ? Core.getCfg().getString("enabled") : Core.getCfg().getString("disabled");
    }

}
