/*
 * Fills the %code% tokens of one stored line on every getLine call: each token the pattern finds
 * goes to getCode, which maps its name to a static helper from EasyMotdCodes, and the helper's
 * text replaces the token.
 */
package eu.fl.e.motd.extension;

import static eu.fl.e.motd.extension.EasyMotdCodes.*;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// A line of motd.txt, its %codes% filled in from EasyMotdCodes each time it is shown.
public class EasyMotd {

	/**
	 * \w does not match a colon, so %world:2% splits into name world in group 1 and index 2 in
	 * group 3.
	 */
	private static final Pattern CODE = Pattern.compile("%(\\w+)(:(\\d+))?%");

	private String line;

	public EasyMotd(String line){
		this.line = line;
	}

	public String getLine(){
		Matcher m = CODE.matcher(line);
		StringBuilder full = new StringBuilder();
		while(m.find()){
			// A token with digits is looked up as name plus colon, so %world% with no index
			// reaches the default case and returns null instead of calling parseInt on a null
			// index.
			String value = getCode(m.group(2) == null ? m.group(1) : m.group(1) + ":", m.group(3));
			// Any other %word% stays as written.
			m.appendReplacement(full, Matcher.quoteReplacement(value == null ? m.group() : value));
		}
		m.appendTail(full);
		return full.toString();
	}

	private static String getCode(String code, String index){
		switch(code){
			case "time": return getCurrentSystemTime();
			case "year": return getCurrentSystemYear();
			case "month": return getCurrentSystemMonth();
			case "day": return getCurrentSystemDay();
			case "hour": return getCurrentSystemHour();
			case "minute": return getCurrentSystemMinute();
			// A digit run beyond int range makes parseInt throw NumberFormatException out of
			// getLine.
			case "world:": return getWorld(Integer.parseInt(index));
			case "weather:": return getWorldWeather(Integer.parseInt(index));
			case "plugins": return getServerPlugins();
			case "ip": return getServerIp();
			case "version": return getServerVersion();
			case "servername": return getServerName();
			case "nether": return getAllowNether();
			case "end": return getAllowEnd();
			case "flight": return getAllowFlight();
			case "whitelist": return getWhitelist();
			case "online": return getOnlinePlayers();
			case "onlinecount": return getOnlinePlayersAmount();
			case "banned": return getBannedPlayers();
			case "whitelisted": return getWhitelistedPlayers();
			default: return null;
		}
	}

}
