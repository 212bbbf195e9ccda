// Stand-in for the Bukkit API.
package org.bukkit.event.server;

/**
 * Keeps only the message of the day, unlike Bukkit's event, which also carries address and player
 * counts.
 */
public class ServerListPingEvent {

	private String motd;

	public ServerListPingEvent(String motd){
		this.motd = motd;
	}

	public String getMotd(){
		return motd;
	}

	public void setMotd(String motd){
		this.motd = motd;
	}
}
