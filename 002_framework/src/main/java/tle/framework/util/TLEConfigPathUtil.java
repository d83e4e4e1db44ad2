/*
 * Expands a leading {context.path} or {user.home} placeholder in a path to the configured context
 * path or the JVM user home; other paths, and null, are returned unchanged.
 */
package tle.framework.util;

import tle.framework.TLEProperties;

public class TLEConfigPathUtil {
	
	private static String contextPath = "{context.path}";
	private static String userHome = "{user.home}";
	

	public static String replace(String path){
		
		if (path == null){
			return path;
		}
		
		// When the context.path property is unset, "{context.path}/conf" stays literal.
		if (path.startsWith(contextPath) && (TLEProperties.getProperty("context.path") != null)){
			return TLEProperties.getProperty("context.path") + path.substring(contextPath.length());
		}		
		
		if (path.startsWith(userHome)){
			return System.getProperty("user.home") + path.substring(userHome.length());
		}
		
		return path;
		
	}
	
}
