// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
    BOOK, COMMAND, DIAMOND, NAME_TAG
}
