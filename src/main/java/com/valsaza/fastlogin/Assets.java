/*
 * Static helpers shared by the command and the listeners. They read the player's address as the
 * value kept in the saved list, send messages from the config with the prefix added and & turned
 * into §, and build lore arrays from config lists with optional status lines.
 */
package com.valsaza.fastlogin;

import com.valsaza.fastlogin.events.FastLoginInventoryEvent;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Assets {

    public static String getIP(Player p)
    {
        return p.getAddress().getHostName();
    }

    public static void sendMessageFromConfig(CommandSender cs, String path)
    {
        sendMessageFromConfig(cs,path,false);
    }
    /**
     * Console senders and players with no settings entry always get the message. Other players get
     * it only while messages are on, unless force is true.
     */
    public static void sendMessageFromConfig(CommandSender cs, String path, boolean force)
    {
        FastLoginSettings set = cs instanceof Player ? Core.settings.get(((Player)cs).getUniqueId()) : null;
        if(set == null || set.isMessagesOn() || force) {
            cs.sendMessage((Core.getCfg().getString("prefix") + " " + Core.getCfg().getString(path)).replace("&", "§"));
        }

    }

    public static String[] loreArray(String path, boolean off, boolean stat)
    {
        List<String> lore = Core.getCfg().getStringList(path);
        // With off set, two lines follow the config list: e.g. 3 config lines give 5 entries,
        // index 3 the click hint, index 4 the status text.
        String[] array = new String[lore.size()+(off?2:0)];
        System.arraycopy( lore.toArray(), 0, array, 0, lore.size()  );
        if(off)
        {
            array[lore.size()] = Core.getCfg().getString("click-message");
            array[lore.size()+1] = Core.getCfg().getString("status") + FastLoginInventoryEvent.boolToStr(stat);
        }
        return array;
    }
}
