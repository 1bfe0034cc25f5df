package commands;

import RedX.PinguQC.SHRB.Main;

import java.io.File;
import java.util.logging.Logger;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class maincmd implements CommandExecutor {

    private final Main plugin;

    public final Logger logger = Logger.getLogger("Minecraft");

    FileConfiguration config;
	File cfile;

    public maincmd(Main plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        if(cmd.getName().equalsIgnoreCase("shrb")){
        	// This check must come before any args[0] read, because an empty array would throw
        	// ArrayIndexOutOfBoundsException there.
        	if(args.length == 0){
        		// The help list is broadcast to every online player, not only the sender.
        		Bukkit.broadcastMessage(ChatColor.AQUA + "-------------["+ChatColor.GOLD + ChatColor.BOLD + "SHRB" + ChatColor.RESET + ChatColor.AQUA +"]-------------");
        		Bukkit.broadcastMessage(ChatColor.AQUA + "/heal [target]");
        		Bukkit.broadcastMessage(ChatColor.AQUA + "/head [target]");
        		Bukkit.broadcastMessage(ChatColor.AQUA + "/profile <target>");
        		Bukkit.broadcastMessage(ChatColor.AQUA + "/vanish [target]");
        		Bukkit.broadcastMessage(ChatColor.AQUA + "/warp <warp name>");
        		Bukkit.broadcastMessage(ChatColor.AQUA + "/delwarp <warp name>");
        		Bukkit.broadcastMessage(ChatColor.AQUA + "/setwarp <warp name>");
        		Bukkit.broadcastMessage(ChatColor.AQUA + "/nick <nick> [target]");
        		Bukkit.broadcastMessage(ChatColor.AQUA + "/SHRB <sub-command>");
        		Bukkit.broadcastMessage(ChatColor.RED + "Sub-Commands: reload, check, disable");
        		Bukkit.broadcastMessage(ChatColor.AQUA + "-------------["+ChatColor.GOLD + ChatColor.BOLD + "SHRB" + ChatColor.RESET + ChatColor.AQUA +"]-------------");
        		return true;
        	} else if(args[0].equalsIgnoreCase("reload")){
        		config = YamlConfiguration.loadConfiguration(cfile);
        		sender.sendMessage(ChatColor.GREEN + "Reloaded!");
        		return true;
        	} else if(args[0].equalsIgnoreCase("check")){
        		
        		return true;
        	}
        }
		// Every path returns true, including other command names and unknown sub-commands, so
		// Bukkit never shows the plugin.yml usage text for them.
		return true;

    }

}
