// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {

	DARK_PURPLE('5'), GREEN('a');

	private final char code;

	ChatColor(char code){
		this.code = code;
	}

	@Override
	public String toString(){
		return "§" + code;
	}
}
