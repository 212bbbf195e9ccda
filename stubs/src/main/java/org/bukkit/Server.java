// Stand-in for a Bukkit server: server.properties, the jars in plugins/ and a console.
package org.bukkit;

import java.io.File;
import java.io.FileReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final Properties properties;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final CommandSender console = new CommandSender(){
		public void sendMessage(String message){
			System.out.println(message);
		}

		public boolean isOp(){
			return true;
		}

		public boolean hasPermission(String permission){
			return true;
		}
	};

	public Server(Properties properties){
		this.properties = properties;
	}

	public static void main(String[] args) throws Exception {
		Properties properties = new Properties();
		File file = new File("server.properties");
		if(file.isFile()){
			properties.load(new FileReader(file));
		}
		Server server = new Server(properties);
		Bukkit.setServer(server);
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for(File jar : jars == null ? new File[0] : jars){
			server.enable(new URLClassLoader(new URL[]{jar.toURI().toURL()}, Server.class.getClassLoader()), jar.getParentFile());
		}
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			String line = in.nextLine().trim();
			if(line.equals("stop")){
				break;
			}else if(line.equals("ping")){
				System.out.println(server.ping());
			}else if(!line.isEmpty()){
				server.dispatchCommand(server.console, line);
			}
		}
		server.pluginManager.disablePlugins();
	}

	public void enable(ClassLoader loader, File pluginsFolder) throws Exception {
		Map<String, Object> yaml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yaml.get("main")).getDeclaredConstructor().newInstance();
		PluginDescriptionFile description = new PluginDescriptionFile(yaml);
		plugin.init(description, new File(pluginsFolder, description.getName()));
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) yaml.get("commands");
		for(String name : declared.keySet()){
			commands.put(name, new Command(name, String.valueOf(declared.get(name).get("usage"))));
		}
		pluginManager.enablePlugin(plugin);
	}

	public String ping(){
		ServerListPingEvent event = new ServerListPingEvent(properties.getProperty("motd", ""));
		pluginManager.callEvent(event);
		return event.getMotd();
	}

	public void dispatchCommand(CommandSender sender, String line){
		String[] words = line.split("\\s+");
		Command command = commands.get(words[0]);
		if(command == null){
			sender.sendMessage("Unknown command: " + words[0]);
		}else{
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/**
	 * A fixed name, where Bukkit returns the running server implementation's name.
	 */
	public String getName(){
		return "StandInServer";
	}

	/**
	 * A fixed version string, where Bukkit reports the running server's version.
	 */
	public String getVersion(){
		return "1.0-standin";
	}

	public String getIp(){
		return properties.getProperty("server-ip", "");
	}

	public boolean getAllowNether(){
		return flag("allow-nether");
	}

	public boolean getAllowEnd(){
		return flag("allow-end");
	}

	public boolean getAllowFlight(){
		return flag("allow-flight");
	}

	public boolean hasWhitelist(){
		return flag("white-list");
	}

	/**
	 * Worlds are parsed from the comma-separated worlds property as name, name:storm or
	 * name:thunder, whereas Bukkit lists the worlds actually loaded.
	 */
	public List<World> getWorlds(){
		List<World> worlds = new ArrayList<>();
		for(String world : list("worlds")){
			worlds.add(new World(world.split(":")[0], world.endsWith(":storm"), world.endsWith(":thunder")));
		}
		return worlds;
	}

	public List<Player> getOnlinePlayers(){
		return players("online-players");
	}

	public Set<OfflinePlayer> getBannedPlayers(){
		return new LinkedHashSet<>(players("banned-players"));
	}

	public Set<OfflinePlayer> getWhitelistedPlayers(){
		return new LinkedHashSet<>(players("whitelisted-players"));
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	public Command getPluginCommand(String name){
		return commands.get(name);
	}

	public CommandSender getConsoleSender(){
		return console;
	}

	private boolean flag(String key){
		return Boolean.parseBoolean(properties.getProperty(key));
	}

	/**
	 * Players are only names from a comma-separated property, built anew on each call, not
	 * connected players as in Bukkit.
	 */
	private List<Player> players(String key){
		List<Player> players = new ArrayList<>();
		for(String name : list(key)){
			players.add(() -> name);
		}
		return players;
	}

	private List<String> list(String key){
		String value = properties.getProperty(key, "").trim();
		return value.isEmpty() ? List.of() : Arrays.asList(value.split("\\s*,\\s*"));
	}
}
