/*
 * Keeps the lines of motd.txt from the plugin's data folder as an in-memory list. load() runs at
 * enable and creates an empty file when none exists; otherwise it reads the file, as the reload
 * command also does. Each read clears the list, adds one entry per line, then pushes the new count
 * to MotdEvents so random picks stay in range.
 */
package eu.fl.e.motd;

import eu.fl.e.motd.extension.EasyMotd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;

public class MotdFile {

	private static ArrayList<EasyMotd> motd = new ArrayList<EasyMotd>();
	/**
	 * Built on first use of the class, so Motd.onEnable must set the plugin instance before
	 * calling load().
	 */
	private static File motdFile = new File(Motd.getPluginInstance().getDataFolder(), "motd.txt");
	
	public static void load(){
		
		Bukkit.getConsoleSender().sendMessage(Motd.getPluginPrefix() + "Checking for files...");
		
		if(!(motdFile.isFile()))
			create(motdFile);
		else{
			loadMotdFile();
			Bukkit.getConsoleSender().sendMessage(Motd.getPluginPrefix() + "Done!");
		}
		
	}
	
	private static void create(File file){
		
		Motd.getPluginInstance().getDataFolder().mkdir();		

		Bukkit.getConsoleSender().sendMessage(Motd.getPluginPrefix() + "Creating " + file.getName() + " ...");
		
		try{
			file.createNewFile();
			Bukkit.getConsoleSender().sendMessage(Motd.getPluginPrefix() + "Done!");
		}catch(IOException e){
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + Motd.getPluginPrefix() + "Could not create needed file \"" + file.getName() + "\"!");
		}
	}
	
	public static void loadMotdFile(){
		// Cleared first so a missing file leaves an empty list rather than old lines.
		motd.clear();
		if(motdFile.isFile()){			
			if(motdFile == null)
				return;
			Scanner s;
			try {
				s = new Scanner(motdFile);	
				while(s.hasNext()){
					motd.add(new EasyMotd(s.nextLine()));
				}
				s.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}	
		}
		MotdEvents.load();
	}
	
	public static EasyMotd getMotd(int index){
		return motd.get(index);
	}
	
	public static int getMotdSize(){
		return motd.size();
	}
	
}
