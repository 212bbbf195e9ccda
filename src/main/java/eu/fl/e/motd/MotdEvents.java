/*
 * Replaces the server-list MOTD with a randomly chosen loaded line on each ping.
 */
package eu.fl.e.motd;

import java.util.Random;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class MotdEvents implements Listener{

	/**
	 * Cached line count, refreshed by load() after each file read; 0 leaves the default MOTD.
	 */
	private static int size = 0;
		
	@EventHandler
	public void onServerListPing(ServerListPingEvent e){		
		if(0 < size){
			e.setMotd(MotdFile.getMotd(new Random().nextInt(size)).getLine());
		}
	}
	
	public static void load(){
		size = MotdFile.getMotdSize();
	}
	
}
