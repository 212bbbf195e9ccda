/*
 * Handles /motd reload, rereading the message file for ops or holders of emotd.reload.
 */
package eu.fl.e.motd;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MotdCommands implements CommandExecutor{

	public boolean onCommand(CommandSender s, Command c, String label, String[] args) {
		
		// Senders lacking rights get true, so they see no usage text and nothing is reloaded.
		if(!s.isOp() && !s.hasPermission("emotd.reload")){
			return true;
		}
		
		// Returning false makes Bukkit print the command's usage message.
		if(!c.getName().equalsIgnoreCase("motd") || args.length != 1 || !args[0].equalsIgnoreCase("reload")){
			return false;
		}
		
		MotdFile.loadMotdFile();
		s.sendMessage(ChatColor.DARK_PURPLE + Motd.getPluginPrefix() + ChatColor.GREEN + "Motd successfully reloaded.");
		return true;
		
	}


}
