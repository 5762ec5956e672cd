/*
 * Static map from a service class to a single instance. register replaces any earlier entry for
 * the same key.
 */
package app.lifecycle.registry;

import java.util.HashMap;
import java.util.Map;

public final class ServiceRegistry {

	public static Map<Class<? extends Service>, Service> services = new HashMap<Class<? extends Service>, Service>();

	public static <T extends Service> T get(Class<T> clazz) {
		// Returns null when nothing is registered, and throws ClassCastException if the stored
		// value is not a T.
		return clazz.cast(services.get(clazz));
	}

	public static void register(Class<? extends Service> key,
			Service value) {
		services.put(key, value);
	}

}
