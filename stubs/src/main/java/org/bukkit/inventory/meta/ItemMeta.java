// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta {
    private String displayName;
    private List<String> lore;
    private final List<Enchantment> enchants = new ArrayList<Enchantment>();

    public boolean hasDisplayName() {
        return displayName != null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public List<String> getLore() {
        return lore;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        return enchants.add(enchantment);
    }

    public boolean hasEnchants() {
        return !enchants.isEmpty();
    }

    /**
     * Flags are dropped here; Bukkit keeps them, and HIDE_ENCHANTS hides enchantments in the
     * tooltip.
     */
    public void addItemFlags(ItemFlag... itemFlags) {
    }
}
