/*
 * Builds a DefaultRPConfiguration by parsing a file with one shared Commons Digester, whose rules
 * come from a rule XML on the classpath on the first create call. The volatile field and the
 * locked second check build it only once.
 */
package tle.framework.component.impl.rp.config;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.xmlrules.DigesterLoader;
import org.xml.sax.SAXException;

public class DefaultRPConfigurationDigester {
    private static volatile Digester digester = null;

    public static DefaultRPConfiguration create(String filePath)
            throws IOException, SAXException {
        if (digester == null)
            initDigester();
        // Each call reuses the same Digester; the cast throws ClassCastException if the rules
        // produce another root type.
        return (DefaultRPConfiguration) digester.parse(new File(filePath));
    }

    private static void initDigester() {
        // The inner null check makes sure only the first thread to get here builds the Digester.
        synchronized (DefaultRPConfigurationDigester.class) {
            if (digester == null) {
                URL url = DefaultRPConfigurationDigester.class
                        .getClassLoader()
                        .getResource(
                                "tle/framework/component/impl/rp/config/DefaultRPConfiguration.rule.xml");
                digester = DigesterLoader.createDigester(url);
            }
        }
    }
}
