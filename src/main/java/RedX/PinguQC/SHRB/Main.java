/*
 * A Bukkit plugin main class. On enable it prepares the settings data holder, registers itself as
 * an event listener, writes the default config, starts the updater, hands the "shrb" command to a
 * separate executor and schedules a rotating broadcast. Join and quit listeners apply the
 * configured messages, max health, maintenance kicks and first-join timestamps. The vanished list
 * is shared: onCommand adds and removes players, and the join and quit listeners hide listed
 * players from newcomers and drop leavers. Warps live in the settings data file under
 * "warps.<name>", and a chat listener cancels messages that contain a configured bad word.
 */
package RedX.PinguQC.SHRB;

import Ressources.SettingsManager;
import Ressources.Updater;

import commands.maincmd;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.logging.Logger;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	public final Logger logger = Logger.getLogger("Minecraft");
	PluginDescriptionFile pdfFile = getDescription();
    /**
     * Cached at construction and read by onJoin, onCommand and the chat listener; reloadConfig
     * reassigns it after the parent reload so those reads see the reloaded file.
     */
    FileConfiguration config = getConfig();
	/**
	 * Assigned only by instanceClasses during onEnable, so it is null until the plugin has been
	 * enabled.
	 */
	public static Main getInstance;
    public final HashMap<UUID, Double> playerBank = new HashMap<UUID, Double>();
    /**
     * One-based position of the next broadcast, counting down; zero tells the scheduled task to
     * refill it from the size of the Broadcasts list.
     */
    public int broadcastnumber = 0;
    /**
     * Set in onEnable before Broadcasts runs, because the scheduler call inside Broadcasts uses
     * this static reference as the owning plugin.
     */
    public static Plugin plugin;
    /**
     * Holds the separate data file used for warps and first-join times; onEnable must call setup
     * before any getData call.
     */
    SettingsManager settings = SettingsManager.getInstance();

	  private void instanceClasses() {
		    getInstance = this;
		  }
	 public void Broadcasts() {
        // Cooldown is in seconds and becomes the repeat period of 20 * time ticks at 20 ticks per
        // second, starting with no delay; for example, Cooldown 30 gives a 600-tick period.
        int time = getConfig().getInt("Cooldown");
        Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable(){
            @Override
            public void run() {
                // Walks the broadcast list from last to first, restarting once it reaches zero
                if (broadcastnumber == 0) {
                // The list is re-read only when the counter reaches zero, so edits to Broadcasts
                // take effect at the next cycle. With three entries the counter goes 3, 2, 1,
                // showing indexes 2, 1 and 0, and then refills to 3.
                int broadcasts = Main.this.getConfig().getStringList("Broadcasts").size();
                broadcastnumber = broadcasts;
                }
                // With an empty Broadcasts list the counter stays zero and the run sends nothing,
                // including the prefix and suffix; the next run checks the list again.
                if (broadcastnumber == 0) return;
            	
            	// Each broadcast is framed by the Prefix and Suffix lines, with & colour codes
            	// translated into Minecraft colour codes.
            	String header = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix"));
            	Bukkit.getServer().broadcastMessage(header);
            	
                // Subtracting one turns the one-based counter into a list index.
                String message = ChatColor.translateAlternateColorCodes('&', getConfig().getStringList("Broadcasts").get(broadcastnumber - 1));
                Bukkit.getServer().broadcastMessage(message);
                
                String footer = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Suffix"));
                Bukkit.getServer().broadcastMessage(footer);
                broadcastnumber--;
            }
        }, 0, 20 * time);
    }
 public void configyml() {
	    
	    getConfig();
 }
 public void onEnable() {
	 // The settings holder gets its plugin reference before any handler reads or saves data
	 // through it.
	 settings.setup(this);
	 plugin = this;
	 Bukkit.getServer().getPluginManager().registerEvents(this, this);
	 final PluginDescriptionFile pdfFile = getDescription();
	 logger.info("[" + pdfFile.getPrefix() + "]" + " " + pdfFile.getName() + " Has Been Enabled!");
	 
	 getConfig();
	 FileConfiguration config = getConfig();
	 // The join/leave message toggle defaults to false. saveDefaultConfig writes the bundled
	 // config.yml only when no config file exists yet.
	 config.addDefault("enable-j-l-message", false);
	 config.options().copyDefaults(true);
	 
	 getConfig().options().copyDefaults(true);
	 saveDefaultConfig();
	 
	 // The updater receives the plugin's own jar through getFile().
	 new Updater(this, 284656, this.getFile(), Updater.UpdateType.DEFAULT, true);
	 instanceClasses();
	 // Only "shrb" goes to maincmd; the other commands reach onCommand below.
	 getCommand("shrb").setExecutor(new maincmd(this));
	 loadConfig();
	 // Runs last, so the Cooldown and Broadcasts it reads come from the config that was just
	 // loaded.
	 Broadcasts();
	 
 }
 
 public void CheckOnEnable(PlayerJoinEvent event){

 }

	 public void reloadConfig() {
		 super.reloadConfig();
		 config = getConfig();
	 }

	 public void loadConfig() {
		 
		 getConfig().options().copyDefaults(true);
		 saveDefaultConfig();
		 
	 }
 public void onDisable() {
	 final PluginDescriptionFile pdfFile = getDescription();
	 logger.info(pdfFile.getName() + " Has Been Disabled!");
 }
 
 @EventHandler
 public void onJoin(PlayerJoinEvent event) {
	 Player p = event.getPlayer();
	 // The JMessage join text has & replaced by the section sign and %player% by the display name;
	 // for example, "&e%player% joined" becomes "§eSteve joined".
	 if (config.getBoolean("enable-j-l-message")) {  
		 
		 for (Player player: Bukkit.getServer().getOnlinePlayers()) {
				 event.setJoinMessage(getConfig().getString("JMessage").replace("&", "§").replace("%player%", p.getDisplayName()));
		 
	 }
	 }
		 
		 // Sets each joiner's max health to the Health value and then fills health to that max.
		 // Health counts half-hearts, so 40 gives twenty hearts.
		 event.getPlayer().setMaxHealth(getConfig().getInt("Health"));
		 event.getPlayer().setHealth(event.getPlayer().getMaxHealth());
		 
		 // While MaintenanceMode is true, players who are not whitelisted are kicked with
		 // MModeMSG.
		 if (config.getBoolean("MaintenanceMode")) {
		 if (!p.isWhitelisted())
			 p.kickPlayer(config.getString("MModeMSG"));
			 
		 }else {
		       
		 }
		 
		 if ((p.hasPermission("serverheartRB.admin"))) {
			 p.sendMessage(ChatColor.GREEN + "Welcome back Staff member");
		 }else {
			 p.sendMessage(ChatColor.GREEN + "Welcome To " + config.getString("ServerName"));
		 }
		 
		 p.getAddress().getHostName();
		 p.getAddress().getHostString();
		 
	 
		 // On a first join the time is formatted as yyyy/MM/dd HH:mm:ss and printed to the
		 // console. It is stored in the data file under "FirstJoin" joined directly to the player
		 // name, for example FirstJoinSteve, and the data is saved at once.
		 if (!event.getPlayer().hasPlayedBefore()) {
	     	DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
	     	LocalDateTime now = LocalDateTime.now();  
	     	System.out.println(dtf.format(now));
	     	
	     	Bukkit.broadcastMessage(config.getString("FirstJoinBroadcast").replace("&", "§"));
	     	settings.getData().set("FirstJoin" + event.getPlayer().getName(), dtf.format(now));
	     	settings.saveData();
	     }
	 
 }
 

 
 
 @EventHandler
 public void onQuit(PlayerQuitEvent event) {
	 for (Player player: Bukkit.getServer().getOnlinePlayers()) {
		 // Only quitting players with lobby.join.test get the LMessage leave text, with the same &
		 // and %player% replacement as on join; everyone else gets an empty quit message.
		 if (event.getPlayer().hasPermission("lobby.join.test")) {
			    event.setQuitMessage(getConfig().getString("LMessage").replace("&", "§").replace("%player%", event.getPlayer().getDisplayName()));
			  } else {
			    event.setQuitMessage("");
			  }
 }
 }
 

 /**
  * Holds Player objects rather than UUIDs. Membership toggles: a player is added only when absent
  * and removed on the next toggle or on quit.
  */
 private ArrayList<Player> vanished = new ArrayList<Player>();
 
 /**
  * p stays null when the console sends the command; the branches that dereference p assume a
  * player sender.
  */
 public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	 
	 Player p = null;
	 if (sender instanceof Player) p = (Player) sender;
	 
	 if(cmd.getName().equalsIgnoreCase("mmode")) {
		 // Only "on" is handled; it stores MaintenanceMode true and saves the config at once, so
		 // onJoin starts kicking players who are not whitelisted.
		 if(args.length > 0 && args[0].equalsIgnoreCase("on")) {
			 getConfig().set("MaintenanceMode", true);
			 saveConfig();
			 sender.sendMessage(ChatColor.GREEN + "Maintenance Mode Is Now On");
	 }
	 }
	 // With spawnhead.use, no argument gives the sender their own head and one argument gives the
	 // named online player's head. A name that is not online gets an error message; without the
	 // permission nothing is sent.
	 if (cmd.getName().equalsIgnoreCase("head")) {
	        if (!p.hasPermission("spawnhead.use")) {
	        }
	        else {
	            // Player heads use the legacy skull item with the PLAYER skull type's ordinal as
	            // its data value; the owner set in SkullMeta picks the skin.
	            ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1,(short)SkullType.PLAYER.ordinal());
	            Player t;
	            if (args.length == 1) {
	                t = Bukkit.getServer().getPlayer(args[0]);
	                if (t == null) { sender.sendMessage(ChatColor.RED + "You Must Enter A Valid Player Name"); return true; }
	                skull = new ItemStack(Material.SKULL_ITEM, 1,(short)SkullType.PLAYER.ordinal());
	                SkullMeta meta = (SkullMeta)skull.getItemMeta();
	                meta.setOwner(t.getName());
	                meta.setDisplayName(ChatColor.GREEN + t.getName() + "'s Head");
	                skull.setItemMeta(meta);
	                p.getPlayer().getInventory().addItem(new ItemStack[] { skull });
	                p.getPlayer().sendMessage(ChatColor.GREEN + "Spawn " + t.getName() + "'s Head in your inventory!");
	            }
	            else if (args.length == 0) {
	                SkullMeta meta = (SkullMeta) skull.getItemMeta();
	                meta.setOwner(p.getName());
	                meta.setDisplayName(ChatColor.GREEN + p.getName() + "'s Head");
	                skull.setItemMeta(meta);
	                p.getPlayer().getInventory().addItem(new ItemStack[] { skull });
	                p.getPlayer().sendMessage(ChatColor.GREEN + "Spawn your head in your inventory!");
	            }
	        }
	        return true;
		 }
	 if (cmd.getName().equalsIgnoreCase("head")) {
	        if (!p.hasPermission("spawnhead.use")) {
	        }
	        else {
	            ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1,(short)SkullType.PLAYER.ordinal());
	            Player t;
	            if (args.length == 1) {
	                t = Bukkit.getServer().getPlayer(args[0]);
	                skull = new ItemStack(Material.SKULL_ITEM, 1,(short)SkullType.PLAYER.ordinal());
	                SkullMeta meta = (SkullMeta)skull.getItemMeta();
	                meta.setOwner(t.getName());
	                meta.setDisplayName(ChatColor.GREEN + t.getName() + "'s Head");
	                skull.setItemMeta(meta);
	                p.getPlayer().getInventory().addItem(new ItemStack[] { skull });
	                p.getPlayer().sendMessage(ChatColor.GREEN + "Spawn " + t.getName() + "'s Head in your inventory!");
	            }
	            else if (args.length == 0) {
	                SkullMeta meta = (SkullMeta) skull.getItemMeta();
	                meta.setOwner(p.getName());
	                meta.setDisplayName(ChatColor.GREEN + p.getName() + "'s Head");
	                skull.setItemMeta(meta);
	                p.getPlayer().getInventory().addItem(new ItemStack[] { skull });
	                p.getPlayer().sendMessage(ChatColor.GREEN + "Spawn your head in your inventory!");
	            }
	        }
	        return true;
		 }
	 if(cmd.getName().equalsIgnoreCase("vanish")) {
		 if (!p.hasPermission("serverheartRB.vanish")) {
			 
		 } else {
	   if (!(sender instanceof Player)) {
	   if(cmd.getName().equalsIgnoreCase("vanish")) {
		   
		   
		   if (args[0] == null) {
			   sender.sendMessage(ChatColor.RED + "You cannot vanish!");
		   } else {
			   
			   Player t = Bukkit.getServer().getPlayer(args[0]);
			   
			   if (!vanished.contains(t)) {
		            for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
		                pl.hidePlayer(t);
		        }
		            vanished.add(t);
		        t.sendMessage(ChatColor.GREEN + "You have been vanished by " + ChatColor.RED + p.getDisplayName());
		            return true;
			   } else {
				   for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
					   pl.showPlayer(p);
				   }
				   vanished.remove(p);
			        p.sendMessage(ChatColor.GREEN + "You have been unvanished!");
			        return true;
			   }
		   }
	   }
		   } else {
			    if(cmd.getName().equalsIgnoreCase("vanish")) {
				   if(args.length == 0) {
		
					   
					   // Hides the player from every online player and records them; if they are
					   // already listed, they are shown to everyone and removed instead.
					   if (!vanished.contains(p)) {
				 
				            for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
				             
				                pl.hidePlayer(p);
				            
				        }
				            vanished.add(p);
				        p.sendMessage(ChatColor.GREEN + "You have been vanished!");
				            return true;
					   } else {
						   for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
							   pl.showPlayer(p);
						   }
						   vanished.remove(p);
					        p.sendMessage(ChatColor.GREEN + "You have been unvanished!");
					        return true;
					   }
					   
				   } else {
					   
					   
					   // With an argument, the named online player's vanish state is toggled, and
					   // both the sender and the target are told.
					   Player t = Bukkit.getServer().getPlayer(args[0]);
					   if (t == null) { sender.sendMessage(ChatColor.RED + "You Must Enter A Valid Player Name"); return true; }
					   if (!vanished.contains(t)) {
				            for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
				                pl.hidePlayer(t);
				        }
				            vanished.add(t);
				            p.sendMessage(ChatColor.GREEN + "You Have Vanished " + args[0]);
				            t.sendMessage(ChatColor.GREEN + "You have been vanished by " + ChatColor.RED + p.getName());
				            return true;
					   } else {
						   for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
							   pl.showPlayer(t);
						   }
						   vanished.remove(t);
					        p.sendMessage(ChatColor.GREEN + "You Have Unvanished " +  args[0]);
					        t.sendMessage(ChatColor.GREEN + "You have been unvanished by " + ChatColor.RED + p.getName());
					        return true;
					   }
				   }
			   }
		   }
	 }
	 }
	   // Uses only sender, so it also works from the console. Health, food level, operator and ban
	   // status are read live from the online target.
	   if (cmd.getName().equalsIgnoreCase("profile")) {
		        if (args.length == 0){
		            sender.sendMessage(ChatColor.RED + "You Must Enter A Player's Name");
		            return true;
		        }
		        Player t = Bukkit.getServer().getPlayer(args[0]);
		        if (t == null) {
		            sender.sendMessage(ChatColor.RED + "You Must Enter A Valid Player Name");
		            return true;
		        }
		        sender.sendMessage(ChatColor.AQUA + "Name: " + t.getName() + ", DisplayName: " + t.getDisplayName() + ChatColor.AQUA + " Is OP: " + t.isOp() + ", Health: " + t.getHealth() + ", Food: " + t.getFoodLevel() + ", Is Banned: " + t.isBanned());
	
		        return true;
		    }

	   
	   if (cmd.getName().equalsIgnoreCase("setwarp")) {
		   
		  
	          if (p.hasPermission("ServerheartRB.warp.edit")) {
	        if (args.length == 0) {
	        	p.sendMessage(ChatColor.RED + "Please specify a name!");
	        	return true;
	        }
	        
	        // The warp is stored as the world name plus x, y and z under "warps.<name>". An
	        // existing name is overwritten, and yaw and pitch are not saved. For example, /setwarp
	        // spawn at 10.5, 64, -3.2 stores warps.spawn.x = 10.5.
	        settings.getData().set("warps." + args[0] + ".world", p.getLocation().getWorld().getName());
	        settings.getData().set("warps." + args[0] + ".x", p.getLocation().getX());
	        settings.getData().set("warps." + args[0] + ".y", p.getLocation().getY());
	        settings.getData().set("warps." + args[0] + ".z", p.getLocation().getZ());
	        settings.saveData();
	        
	        p.sendMessage(ChatColor.GREEN + "Set warp " + args[0] + "!");
	        
	   }  
	   }
	       if (cmd.getName().equalsIgnoreCase("warp")) {
	    	   if (p.hasPermission("ServerheartRB.warp")) {

	        if (args.length == 0) {
	        	p.sendMessage(ChatColor.RED + "Please specify a name!");
	        	return true;
	        }
	        
	        // getConfigurationSection returns null when the path is absent, so an unknown warp
	        // name stops here with a message.
	        if (settings.getData().getConfigurationSection("warps." + args[0]) == null) {
	        	p.sendMessage(ChatColor.RED + "Warp " + args[0] + " does not exist!");
	        	return true;
	        }
	        
	        // The world is looked up by its stored name. The Location is built without yaw and
	        // pitch, so the player arrives facing the default direction.
	        World w = Bukkit.getServer().getWorld(settings.getData().getString("warps." + args[0] + ".world"));
	        double x = settings.getData().getDouble("warps." + args[0] + ".x");
	        double y = settings.getData().getDouble("warps." + args[0] + ".y");
	        double z = settings.getData().getDouble("warps." + args[0] + ".z");
	        p.teleport(new Location(w, x, y, z));
	        
	        p.sendMessage(ChatColor.GREEN + "Teleported to " + args[0] + "!");
	    	   }
	       }
	        
	       if (cmd.getName().equalsIgnoreCase("delwarp")) {
	    	   if (p.hasPermission("ServerheartRB.warp.edit")) {
	        if (args.length == 0) {
	        	p.sendMessage(ChatColor.RED + "Please specify a name!");
	        	return true;
	        }
	        
	        if (settings.getData().getConfigurationSection("warps." + args[0]) == null) {
	        	p.sendMessage(ChatColor.RED + "Warp " + args[0] + " does not exist!");
	        	return true;
	        }
	        
	        // Setting the section path to null removes the warp together with its world and
	        // coordinate keys.
	        settings.getData().set("warps." + args[0], null);
	        settings.saveData();
	        
	        p.sendMessage(ChatColor.GREEN + "Removed warp " + args[0] + "!");
	    	   }
	       }
	       
	       if(cmd.getName().equalsIgnoreCase("nick")) {
	    	  
	    	   // Accepted forms are /nick off, /nick off <player>, /nick <name> and /nick <name>
	    	   // <player>; & in the name becomes the section sign.
	    	   if(args.length == 0) {
	    		   p.sendMessage(ChatColor.RED + "Please Enter A Nickname. Usage: /nick <nick> [target]");
	    		   return true;
	    	   }
	    	   if(args[0].equalsIgnoreCase("off")) {
	    		   if (args.length == 1) {
				    	    		   final Player se = (Player) sender;
				    	    	       se.getName();
				    	    	       // A reset restores the account name for both the display
				    	    	       // name and the tab list name.
				    	    	       se.setPlayerListName(se.getName() + ChatColor.RESET);
				    	    	       se.setDisplayName(se.getName());
				    	    	       se.sendMessage(ChatColor.GREEN + "Your Display Name Has Been Reseted");
				    	    	       return true;
			   }else if(args.length == 2) {
				   
				   Player t = Bukkit.getServer().getPlayer(args[1]);
				   if (t == null) { sender.sendMessage(ChatColor.RED + "You Must Enter A Valid Player Name"); return true; }
				    	    	       t.getName();
				    	    	       t.setDisplayName(t.getName() + ChatColor.RESET);
				    	    	       t.setPlayerListName(t.getName());
				    	    	       t.sendMessage(ChatColor.GREEN + "Your Display Name Has Been Reseted!");
				    	    	       return true;
			  }
			   
	    		   
	    	   } else {
	    		   if (args.length == 1) {
		    		   final Player se = (Player) sender;
		    	       se.getName();
		    	       // When DNPList is true, the tab list name follows the nickname;
		    	       // ChatColor.RESET is appended so the nickname's colours do not run into the
		    	       // text after it.
		    	       if (config.getBoolean("DNPList")) {
		    	    	   se.setPlayerListName(args[0].replace("&", "§") + ChatColor.RESET);
		    	           se.setDisplayName(args[0].replace("&", "§") + ChatColor.RESET);
		    	           se.sendMessage(ChatColor.GREEN + "Your Display Name Has Been Changed To : " + args[0].replace("&", "§") + ChatColor.RESET);
		    	       } else {
		    	    	   se.setDisplayName(args[0].replace("&", "§"));
		    	           se.sendMessage(ChatColor.GREEN + "Your Display Name Has Been Changed To : " + args[0].replace("&", "§") + ChatColor.RESET);
		    	       }
		    	       
		    	      
		    	   } else if (args.length == 2) {
				   Player t = Bukkit.getServer().getPlayer(args[1]);
				   if (t == null) { sender.sendMessage(ChatColor.RED + "You Must Enter A Valid Player Name"); return true; }
		    	       t.getName();
		    	       t.setDisplayName(args[0].replace("&", "§") + ChatColor.RESET);
		    	       if (config.getBoolean("DNPList")) {
		    	    	   t.setPlayerListName(args[0].replace("&", "§") + ChatColor.RESET);
		    	           t.sendMessage(ChatColor.GREEN + "Your Display Name Has Been Changed To : " + args[0].replace("&", "§") + ChatColor.GREEN + " By " + sender.getName());
		    	    	   
		    	       } else {
		    	       t.sendMessage(ChatColor.GREEN + "Your Display Name Has Been Changed To : " + args[0].replace("&", "§") + ChatColor.GREEN + " By " + sender.getName());
		    	       }
			  }
			  
	    	   }
	       }
	   if (cmd.getName().equalsIgnoreCase("chat")) {
	      
	   }
	   if (cmd.getName().equalsIgnoreCase("heal")) {
	    	   // Up to one argument is accepted. A target is healed to its max health and full
	    	   // food, 20, and both sides are told; with no argument the sender is healed.
	    	   if (args.length > 1) {
	    		   sender.sendMessage(ChatColor.RED + "Ivalid Usage, Usage: /heal [target]");
	    		   return true;
	    	   }
	    	   if (args.length == 1) {
	    	    	Player t = Bukkit.getServer().getPlayer(args[0]);
	    	    	
	    	    	if (t == null) { sender.sendMessage(ChatColor.RED + "You Must Enter A Valid Player Name"); return true; }
	    	    	t.setHealth(t.getMaxHealth());
	    	    	t.setFoodLevel(20);
	    	    	
	    	    	sender.sendMessage(ChatColor.GREEN + "You Have Healed " + t.getName());
	    	    	t.sendMessage(ChatColor.GREEN + "You Have Been Healed By " + sender.getName());
	    	   }
	    	   if (args.length == 0) {
	    		   p.setHealth(p.getMaxHealth());
	    		   p.setFoodLevel(20);
	    		   sender.sendMessage(ChatColor.GREEN + "You Have Been Healed");
	    		   
	    	   }
	       }
	    

		// Every command name reaching this point returns true, so Bukkit never prints a command's
		// usage text.
		return true;
 }
 
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        for (Player p : vanished) {
            e.getPlayer().hidePlayer(p);
        }
    }

    @EventHandler
    public void onPlayerLeave(PlayerQuitEvent e) {
        // Removing leavers keeps stale Player objects out of the list, so a player who rejoins is
        // visible and their next vanish toggle starts by hiding them.
        vanished.remove(e.getPlayer());
    }
	 
	 @EventHandler
	 public void playerChatEvent(AsyncPlayerChatEvent e) {
	 String[] words;
	 // The message is split on single spaces. A double space yields an empty word, and punctuation
	 // stays attached, so "word!" does not match "word".
	 int wordCount = (words = e.getMessage().split(" ")).length;
	 for (int i = 0; i < wordCount; i++)
	 {
	 String word = words[i];
	 // The Badwords list is read again for every word. Only the chat word is lowercased, so list
	 // entries must be lowercase to match.
	 List<String> badWords = getConfig().getStringList("Badwords");
	 if (badWords.contains(word.toLowerCase()))
	 {
	
	 // A match cancels the message, sends SwearMSG to the speaker and broadcasts a notice to the
	 // server. The loop continues, so each further matching word repeats the notices.
	 e.setCancelled(true);
	 e.getPlayer().sendMessage(ChatColor.RED + config.getString("SwearMSG"));
	 Bukkit.broadcastMessage(ChatColor.RED + "Oh God! " + ChatColor.YELLOW + e.getPlayer().getName() + ChatColor.RED + " Said A Badword!!!!");
	
	 }
	 }
	 }
 

}
