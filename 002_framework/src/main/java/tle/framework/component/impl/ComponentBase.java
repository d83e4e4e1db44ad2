/*
 * Drives a component through its lifecycle using a ComponentState object that each instance owns.
 * Every public lifecycle method goes through fire(), which reports the event to the state, then
 * calls the matching protected hook. Subclasses override those hooks, which do nothing by default.
 * The is* queries and getState() read the same state object, so they show the result of the last
 * event. getID() and getDescription() read the config that init() stored.
 */
package tle.framework.component.impl;

import tle.framework.component.Component;
import tle.framework.component.ComponentConfig;
import tle.framework.component.ComponentException;
import tle.framework.component.ComponentState;

/**
 * Base of the framework's components. Each lifecycle call fires its event, runs its hook and fires
 * COMPLETE_EVENT; a ComponentException from a hook fires ERROR_EVENT and is rethrown. A call that
 * the current state does not accept throws IllegalStateException.
 */
public abstract class ComponentBase implements Component {

    /**
     * Owned by this instance alone. It receives every event, and the is* methods and getState()
     * read from it.
     */
    private ComponentState state = new ComponentState();

    private ComponentConfig config = null;

    public ComponentBase() {
        // Registered in the constructor, so a new component reports the created state before any
        // lifecycle call.
        state.event(ComponentState.CREATE_EVENT);
    }

    public String getID() {
        // Returns null until init() has stored a config.
        return config == null ? null : config.getComponentID();
    }

    public String getDescription() {
        return config == null ? null : config.getDescription();
    }

    public String getState() {
        return state.getCurrentState().getStateName();
    }

    public void init(ComponentConfig config) throws ComponentException {
        // Stored before fire() so that fire can pass it to initComponent. It is stored even when
        // the state then refuses INIT_EVENT.
        this.config = config;
        fire(ComponentState.INIT_EVENT);
    }

    public void start() throws ComponentException {
        fire(ComponentState.START_EVENT);
    }

    public void suspend() throws ComponentException {
        fire(ComponentState.SUSPEND_EVENT);
    }

    public void resume() throws ComponentException {
        fire(ComponentState.RESUME_EVENT);
    }

    public void stop() throws ComponentException {
        fire(ComponentState.STOP_EVENT);
    }

    public void close() throws ComponentException {
        fire(ComponentState.CLOSE_EVENT);
    }

    /**
     * Fires the event, runs its hook, then fires COMPLETE_EVENT, or ERROR_EVENT when the hook fails.
     */
    private void fire(String event) throws ComponentException {
        // Reported before the hook runs. If the state rejects the event, the exception leaves here
        // and no hook runs.
        state.event(event);
        try {
            if (event.equals(ComponentState.INIT_EVENT)) {
                initComponent(config);
            } else if (event.equals(ComponentState.START_EVENT)) {
                startComponent();
            } else if (event.equals(ComponentState.SUSPEND_EVENT)) {
                suspendComponent();
            } else if (event.equals(ComponentState.RESUME_EVENT)) {
                resumeComponent();
            } else if (event.equals(ComponentState.STOP_EVENT)) {
                stopComponent();
            } else {
                // Every event not matched above runs closeComponent. Only close() sends any other
                // event here.
                closeComponent();
            }
        } catch (ComponentException e) {
            // Only ComponentException is caught. A RuntimeException from a hook leaves without
            // either ERROR_EVENT or COMPLETE_EVENT.
            state.event(ComponentState.ERROR_EVENT);
            throw e;
        }
        // Reached only when the hook returned normally.
        state.event(ComponentState.COMPLETE_EVENT);
    }

    /**
     * All six hooks are empty by default, so a subclass overrides just the steps it needs.
     */
    protected void initComponent(ComponentConfig config) throws ComponentException {
    }

    protected void startComponent() throws ComponentException {
    }

    protected void suspendComponent() throws ComponentException {
    }

    protected void resumeComponent() throws ComponentException {
    }

    protected void stopComponent() throws ComponentException {
    }

    protected void closeComponent() throws ComponentException {
    }

    public boolean isCreated() {
        return state.isCreated();
    }

    public boolean isIniting() {
        return state.isIniting();
    }

    public boolean isInited() {
        return state.isInited();
    }

    public boolean isStarting() {
        return state.isStarting();
    }

    public boolean isRunning() {
        return state.isRunning();
    }

    public boolean isSuspending() {
        return state.isSuspending();
    }

    public boolean isSuspended() {
        return state.isSuspended();
    }

    public boolean isResuming() {
        return state.isResuming();
    }

    public boolean isStopping() {
        return state.isStopping();
    }

    public boolean isStopped() {
        return state.isStopped();
    }

    public boolean isClosing() {
        return state.isClosing();
    }

    public boolean isClosed() {
        return state.isClosed();
    }

    public boolean isErrorOccured() {
        return state.isErrorOccured();
    }
}
