package tle.framework;

import java.util.Properties;

/**
 * Framework-wide properties, such as "context.path" set by the controller at start.
 */
public class TLEProperties {

	private static Properties properties = new Properties();

	public static String getProperty(String key) {
		return properties.getProperty(key);
	}

	public static void setProperty(String key, String value) {
		properties.setProperty(key, value);
	}
}
