// Stand-in for the Paper server: its recipes, online players and console.
package org.bukkit;

import java.nio.file.Path;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {

    private static final Map<NamespacedKey, CraftingRecipe> recipes = new LinkedHashMap<>();
    private static List<Player> players;

    /** A fresh server, with vanilla's anvil recipe and these players online. */
    public static void start(String... names) {
        recipes.clear();
        addRecipe(new ShapedRecipe(NamespacedKey.minecraft("anvil"), new ItemStack(Material.ANVIL)).shape("BBB", " I ", "III"), true);
        players = Arrays.stream(names).map(name -> new Player(name, new HashSet<>())).toList();
    }

    /**
     * resendRecipes is ignored here, while Paper resends recipes to online players when it is
     * true.
     */
    public static boolean addRecipe(CraftingRecipe recipe, boolean resendRecipes) {
        boolean added = recipes.putIfAbsent(recipe.getKey(), recipe) == null;
        if (added) {
            System.out.println("Added recipe " + recipe);
        }
        return added;
    }

    /**
     * Ignored here too; Paper resends recipes when it is true.
     */
    public static boolean removeRecipe(NamespacedKey key, boolean resendRecipes) {
        CraftingRecipe removed = recipes.remove(key);
        if (removed != null) {
            System.out.println("Removed recipe " + removed);
        }
        return removed != null;
    }

    public static Collection<CraftingRecipe> getRecipes() {
        return recipes.values();
    }

    public static List<Player> getOnlinePlayers() {
        return players;
    }

    /** Enables the plugin on the class path, with these players online, and runs commands until stop. */
    public static void main(String[] names) throws Exception {
        start(names);
        JavaPlugin plugin = JavaPlugin.load(Bukkit.class.getClassLoader(), Path.of("plugins"));
        plugin.onEnable();
        var in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) {
            String[] words = line.split(" ");
            plugin.getCommand(words[0]).execute(System.out::println, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        plugin.onDisable();
    }
}
