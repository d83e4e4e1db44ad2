/*
 * Reads a role configuration XML file into a RoleManagerConfiguration object using Commons
 * Digester parsing rules loaded from a classpath resource. The Digester is built lazily on the
 * first create call and then kept in a static field for every later call.
 */
package tle.framework.component.impl.aamanager.role;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.xmlrules.DigesterLoader;
import org.xml.sax.SAXException;

/**
 * RoleManagerConfiguration에 대한 Digester입니다.
 */
public class RoleManagerConfigurationDigester {
    /**
     * Volatile so that a thread which sees a non-null value also sees the fully built Digester.
     */
    private static volatile Digester digester = null;
    /**
     * <p>configuration 파일을 읽어들여 RoleManagerConfiguration 객체를 리턴합니다.</p>
     */
    public static RoleManagerConfiguration create(String filePath) throws IOException, SAXException {
        if (digester == null) initDigester();

        return (RoleManagerConfiguration)digester.parse(new File(filePath));
    }

    private static void initDigester() {
        synchronized(RoleManagerConfigurationDigester.class) {
            // Checked again under the lock because another thread may have built the Digester
            // after the unlocked check in create; without this the rule file would be loaded
            // twice.
            if (digester == null) {
                URL ruleXml = RoleManagerConfigurationDigester.class.getClassLoader().getResource("tle/framework/component/impl/aamanager/role/RoleManagerConfiguration.rule.xml");
                digester = DigesterLoader.createDigester(ruleXml);
            }
        }
    }
}
