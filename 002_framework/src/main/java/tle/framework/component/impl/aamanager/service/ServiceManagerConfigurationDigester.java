/*
 * Turns a service configuration XML file into a ServiceManagerConfiguration through Commons
 * Digester rules read from a classpath resource. The first call to create builds the Digester
 * under a class lock, and every later call reuses it.
 */
package tle.framework.component.impl.aamanager.service;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.xmlrules.DigesterLoader;
import org.xml.sax.SAXException;

/**
 * ServiceManagerConfiguration에 대한 Digester입니다.
 */
public class ServiceManagerConfigurationDigester {
    /**
     * Null until initDigester runs; volatile makes the assigned Digester fully visible to threads
     * that skip the lock in create.
     */
    private static volatile Digester digester = null;
    /**
     * <p>configuration 파일을 읽어들여 ServiceManagerConfiguration 객체를 리턴합니다.</p>
     */
    public static ServiceManagerConfiguration create(String filePath) throws IOException, SAXException {
        if (digester == null) initDigester();

        // The cast assumes the rule file makes a ServiceManagerConfiguration the parse result; any
        // other root object raises ClassCastException here.
        return (ServiceManagerConfiguration)digester.parse(new File(filePath));
    }
    private static void initDigester() {
        synchronized(ServiceManagerConfigurationDigester.class) {
            // Second check inside the lock stops two threads that both saw null in create from
            // each loading the rules.
            if (digester == null) {
                URL ruleXml = ServiceManagerConfigurationDigester.class.getClassLoader().getResource("tle/framework/component/impl/aamanager/service/ServiceManagerConfiguration.rule.xml");
                digester = DigesterLoader.createDigester(ruleXml);
            }
        }
    }
}
