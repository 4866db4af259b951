/*
 * Drives the plug-in through a scripted Server. start clears Core.settings and loads the plug-in
 * afresh, with the JUnit temp folder as the plug-ins folder. run feeds join, login, cmd and click
 * lines and returns everything printed until onDisable. A second play in one test keeps only what
 * the first saved to disk. Expected text is built with told and slot, so it follows config.yml.
 */
package com.valsaza.fastlogin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FastLoginTest {
    /**
     * SAVING is appended to JOIN to grant fastlogin.savedevices as a second permission.
     */
    private static final String JOIN = "join Sam 1.1.1.1 fastlogin.use", SAVING = " fastlogin.savedevices", MENU = "cmd Sam fastlogin";
    @TempDir
    File folder;
    private Server server;

    // a fresh start, as after a restart: only the data folder is kept
    private void start() throws Exception {
        // The plug-in runs on this test's class loader, so this Core is the plug-in's Core, and
        // its static settings would otherwise survive into the next start.
        Core.settings.clear();
        server = new Server();
        server.load(getClass().getClassLoader(), folder);
    }

    // players act, then the server stops; gives what it printed
    private String run(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Everything the server and senders report goes to System.out, which is restored in
        // finally even if run throws.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
        } finally {
            System.setOut(out);
        }
        return printed.toString("UTF-8");
    }

    private String play(String... lines) throws Exception {
        start();
        return run(lines);
    }

    private static String told(String key) {
        // This is the expected reply to Sam: the prefix, a space and the config text for key, with
        // each '&' turned into '§'. It reads the config of the latest start.
        return "Sam <- " + (Core.getCfg().getString("prefix") + " " + Core.getCfg().getString(key)).replace("&", "§") + "\n";
    }

    // the last line printed for a slot of a menu
    private static String slot(String out, int slot) {
        // The last match wins, since a menu can be printed several times in one run; the result is
        // null if no line matches.
        String found = null;
        for (String line : out.split("\n"))
            if (line.startsWith("  " + slot + " "))
                found = line;
        return found;
    }

    @Test
    void startWritesConfigAndRegistersCommand() throws Exception {
        assertEquals("console <- §cNOT FOR CONSOLE\n", play("cmd console fastlogin"));
        assertTrue(new File(folder, "FastLogin/config.yml").exists());
    }

    @Test
    void settingsOutliveRestart() throws Exception {
        // Slot 5 turns saving of new devices on and slot 3 turns messages off. After the restart
        // the AuthMe login prints no message, and both toggles still show.
        play(JOIN + SAVING, "login Sam", MENU, "click Sam 5", "click Sam 3");
        String out = play(JOIN, MENU);
        assertTrue(out.startsWith("Sam is logged in by AuthMe\nSam opens"));
        assertTrue(slot(out, 3).endsWith("§cdisabled") && slot(out, 5).endsWith("§aenabled"));
    }

    @Test
    void joinLogsInWithoutPasswordFromSavedAddress() throws Exception {
        // The first join prints nothing and the password login saves 1.1.1.1. The rejoin from that
        // address logs in by AuthMe, and the last two joins print nothing.
        String out = play(JOIN, "login Sam", JOIN, "join Sam 2.2.2.2 fastlogin.use", "join Sam 1.1.1.1");
        assertEquals("Sam is logged in\n" + told("first-login") + "Sam is logged in by AuthMe\n" + told("login-without-password"), out);
    }

    @Test
    void passwordLoginSavesAddresses() throws Exception {
        String out = play(JOIN, "login Sam", "join Sam 2.2.2.2 fastlogin.use" + SAVING, "login Sam", MENU, "click Sam 5",
                "login Sam", "login Sam", "click Sam 1", "login Sam", "join Ann 1.1.1.1", "login Ann");
        assertTrue(out.startsWith("Sam is logged in\n" + told("first-login") + "Sam is logged in\n" + told("not-saved-message")));
        assertTrue(out.contains(told("new-saved-message") + "Sam is logged in\n" + told("feature-disabling")));
        assertTrue(out.endsWith(told("login-with-password") + "Ann is logged in\n"));
    }

    @Test
    void atMostThirtySixAddresses() throws Exception {
        StringBuilder lines = new StringBuilder(JOIN + SAVING + "\nlogin Sam\n" + MENU + "\nclick Sam 5");
        for (int i = 1; i <= 36; i++)
            lines.append("\njoin Sam 10.0.0.").append(i).append(" fastlogin.use\nlogin Sam");
        assertTrue(play(lines.toString()).endsWith(told("new-saved-message") + "Sam is logged in\n" + told("ip-limit-message")));
    }

    @Test
    void commandOpensSettingsMenu() throws Exception {
        String out = play(JOIN, MENU, "join Ann 1.1.1.1", "cmd Ann fastlogin");
        assertTrue(out.startsWith("Sam opens §8Fast login settings\n"
                + "  1 DIAMOND §bFast login | §7Log in without a password. | §eClick to change | §7Status: §aenabled\n  3 NAME_TAG"));
        assertTrue(out.endsWith("\n  7 BOOK §bSaved devices | §7See or delete them.\nAnn <- §8[§bFastLogin§8] §cNo permission.\n"));
    }

    @Test
    void settingsMenuClicks() throws Exception {
        String out = play(JOIN, MENU, "click Sam 0", "click Sam 20", "click Sam 5", "click Sam 1", "click Sam 3",
                JOIN + SAVING, "login Sam", MENU, "click Sam 5", "click Sam 1", "click Sam 7");
        // an empty slot, one of Sam's own, and new devices without fastlogin.savedevices: the click is only cancelled
        String cancelled = "Sam's click is cancelled\n";
        assertTrue(out.contains("them.\n" + cancelled + cancelled + cancelled + told("feature-disabling") + "Sam opens"));
        // with messages off, the toggles are told, the login is not
        assertTrue(out.contains(told("messages-disabling")) && !out.contains(told("login-with-password"))
                && out.contains(told("new-devices-enabling")) && out.contains(told("feature-enabling")));
        // Slot 1 was toggled twice, slot 3 once and slot 5 once with the permission, which gives
        // enabled, disabled, enabled.
        assertTrue(slot(out, 1).endsWith("§aenabled") && slot(out, 3).endsWith("§cdisabled") && slot(out, 5).endsWith("§aenabled"));
        assertTrue(out.endsWith("Sam opens §8Saved devices\n" + cancelled));
    }

    @Test
    void devicesMenuRemovesAddresses() throws Exception {
        String out = play(JOIN + SAVING, "login Sam", MENU, "click Sam 5", "join Sam 2.2.2.2 fastlogin.use", "login Sam",
                MENU, "click Sam 7", "click Sam 0", "click Sam 0", "click Sam 40");
        String book = "BOOK §bSaved device | ", own = "§aThis device | §cClick to delete [glow]\n", cancelled = "Sam's click is cancelled\n";
        assertTrue(out.contains("  0 " + book + "§e1.1.1.1 | §cClick to delete\n  1 " + book + own));
        assertTrue(out.endsWith("devices\n  0 " + book + own + cancelled + "Sam opens §8Saved devices\n" + cancelled + cancelled));
    }

    @Test
    void reloadReadsConfigAgain() throws Exception {
        start();
        // The config is loaded once before the file is rewritten, so "P again" can only come from
        // reload reading the file anew.
        Core.getCfg();
        Files.write(new File(folder, "FastLogin/config.yml").toPath(), "prefix: P\nreloaded-message: again\n".getBytes("UTF-8"));
        assertEquals("Sam <- P again\n", run(JOIN, "cmd Sam fastlogin reload"));
    }
}
