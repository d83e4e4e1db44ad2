/*
 * Copies request parameters onto a bean's properties by name, using only each parameter's first
 * value and skipping any name that reaches a class property.
 */
package tle.framework.util;

import org.apache.commons.beanutils.BeanUtils;

import tle.framework.component.spi.ra.RequestInfo;

public class BeanUtil {

	public static void copyProperty(RequestInfo ri, Object bean){
				
		String[] paramNames = ri.getParameterNames();	
		
		for(int i = 0; i < paramNames.length; i++){
			if (refersToClassProperty(paramNames[i])){
				continue;
			}
			String[] values = ri.getParameterValues(paramNames[i]);
			// Parameters without values are skipped, and a copy that throws is ignored so the
			// remaining parameters are still tried.
			if (values.length > 0){
				try{
					//TODO use BeanUtilsBean to do type converter catch any exception
					BeanUtils.copyProperty(bean, paramNames[i], values[0]);
				}catch(Throwable e){
					
				}
			}		
		}
	}
	
	private static boolean refersToClassProperty(String name){
		if (name == null){
			return true;
		}
		// Splitting on dots, brackets and parentheses, e.g. "a.Class.b" yields the segment
		// "Class", which matches case-insensitively, so the name is rejected; null is rejected as
		// well.
		String[] parts = name.split("[.\\[\\]()]");
		for(int i = 0; i < parts.length; i++){
			if ("class".equalsIgnoreCase(parts[i].trim())){
				return true;
			}
		}
		return false;
	}
	
}
