/*
 * Static front over one Commons Logging log named after this class, so all framework messages go
 * to a single category whatever class logs them. Each level has an enabled check and message
 * methods with and without a Throwable, and every call is passed straight to the underlying Log.
 */
package tle.framework.log;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Logger {
	
	/**
	 * Because the category is fixed, logging configuration can tune framework output only as a
	 * whole, not for each calling class.
	 */
	private static Log log = LogFactory.getLog(Logger.class);
	
	// for trace
	public static boolean isTraceEnabled() {
		// Call before building a costly message, so no work is done when trace output is off.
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
}
