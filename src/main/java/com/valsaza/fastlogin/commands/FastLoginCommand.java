/*
 * Handles /fastlogin for players only. It checks the fastlogin.use permission, reloads the config
 * when given the single argument reload, and otherwise opens the settings menu.
 */
package com.valsaza.fastlogin.commands;

import com.valsaza.fastlogin.Assets;
import com.valsaza.fastlogin.Core;
import com.valsaza.fastlogin.events.FastLoginInventoryEvent;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FastLoginCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("fastlogin")){
            // Console senders are refused because the menu and the settings are tied to a player
            // UUID.
            if(!(cs instanceof Player))
            {
                cs.sendMessage(ChatColor.RED+"NOT FOR CONSOLE");
                return true;
            }else{
                if(!cs.hasPermission("fastlogin.use"))
                {
                    Assets.sendMessageFromConfig(cs, "no-permission-for-command-message");
                    return true;
                }

                // Any other number of arguments, or any other word, falls through to the menu
                // instead of an error.
                if(args.length == 1 && args[0].equalsIgnoreCase("reload"))
                {
                    Core.ins.reloadConfig();
                    Assets.sendMessageFromConfig(cs, "reloaded-message");
                    return true;
                }

                FastLoginInventoryEvent.showSettings((Player) cs);
                return true;
            }
        }
        return true;
    }
}
