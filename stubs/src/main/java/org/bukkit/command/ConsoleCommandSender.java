// Stand-in for the Bukkit API.
package org.bukkit.command;

import java.util.Collections;

public class ConsoleCommandSender extends CommandSender {
    public ConsoleCommandSender() {
        super("console", Collections.<String>emptyList());
    }
}
