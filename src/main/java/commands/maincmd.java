/*
 * Handles the shrb command for the plugin passed in through the constructor. With no arguments it
 * prints a help list of the plugin's commands. The subcommands reload, check and disable reload
 * the config, query the updater for a newer release without downloading it, or switch the plugin
 * off. Every path returns true.
 */
package commands;

import RedX.PinguQC.SHRB.Main;
import Ressources.Updater;

import java.util.logging.Logger;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class maincmd implements CommandExecutor {

    /**
     * Kept for the reload, update-check and disable subcommands.
     */
    private final Main plugin;

    public final Logger logger = Logger.getLogger("Minecraft");

    public maincmd(Main plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        // Compared case-insensitively, so differently cased input still reaches the subcommands.
        if(cmd.getName().equalsIgnoreCase("shrb")){
        	// This test must come before any args[0] access, because an empty array would throw
        	// there.
        	if(args.length == 0){
        		sender.sendMessage(ChatColor.AQUA + "-------------["+ChatColor.GOLD + ChatColor.BOLD + "SHRB" + ChatColor.RESET + ChatColor.AQUA +"]-------------");
        		sender.sendMessage(ChatColor.AQUA + "/heal [target]");
        		sender.sendMessage(ChatColor.AQUA + "/head [target]");
        		sender.sendMessage(ChatColor.AQUA + "/profile <target>");
        		sender.sendMessage(ChatColor.AQUA + "/vanish [target]");
        		sender.sendMessage(ChatColor.AQUA + "/warp <warp name>");
        		sender.sendMessage(ChatColor.AQUA + "/delwarp <warp name>");
        		sender.sendMessage(ChatColor.AQUA + "/setwarp <warp name>");
        		sender.sendMessage(ChatColor.AQUA + "/nick <nick> [target]");
        		sender.sendMessage(ChatColor.AQUA + "/SHRB <sub-command>");
        		sender.sendMessage(ChatColor.RED + "Sub-Commands: reload, check, disable");
        		sender.sendMessage(ChatColor.AQUA + "-------------["+ChatColor.GOLD + ChatColor.BOLD + "SHRB" + ChatColor.RESET + ChatColor.AQUA +"]-------------");
        		return true;
        	} else if(args[0].equalsIgnoreCase("reload")){
        		plugin.reloadConfig();
        		sender.sendMessage(ChatColor.GREEN + "Reloaded!");
        		return true;
        	} else if(args[0].equalsIgnoreCase("check")){
        		// With NO_DOWNLOAD only the version check runs; any result other than
        		// UPDATE_AVAILABLE or NO_UPDATE falls to the "could not reach" message.
        		Updater updater = new Updater(plugin, 284656, null, Updater.UpdateType.NO_DOWNLOAD, false);
        		if (updater.getResult() == Updater.UpdateResult.UPDATE_AVAILABLE) {
        			sender.sendMessage(ChatColor.GREEN + "A new version is available: " + updater.getLatestName());
        		} else if (updater.getResult() == Updater.UpdateResult.NO_UPDATE) {
        			sender.sendMessage(ChatColor.GREEN + "SHRB is up to date!");
        		} else {
        			sender.sendMessage(ChatColor.RED + "Could not reach the update server!");
        		}
        		return true;
        	} else if(args[0].equalsIgnoreCase("disable")){
        		Bukkit.getServer().getPluginManager().disablePlugin(plugin);
        		sender.sendMessage(ChatColor.RED + "SHRB Has Been Disabled!");
        		return true;
        	}
        }
		// Returning true even for unknown subcommands stops Bukkit from printing the usage text,
		// so such input gets no reply.
		return true;

    }

}
