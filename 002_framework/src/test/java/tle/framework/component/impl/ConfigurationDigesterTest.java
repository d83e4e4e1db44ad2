/*
 * Writes small XML files into a fresh temporary directory and reads each one with its digester.
 * Each test then checks the rp, ui, role or service configuration objects that come back. setUp
 * points the context.path property at that directory, so {context.path} inside the files resolves
 * there. tempDir and write are public static helpers that DefaultUICreatorTest also uses.
 */
package tle.framework.component.impl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import junit.framework.TestCase;
import tle.framework.TLEProperties;
import tle.framework.component.impl.aamanager.role.RoleManagerConfiguration;
import tle.framework.component.impl.aamanager.role.RoleManagerConfigurationDigester;
import tle.framework.component.impl.aamanager.service.ServiceImpl;
import tle.framework.component.impl.aamanager.service.ServiceManagerConfiguration;
import tle.framework.component.impl.aamanager.service.ServiceManagerConfigurationDigester;
import tle.framework.component.impl.rp.config.CommandMappingConfig;
import tle.framework.component.impl.rp.config.DefaultRPConfiguration;
import tle.framework.component.impl.rp.config.DefaultRPConfigurationDigester;
import tle.framework.component.impl.rp.config.FormTestConfig;
import tle.framework.component.impl.rp.config.ValidatorConfig;
import tle.framework.component.impl.uicreator.config.ClientConfig;
import tle.framework.component.impl.uicreator.config.UIConfiguration;
import tle.framework.component.impl.uicreator.config.UIConfigurationDigester;
import tle.framework.component.impl.uicreator.config.ViewSetConfig;
import tle.framework.component.impl.aamanager.role.RoleImpl;
import tle.framework.component.impl.aamanager.service.HasGrant;

/**
 * Each configuration format read by its digester into the objects the components use.
 */
public class ConfigurationDigesterTest extends TestCase {

    private File dir;

    protected void setUp() throws Exception {
        // Each test gets its own directory. The context.path property is shared static state, and
        // setUp sets it again before every test.
        dir = tempDir();
        TLEProperties.setProperty("context.path", dir.getPath());
    }

    public static File tempDir() throws IOException {
        // createTempFile reserves a unique name. Deleting that file and calling mkdir reuses the
        // name as a directory.
        File dir = File.createTempFile("tle", "");
        dir.delete();
        dir.mkdir();
        return dir;
    }

    public static File write(File dir, String name, String text) throws IOException {
        File file = new File(dir, name);
        // Written as UTF-8, the XML default when there is no declaration, so the Korean values
        // survive the round trip.
        Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
        out.write(text);
        // Closing flushes the writer; the digesters read the file only after this.
        out.close();
        return file;
    }

    public void testRPConfiguration() throws Exception {
        // One element of every kind. Command d has no form attribute, so it can show the null
        // case.
        File file = write(dir, "rp.xml", "<rp-config defaultHandlerType='2' useDefaultOnInvalidMapping='true'>"
                + "<classpath path='{context.path}/handlers'/>"
                + "<validator name='required' class='tle.framework.component.impl.rp.validator.RequiredValidator'/>"
                + "<handler id='h' class='a.Handler'/><jsp-handler id='j' page='/j.jsp'/>"
                + "<form-test form='f' parameter='ID' validator='required' constraint='' message='need ID'/>"
                + "<command id='c' handler='h' form='f' formErrorCode='input'/><command id='d' handler='j'/></rp-config>");
        DefaultRPConfiguration config = DefaultRPConfigurationDigester.create(file.getPath());

        // The attribute text '2' is read as the int 2.
        assertEquals(2, config.getDefaultHandlerType());
        assertTrue(config.isUseDefaultOnInvalidMapping());
        assertTrue(config.isUsingIndependentClassPath());
        // The path is stored with its placeholder unreplaced; CommandHandlerClassLoader resolves
        // it later with TLEConfigPathUtil.replace.
        assertEquals("{context.path}/handlers", config.getClassPathArray()[0]);
        ValidatorConfig validator = (ValidatorConfig) config.getValidatorConfigList().get(0);
        assertEquals("required", validator.getName());
        assertEquals("tle.framework.component.impl.rp.validator.RequiredValidator", validator.getClassName());
        assertEquals("a.Handler", config.getHandlerClassMap().get("h"));
        assertEquals("/j.jsp", config.getHandlerJspMap().get("j"));
        FormTestConfig test = (FormTestConfig) config.getFormTestConfigList("f").get(0);
        assertEquals("ID", test.getParameterName());
        assertEquals("required", test.getValidatorName());
        assertEquals("need ID", test.getErrrorMessage());
        CommandMappingConfig mapping = (CommandMappingConfig) config.getCommandHandlerMap().get("c");
        assertEquals("h", mapping.getHandlerID());
        assertEquals("f", mapping.getFormName());
        assertEquals("input", mapping.getFormErrorResultCode());
        // A command without a form attribute gets a null form name.
        assertNull(((CommandMappingConfig) config.getCommandHandlerMap().get("d")).getFormName());
    }

    public void testUIConfiguration() throws Exception {
        // A separate view file that the view-list element below pulls into set m through
        // {context.path}.
        write(dir, "views.xml", "<views><view viewID='b' path='/b.jsp'><string name='title' value='제목'/></view></views>");
        File file = write(dir, "ui.xml", "<ui-config><client type='Mobile' viewSetID='m'/>"
                + "<view-set viewSetID='m' authFormViewID='a' noAuthViewID='n' errorViewID='e'>"
                + "<view viewID='a' path='/a.jsp'><string name='title' value='A'/></view>"
                + "<view-list file='{context.path}/views.xml'/></view-set>"
                + "<command commandID='c' viewID='a'><result code='input' viewID='b'/></command></ui-config>");
        UIConfiguration config = UIConfigurationDigester.create(file.getPath());

        ClientConfig client = (ClientConfig) config.getClientConfigList().get(0);
        assertEquals("Mobile", client.getType());
        assertEquals("m", client.getViewSetID());
        ViewSetConfig viewSet = config.getViewSetConfig("m");
        // authFormViewID 'a' resolves to the view defined inline in the set.
        assertEquals("/a.jsp", viewSet.getAuthFormViewConfig().getPath());
        assertEquals("A", viewSet.getAuthFormViewConfig().getStringValue("title"));
        // A view loaded from the external file becomes part of set m, keeps its UTF-8 string
        // value, and points back to that set.
        assertEquals("제목", viewSet.getViewConfig("b").getStringValue("title"));
        assertSame(viewSet, viewSet.getViewConfig("b").getViewSetConfig());
        // Result code 'input' has its own entry, view 'b'; a null code falls back to the command's
        // viewID 'a'.
        assertEquals("b", config.getCommandConfig("c").getResultViewID("input"));
        assertEquals("a", config.getCommandConfig("c").getResultViewID(null));
    }

    public void testRoleConfiguration() throws Exception {
        File file = write(dir, "roles.xml", "<roles><role id='member' name='회원' description='d1'/>"
                + "<role id='guest' name='손님' description='d2'/></roles>");
        RoleManagerConfiguration config = RoleManagerConfigurationDigester.create(file.getPath());

        // Roles keep document order, so index 1 is the second role, guest.
        assertEquals(2, config.getRoleList().size());
        RoleImpl role = (RoleImpl) config.getRoleList().get(1);
        assertEquals("guest", role.getID());
        assertEquals("손님", role.getName());
        assertEquals("d2", role.getDescription());
    }

    public void testServiceConfiguration() throws Exception {
        File file = write(dir, "services.xml", "<services><service commandID='greeting' name='n' description='d'"
                + " needAuthentication='true' allRolesUsable='false'><role id='member'/></service></services>");
        ServiceManagerConfiguration config = ServiceManagerConfigurationDigester.create(file.getPath());

        ServiceImpl service = (ServiceImpl) config.getServiceList().get(0);
        assertEquals("greeting", service.getCommandID());
        assertTrue(service.isNeedAuthentication());
        assertFalse(service.isAllRolesUsable());
        // Grants are checked against new RoleImpl objects carrying only the id. Member is listed
        // under the service and allRolesUsable is false, so guest is refused.
        assertTrue(((HasGrant) service).hasGrant(new RoleImpl("member", null, null)));
        assertFalse(service.hasGrant(new RoleImpl("guest", null, null)));
    }
}
