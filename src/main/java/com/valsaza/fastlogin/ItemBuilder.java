/*
 * Collects an item's material, name, lore and glow through chained setters that each return the
 * same builder, then build turns them into an ItemStack. Every '&' in the name and lore becomes
 * '§', the colour-code sign, so "&bFast login" shows as "§bFast login".
 */
package com.valsaza.fastlogin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

    private Material material;
    private String name;
    private String[] lore;
    private boolean glow;

    public static ItemBuilder builder()
    {
        return new ItemBuilder();
    }

    public ItemBuilder material(Material material)
    {
        this.material = material;
        return this;
    }

    public ItemBuilder name(String name)
    {
        this.name = name;
        return this;
    }

    public ItemBuilder lore(String... lore)
    {
        this.lore = lore;
        return this;
    }

    public ItemBuilder withGlow(boolean glow)
    {
        this.glow = glow;
        return this;
    }

    public ItemStack build()
    {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        // Name and lore have no default, so build throws NullPointerException unless both were
        // set; lore() with no arguments gives an empty lore.
        meta.setDisplayName(name.replace("&","§"));
        List<String> lines = new ArrayList<String>();
        for (String line : lore) {
            lines.add(line.replace("&","§"));
        }
        meta.setLore(lines);
        if(glow)
        {
            // The enchantment only adds the glow, and the flag hides it from the tooltip.
            meta.addEnchant(Enchantment.DURABILITY, 1, true);
            meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        }
        item.setItemMeta(meta);
        return item;
    }
}
