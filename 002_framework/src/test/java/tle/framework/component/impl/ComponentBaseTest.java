/*
 * Exercises the ComponentBase state machine from outside. The normal path runs from created
 * through inited, started, suspended and running to closed. Disallowed transitions throw
 * IllegalStateException and keep the current state. A hook that throws makes the lifecycle call
 * rethrow the same exception and leaves the component in the error state.
 */
package tle.framework.component.impl;

import junit.framework.TestCase;
import tle.framework.component.ComponentConfig;
import tle.framework.component.ComponentException;

public class ComponentBaseTest extends TestCase {

    public void testLifecycle() throws Exception {
        // A one-element array lets the anonymous subclass store a value the test can read
        // afterwards, because captured locals must be final.
        final boolean[] initingInHook = new boolean[1];
        ComponentBase component = new ComponentBase() {
            protected void initComponent(ComponentConfig config) {
                // Records whether the component already reports the initing state while its init
                // hook is running.
                initingInHook[0] = isIniting();
            }
        };
        assertTrue(component.isCreated());
        ComponentConfigImpl config = new ComponentConfigImpl();
        config.setComponentID("x");
        config.setDescription("test");

        component.init(config);
        assertTrue(initingInHook[0]);
        assertTrue(component.isInited());
        assertEquals("x", component.getID());
        component.start();
        assertEquals("STARTED", component.getState());
        component.suspend();
        assertTrue(component.isSuspended());
        component.resume();
        assertTrue(component.isRunning());
        // Stop comes before close; testRefusedTransition shows that close is refused while the
        // component is running.
        component.stop();
        component.close();
        assertTrue(component.isClosed());
    }

    public void testRefusedTransition() throws Exception {
        ComponentBase component = new ComponentBase() {
        };
        try {
            component.start();
            fail("start before init");
        } catch (IllegalStateException expected) {
        }
        assertTrue(component.isCreated());
        // An empty ComponentConfigImpl is enough for init when the hook ignores the config.
        component.init(new ComponentConfigImpl());
        component.start();
        try {
            component.close();
            fail("close while running");
        } catch (IllegalStateException expected) {
        }
        // The refused close leaves the component running.
        assertTrue(component.isRunning());
    }

    public void testFailingHook() throws Exception {
        final ComponentException failure = new ComponentException("broken");
        ComponentBase component = new ComponentBase() {
            protected void startComponent() throws ComponentException {
                throw failure;
            }
        };
        component.init(new ComponentConfigImpl());
        try {
            component.start();
            fail("hook failed");
        } catch (ComponentException e) {
            // assertSame proves the hook's own exception is rethrown, not wrapped in a new one.
            assertSame(failure, e);
        }
        assertTrue(component.isErrorOccured());
        assertEquals("ERROROCCURED", component.getState());
    }
}
