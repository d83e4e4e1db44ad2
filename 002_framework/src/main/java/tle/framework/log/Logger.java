package tle.framework.log;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Static facade over one commons-logging Log, so every message uses the category of this class
 * whatever the caller.
 */
public class Logger {
	
	/**
	 * Runs before loggerClass has a value, so loggerClass is null here and is set as a side effect
	 * of this line.
	 */
	private static Log log = LogFactory.getLog(Logger.loggerClass==null ? (Logger.loggerClass = classForName("tle.framework.log.Logger")) : Logger.loggerClass);
	/**
	 * Only ever set by the initializer of log.
	 */
	static Class loggerClass;
	
	// for trace
	public static boolean isTraceEnabled() {
		return log.isTraceEnabled();
	}
	
	public static void trace(Object msg) {
		log.trace(msg);
	}

	public static void trace(Object msg, Throwable t) {
		log.trace(msg, t);
	}
	
	//for debug
	public static boolean isDebugEnabled() {
		return log.isDebugEnabled();
	}
	
	public static void debug(Object msg) {
		log.debug(msg);
	}
	
	public static void debug(Object msg, Throwable t) {
		log.debug(msg, t);
	}
	
	// for info
	public static boolean isInfoEnabled() {
		return log.isInfoEnabled();
	}
	
	public static void info(Object msg) {
		log.info(msg);
	}
	
	public static void info(Object msg, Throwable t) {
		log.info(msg, t);
	}
	
	// for warn
	public static boolean isWarnEnabled() {
		return log.isWarnEnabled();
	}
	
	public static void warn(Object msg) {
		log.warn(msg);
	}
	
	public static void warn(Object msg, Throwable t) {
		log.warn(msg, t);
	}
	
	// for error
	public static boolean isErrorEnabled() {
		return log.isErrorEnabled();
	}
	
	public static void error(Object msg) {
		log.error(msg);
	}
	
	public static void error(Object msg, Throwable t) {
		log.error(msg, t);
	}
	
	// for fatal
	public static boolean isFatalEnabled() {
		return log.isFatalEnabled();
	}
	
	public static void fatal(Object msg) {
		log.fatal(msg);
	}
	
	public static void fatal(Object msg, Throwable t) {
		log.fatal(msg, t);
	}
	
	
	
	/** Loads a class by name, reporting a missing class as NoClassDefFoundError. */ 
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch(ClassNotFoundException e) {
			// Reported as an error because the method runs in a static initializer, where a
			// checked exception cannot be thrown.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
