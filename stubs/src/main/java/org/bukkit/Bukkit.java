// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	private static Server server;

	public static Server getServer(){
		return server;
	}

	/**
	 * Replaces any earlier server, whereas Bukkit throws when a server is already set.
	 */
	public static void setServer(Server server){
		Bukkit.server = server;
	}

	public static PluginManager getPluginManager(){
		return server.getPluginManager();
	}

	public static Command getPluginCommand(String name){
		return server.getPluginCommand(name);
	}

	public static CommandSender getConsoleSender(){
		return server.getConsoleSender();
	}

	public static List<World> getWorlds(){
		return server.getWorlds();
	}

	public static String getIp(){
		return server.getIp();
	}

	public static String getVersion(){
		return server.getVersion();
	}
}
