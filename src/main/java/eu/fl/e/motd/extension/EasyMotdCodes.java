/*
 * Supplies static helpers that turn server, world and clock state into display strings: date parts
 * via SimpleDateFormat, world name and weather by index into the server's world list, yes/no
 * sentences for server settings, and comma-separated name lists of plugins and players. Each call
 * reads live state; nothing is cached.
 */
package eu.fl.e.motd.extension;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class EasyMotdCodes {
	
	//System
	private static String getCurrentSystemTime(String pattern){
		// A new formatter each call, using the default time zone and locale.
		return new SimpleDateFormat(pattern).format(new Date());
	}
	
	public static String getCurrentSystemTime() {
		// hh is the 12-hour clock that goes with the AM/PM marker, so the output looks like "02:05
		// PM".
		return getCurrentSystemTime("MM/dd/yyyy hh:mm a");
	}
	
	public static String getCurrentSystemYear() {
		return getCurrentSystemTime("yyyy");
	}
	
	public static String getCurrentSystemMonth() {
		return getCurrentSystemTime("MM");
	}

	public static String getCurrentSystemDay() {
		return getCurrentSystemTime("dd");
	}
	
	public static String getCurrentSystemHour() {
		// HH is the 0-23 hour, unlike the 12-hour clock above, so 2 PM gives "14".
		return getCurrentSystemTime("HH");
	}
	
	public static String getCurrentSystemMinute() {
		return getCurrentSystemTime("mm");
	}
	
	
	//World Related
	
	public static String getWorld(int index){
		// Index follows the order of Bukkit.getWorlds(); an index outside it throws
		// IndexOutOfBoundsException.
		return Bukkit.getWorlds().get(index).getName();
	}
	
	public static String getWorldWeather(int index){
		boolean hasStorm = Bukkit.getWorlds().get(index).hasStorm();
		boolean isThundering = Bukkit.getWorlds().get(index).isThundering();
		// Only a world with neither storm nor thunder counts as sunny.
		if(!hasStorm && !isThundering)
			return "Sunny";
		else
			return "Stormy";
	}
	
	
	//Server Related
	
	public static String getServerPlugins(){
		String full = "";
		for(Plugin plugin : Bukkit.getPluginManager().getPlugins()){
			full = full + plugin.getName() + ", ";
		}
		// Drops the trailing ", ": plugins A and B build "A, B, " and end as "A, B"; with no
		// plugins the empty string is returned untouched.
		if(!full.isEmpty())
			full = full.substring(0, full.length()-2);
		return full;
	}
	
	public static String getServerIp() {
		return Bukkit.getIp();
	}

	public static String getServerVersion() {
		return Bukkit.getVersion();
	}

	public static String getServerName(){
		return Bukkit.getServer().getName();
	}
	
	public static String getAllowNether() {
		if(Bukkit.getServer().getAllowNether()) {
			return "The Nether is enabled on this Server."; 
		}else{
			return "The Nether is not enabled on this Server.";
		}
	}
	
	public static String getAllowEnd() {
		if(Bukkit.getServer().getAllowEnd()) {
			return "The End is enabled on this Server."; 
		}else{
			return "The End is not enabled on this Server.";
		}
	}
	
	public static String getAllowFlight() {
		if(Bukkit.getServer().getAllowFlight()) {
			return "Flying is enabled on this Server.";
		}else{
			return "Flying is not enabled on this Server.";
		}
	}
	
	public static String getWhitelist() {
		if(Bukkit.getServer().hasWhitelist()) {
			return "Whitelist is enabled on this Server.";
		} else{
			return "Whitelist is not enabled on this Server.";
		}
	}
	
	public static String getBannedPlayers() {
		String full = "";
		// Same join-and-trim as getServerPlugins.
		for(OfflinePlayer player :  Bukkit.getServer().getBannedPlayers()){
			full += player.getName() + ", ";
		}
		if(!full.isEmpty())
			full = full.substring(0, full.length()-2);
		return full;
	}
	
	public static String getOnlinePlayers() {
		String full = "";
		for(Player player : Bukkit.getServer().getOnlinePlayers()) {
			full += player.getName() + ", ";
		}
		if(!full.isEmpty())
			full = full.substring(0, full.length()-2);
		return full;
	}

	public static String getWhitelistedPlayers() {
		// With the whitelist off this returns the same sentence as getWhitelist rather than a name
		// list.
		if(Bukkit.getServer().hasWhitelist()){
			String full = "";
			for(OfflinePlayer player :  Bukkit.getServer().getWhitelistedPlayers()){
				full += player.getName() + ", ";
			}
			if(!full.isEmpty())
				full = full.substring(0, full.length()-2);
			return full;
		}
		return "Whitelist is not enabled on this Server.";
	}

	public static String getOnlinePlayersAmount() {
		// Count of players online, as a decimal string such as "3".
		return Integer.toString(Bukkit.getServer().getOnlinePlayers().size());
	}


}
