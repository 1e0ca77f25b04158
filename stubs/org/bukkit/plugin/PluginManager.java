// Stand-in for the Bukkit 1.8 API, which is not served here: finds a listener's @EventHandler
// methods and calls those that take the event fired.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final Map<Listener, List<Method>> handlers = new LinkedHashMap<Listener, List<Method>>();

	public void registerEvents(Listener listener, Plugin plugin) {
		List<Method> found = new ArrayList<Method>();
		for (Method method : listener.getClass().getMethods()) {
			Class<?>[] parameters = method.getParameterTypes();
			if (method.isAnnotationPresent(EventHandler.class) && parameters.length == 1 && Event.class.isAssignableFrom(parameters[0])) {
				found.add(method);
			}
		}
		handlers.put(listener, found);
	}

	/** A handler's exception is reported and the other handlers still run, as on the server. */
	public void callEvent(Event event) {
		for (Map.Entry<Listener, List<Method>> entry : handlers.entrySet()) {
			for (Method method : entry.getValue()) {
				if (method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(entry.getKey(), event);
					} catch (InvocationTargetException e) {
						System.err.println("Could not pass event " + event.getClass().getSimpleName() + ": " + e.getCause());
					} catch (IllegalAccessException e) {
						System.err.println("Could not pass event " + event.getClass().getSimpleName() + ": " + e);
					}
				}
			}
		}
	}
}
