/*
 * Links the plugin to AuthMe. On join, a known player with fastlogin.use and automatic login on
 * whose current address is saved is logged in through the AuthMe API. An unknown player gets
 * default settings. After a password login the address may be added to the saved list, subject to
 * the new-devices switch and a cap of 36.
 */
package com.valsaza.fastlogin.events;

import com.valsaza.fastlogin.Assets;
import com.valsaza.fastlogin.Core;
import com.valsaza.fastlogin.FastLoginSettings;

import fr.xephi.authme.api.v3.AuthMeApi;
import fr.xephi.authme.events.LoginEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class FastLoginEvent implements Listener {

    @EventHandler
    public void in(PlayerJoinEvent e)
    {
        if(Core.settings.containsKey(e.getPlayer().getUniqueId())) {
            FastLoginSettings set = Core.settings.get(e.getPlayer().getUniqueId());
            if (set.containsIP(e.getPlayer()) && set.isFastloginOn() && e.getPlayer().hasPermission("fastlogin.use")) {
                AuthMeApi.getInstance().forceLogin(e.getPlayer());
                Assets.sendMessageFromConfig(e.getPlayer(), "login-without-password");
            }
        }
        else{
            Core.settings.put(e.getPlayer().getUniqueId(), new FastLoginSettings());
        }
    }

    @EventHandler
    public void login(LoginEvent e)
    {
        FastLoginSettings set = Core.settings.get(e.getPlayer().getUniqueId());
        // Players without settings or without fastlogin.use get no message, and nothing is saved
        // for them.
        if(!(set != null && e.getPlayer().hasPermission("fastlogin.use")))
        {
            return;
        }
        if(!set.isFastloginOn()) {
            Assets.sendMessageFromConfig(e.getPlayer(), "login-with-password");
            return;
        }
        if (!set.containsIP(e.getPlayer())) {
            // Example: new devices off, one saved address, joining from another one gives only the
            // not-saved message. An empty list saves the first address even with new devices off.
            // The size check below 36 keeps the list within the 36 slots of the devices menu.
            if (!set.isNewdevicesOn() && !set.getSavedips().isEmpty()){
                Assets.sendMessageFromConfig(e.getPlayer(), "not-saved-message");
            }else if(set.getSavedips().size() < 36)
            {
                if(set.getSavedips().isEmpty()) {
                    Assets.sendMessageFromConfig(e.getPlayer(), "first-login");
                }else{
                    Assets.sendMessageFromConfig(e.getPlayer(), "new-saved-message");
                }
                set.addIP(e.getPlayer());
            }else{
                Assets.sendMessageFromConfig(e.getPlayer(), "ip-limit-message");
            }
        }
    }

}
