// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<Listener> listeners = new ArrayList<>();

	public Plugin[] getPlugins(){
		return plugins.toArray(new Plugin[0]);
	}

	public void enablePlugin(JavaPlugin plugin){
		plugins.add(plugin);
		plugin.onEnable();
	}

	/**
	 * Only calls onDisable; Bukkit also unregisters the plugin's listeners.
	 */
	public void disablePlugins(){
		for(JavaPlugin plugin : plugins){
			plugin.onDisable();
		}
	}

	/**
	 * Ignores the plugin argument.
	 */
	public void registerEvents(Listener listener, Plugin plugin){
		listeners.add(listener);
	}

	public void callEvent(Object event){
		for(Listener listener : listeners){
			for(Method method : listener.getClass().getMethods()){
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)){
					try{
						method.invoke(listener, event);
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}
		}
	}
}
