/*
 * Process-wide holder of one MBean server in which framework components are registered for JMX
 * management. Registration builds an object name from the component's class and ID and remembers
 * that name for each component. Unregistration looks the name up again instead of rebuilding it.
 */
package tle.framework.jmx;

import java.util.HashMap;
import java.util.Map;

import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectName;

import tle.framework.component.Component;

public class MBeanServerWrapper {

	/**
	 * Created eagerly when the class loads, so getInstance needs no locking.
	 */
	private static MBeanServerWrapper instance = new MBeanServerWrapper();

	public static MBeanServerWrapper getInstance() {
		return instance;
	}

	private MBeanServer mbeanServer = null;
	private Map objectNameMap = new HashMap();

	private MBeanServerWrapper() {
		// newMBeanServer keeps no reference in MBeanServerFactory, so findMBeanServer cannot find
		// this server and it is reached only through this wrapper.
		mbeanServer = MBeanServerFactory.newMBeanServer();
	}

	public MBeanServer getMBeanServer() {
		return mbeanServer;
	}

	public void registComponent(Component comp) throws InstanceAlreadyExistsException, MBeanRegistrationException,
			NotCompliantMBeanException, MalformedObjectNameException {
		// A component of class a.B with ID 7 gives TLE:type=a.B,ID=7. A comma, equals sign or
		// colon in the ID makes the name malformed.
		ObjectName uniqueID = new ObjectName("TLE:type=" + comp.getClass().getName() + ",ID=" + comp.getID());
		mbeanServer.registerMBean(comp, uniqueID);
		// Stored only after registerMBean succeeds, so a failed registration leaves no entry.
		objectNameMap.put(comp, uniqueID);
	}

	public void unregistComponent(Component comp) throws InstanceNotFoundException, MBeanRegistrationException {
		ObjectName uniqueID = (ObjectName) objectNameMap.get(comp);
		// Relies on the same component object, compared by its equals and hashCode, being passed
		// in as at registration.
		mbeanServer.unregisterMBean(uniqueID);
		objectNameMap.remove(comp);
	}
}
