/*
 * Bootstraps the plugin: onEnable publishes the running instance and a log prefix through static
 * fields, loads the message file, hooks the ping listener and the motd command, then logs success.
 * The other classes read these statics, so they hold valid values only after onEnable has run.
 */
package eu.fl.e.motd;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Motd extends JavaPlugin {

	public static PluginDescriptionFile pluginDescriptionFile;
	public static String pluginPrefix;
	
	protected static Plugin pluginInstance;
	
	@Override
	public void onEnable() {	
		
		pluginInstance = this;
		pluginDescriptionFile = getPluginInstance().getDescription();
		// With name X and version 1.0 this builds "[X][V.1.0] ", trailing space included.
		pluginPrefix = "[" + pluginDescriptionFile.getName() + "]" + "[V." + pluginDescriptionFile.getVersion() + "] ";
		
		MotdFile.load();
		Bukkit.getPluginManager().registerEvents(new MotdEvents(), this);
		Bukkit.getPluginCommand("motd").setExecutor(new MotdCommands());
		
		Bukkit.getConsoleSender().sendMessage("§A" + getPluginPrefix() + "Enabled " + pluginDescriptionFile.getName() + " successfully!");
		
		super.onEnable();
	}

	@Override
	public void onDisable() {		
		
		Bukkit.getConsoleSender().sendMessage("§A" + getPluginPrefix() + "Disabled " + pluginDescriptionFile.getName() + " successfully!");
		
		super.onDisable();
	}
	
	public static Plugin getPluginInstance(){
		return pluginInstance;
	}
	
	public static String getPluginPrefix(){
		return pluginPrefix;
	}
		
}
