// Stand-in for Paper's API.
package org.bukkit.command;

public class PluginCommand extends Command {

    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** The stand-in's console completes nothing. */
    public void setTabCompleter(TabCompleter completer) {
    }

    /**
     * No usage message on false, unlike Paper.
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor.onCommand(sender, this, label, args);
    }
}
