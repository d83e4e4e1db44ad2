package tle.framework.util;

import tle.framework.TLEProperties;

public class TLEConfigPathUtil {
	
	private static String contextPath = "{context.path}";
	private static String userHome = "{user.home}";
	

	public static String replace(String path){
		
		if (path == null){
			return path;
		}
		
		if (path.startsWith(contextPath) && (TLEProperties.getProperty("context.path") != null)){
			return new StringBuffer().append(TLEProperties.getProperty("context.path")).append(path.substring(contextPath.length())).toString();
		}		
		
		if (path.startsWith(userHome)){
			return new StringBuffer().append(System.getProperty("user.home")).append(path.substring(userHome.length())).toString();
		}
		
		return path;
		
	}
	
}
