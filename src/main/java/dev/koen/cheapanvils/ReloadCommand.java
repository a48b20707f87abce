/*
 * Accepts exactly one argument, reload, which hands off to the plugin's reload and then confirms
 * to the sender. Completion matches that word by prefix, so an empty first argument also offers
 * it.
 */
package dev.koen.cheapanvils;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

/** Runs /cheapanvils reload, and offers reload as its completion. */
final class ReloadCommand implements CommandExecutor, TabCompleter {

    private final CheapAnvilsPlugin plugin;

    ReloadCommand(CheapAnvilsPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Anything else returns false, so the server shows the usage.
        if (args.length != 1 || !args[0].equals("reload")) {
            return false;
        }
        plugin.reload();
        sender.sendMessage("CheapAnvils config reloaded.");
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // The prefix test is case-sensitive: "re" or "" gives [reload], while "Re", "x" or any
        // second argument gives an empty list.
        return args.length == 1 && "reload".startsWith(args[0]) ? List.of("reload") : List.of();
    }
}
