/*
 * Bukkit plugin that turns five chat commands into emotes. On each command, onCommand rejects
 * non-player senders, then checks the shared cooldown list, then the command's permission. If both
 * pass, it broadcasts a message to the server, plays a sound to the sender and puts them on
 * cooldown. A delayed task takes the player off the cooldown list after 100 ticks. The list is
 * shared, so using any one emote blocks every emote for that player until the task runs.
 */
package me.solbetix.emotionsplusplus;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class emotionsplusplus extends JavaPlugin
{
	public void onEnable(){
		Bukkit.getServer().getLogger().info(ChatColor.GREEN + "EmotionsPlusPlus" + " enabled!");
	}
	
	public void onDisable(){
		Bukkit.getServer().getLogger().info(ChatColor.RED + "EmotionsPlusPlus" + " disabled!");
	}
	// Players on cooldown; shared by all emotion commands
	ArrayList<Player> cooldown = new ArrayList<Player>();
	
	/**
	 * Each command runs through its own if block rather than an else-if chain. Only the block
	 * whose name matches does anything, and every path ends with true.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel,
            final String[] args) {
        // Console and command-block senders stop here, before the cast to Player below.
        if (!(sender instanceof Player)){
            sender.sendMessage(ChatColor.RED + "Only players can use this command!");
            return true;
        }
        final Player player = (Player) sender;
        // The location is read once and used as the sound origin by whichever block runs.
        Location loc = player.getLocation();
        // getName() returns the name the command was registered under, so this matches no matter
        // which alias was typed.
        if (cmd.getName().equalsIgnoreCase("facepalm")){ 
            // The cooldown check comes before the permission check, so a player on cooldown sees
            // the wait message even without the permission.
            if (cooldown.contains(player)){
                player.sendMessage(ChatColor.RED + "Please wait a while before using this command again."); 
                return true;
            }
            if (!(sender.hasPermission("emotionsplusplus.facepalm"))){
                sender.sendMessage(ChatColor.RED + "You don't have the correct permissions!");
                return true;
                
                }
            Bukkit.broadcastMessage(ChatColor.BLUE + sender.getName() + " has facepalmed!"); 
            // Player.playSound plays only for this player; the rest of the server gets only the
            // broadcast text. Volume is 1 and pitch is 0.
            player.playSound(loc, Sound.HURT_FLESH, 1f, 0f);
            // The add comes after the contains check above, so one player is never in the list
            // twice.
            cooldown.add(player);
            // The delay is 20*5 = 100 ticks, which is five seconds at the normal rate of 20 ticks
            // per second.
            Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
                public void run() {
                    cooldown.remove(player);}}, 20*5);// 5 seconds (20 ticks per second)
            } 

        // This block repeats facepalm, with the same permission node, message and sound.
        if(cmd.getName().equalsIgnoreCase("fp")){
            if (cooldown.contains(player)){
                player.sendMessage(ChatColor.RED + "Please wait a while before using this command again."); 
                return true;
                
                }
            if (!(sender.hasPermission("emotionsplusplus.facepalm"))){
                sender.sendMessage(ChatColor.RED + "You don't have the correct permissions!");
                return true;
                } 
            Bukkit.broadcastMessage(ChatColor.BLUE + sender.getName() + " has facepalmed!"); 
            player.playSound(loc, Sound.HURT_FLESH, 1f, 0f);
            
            cooldown.add(player);
            Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
                public void run() {
                    cooldown.remove(player);
                    
                }
            }, 20*5);

    }
        // This matches commandLabel, the label as typed, not the registered name. So this block
        // runs only when the sender typed exactly "cry", in any case.
        if(commandLabel.equalsIgnoreCase("cry")){
            if (cooldown.contains(player)){
                player.sendMessage(ChatColor.RED + "Please wait a while before using this command again."); 
                return true;
                }
            if (!(sender.hasPermission("emotionsplusplus.cry"))){
                sender.sendMessage(ChatColor.RED + "You don't have the correct permissions!");
                return true;
                } 
            Bukkit.broadcastMessage(ChatColor.BLUE + sender.getName() + " is crying!"); 
            player.playSound(loc, Sound.WATER, 1f, 0f);
            
            cooldown.add(player);
            // A sync task runs on the main server thread, the same thread that calls onCommand.
            Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
                public void run() {
                    cooldown.remove(player);
                    
                }
            }, 20*5);

    }
        //swag command
        if(commandLabel.equalsIgnoreCase("swag")){
            if (cooldown.contains(player)){
                player.sendMessage(ChatColor.RED + "Please wait a while before using this command again."); 
                return true;
                }
            if (!(sender.hasPermission("emotionsplusplus.swag"))){
                sender.sendMessage(ChatColor.RED + "You don't have the correct permissions!");
                return true;
                } 
            Bukkit.broadcastMessage(ChatColor.BLUE + sender.getName() + " is feeling swaggy!"); 
            player.playSound(loc, Sound.FIRE_IGNITE, 1f, 0f);
            
            cooldown.add(player);
            Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
                public void run() {
                    cooldown.remove(player);
                    
                }
            }, 20*5);
    }
        //yolo command
        if(commandLabel.equalsIgnoreCase("yolo")){
            if (cooldown.contains(player)){
                player.sendMessage(ChatColor.RED + "Please wait a while before using this command again."); 
                return true;
                }
            if (!(sender.hasPermission("emotionsplusplus.yolo"))){
                sender.sendMessage(ChatColor.RED + "You don't have the correct permissions!");
                return true;
                } 
            Bukkit.broadcastMessage(ChatColor.BLUE + sender.getName() + " just yolo'd it!"); 
            player.playSound(loc, Sound.LEVEL_UP, 1f, 0f);
            
            cooldown.add(player);
            Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
                public void run() {
                    cooldown.remove(player);
                    
                }
            }, 20*5);

    }
        // Returning true stops Bukkit from printing the command's usage text, including for names
        // that match no block.
        return true;
    } 
}
