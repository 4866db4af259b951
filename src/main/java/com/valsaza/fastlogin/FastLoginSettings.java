/*
 * Per-player state kept in settings.yml: the list of saved addresses and three switches, for
 * messages, automatic login and saving new devices. serialize and deserialize map these to the
 * keys messages, fastlogin, newdevices and savedips, so the YAML loader can rebuild the object.
 */
package com.valsaza.fastlogin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.entity.Player;

public class FastLoginSettings implements ConfigurationSerializable {

    /**
     * Holds the values from Assets.getIP. Nothing here stops duplicates; the login listener checks
     * containsIP before it adds.
     */
    private List<String> savedips = new ArrayList<String>();
    /**
     * Defaults for a new player: messages on, automatic login on, new devices off.
     */
    private boolean messages = true;
    private boolean fastlogin = true;
    private boolean newdevices = false;

    public void addIP(Player p)
    {
        savedips.add(Assets.getIP(p));
    }

    public void addIP(String ip)
    {
        savedips.add(ip);
    }

    public void removeIP(String ip)
    {
        savedips.remove(ip);
    }

    public boolean containsIP(Player p)
    {
        return savedips.contains(Assets.getIP(p));
    }

    public void setMessages(boolean messages) {
        this.messages = messages;
    }

    public void setFastlogin(boolean fastlogin) {
        this.fastlogin = fastlogin;
    }

    public void setNewdevices(boolean newdevices) {
        this.newdevices = newdevices;
    }

    public List<String> getSavedips() {
        return savedips;
    }

    public boolean isMessagesOn() {
        return messages;
    }

    public boolean isFastloginOn() {
        return fastlogin;
    }

    public boolean isNewdevicesOn() {
        return newdevices;
    }

    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("messages", messages);
        data.put("fastlogin", fastlogin);
        data.put("newdevices", newdevices);
        data.put("savedips", savedips);
        return data;
    }

    /**
     * The casts expect all four keys; a missing boolean key fails with a NullPointerException on
     * unboxing.
     */
    public static FastLoginSettings deserialize(Map<String, Object> data) {
        FastLoginSettings set = new FastLoginSettings();
        set.setMessages((boolean) data.get("messages"));
        set.setFastlogin((boolean) data.get("fastlogin"));
        set.setNewdevices((boolean) data.get("newdevices"));
        ((ArrayList<String>) data.get("savedips")).forEach(set::addIP);
        set.savedips = (List<String>) data.get("savedips");
        return set;

    }
}
