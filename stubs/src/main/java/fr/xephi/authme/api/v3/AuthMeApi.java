// Stand-in for AuthMe's API.
package fr.xephi.authme.api.v3;

import org.bukkit.entity.Player;

public class AuthMeApi {
    private static final AuthMeApi instance = new AuthMeApi();

    public static AuthMeApi getInstance() {
        return instance;
    }

    public void forceLogin(Player player) {
        // Only prints here; AuthMe's forceLogin logs the player in.
        System.out.println(player.getName() + " is logged in by AuthMe");
    }
}
