/*
 * Tracks one component's lifecycle with its own StateMachine, which walks a transition graph built
 * once for the whole class. Callers feed event names through event(), and each is* query compares
 * the current state by identity with a static State object. The main path is create, init,
 * complete, start, complete, stop, complete, close, complete, and it ends in CLOSED. A suspend and
 * resume loop hangs off RUNNING, and the transitional states can fall into ERROROCCURED.
 */
package tle.framework.component;

import tle.framework.util.statemachine.State;
import tle.framework.util.statemachine.StateMachine;

public class ComponentState {

    public final static String CREATE_EVENT = "create";
    public final static String INIT_EVENT = "init";
    public final static String START_EVENT = "start";
    public final static String STOP_EVENT = "stop";
    public final static String CLOSE_EVENT = "close";
    public final static String SUSPEND_EVENT = "suspend";
    public final static String RESUME_EVENT = "resume";
    public final static String COMPLETE_EVENT = "complete";
    public final static String ERROR_EVENT = "error";

    /**
     * Start state of every machine; only the create event leaves it.
     */
    private static State NOT_CREATED = new StateMachine.StartState();
    private static State CREATED = new State("CREATED", new Integer(0x01));
    private static State INITING = new State("INITING", new Integer(0x02));
    private static State INITED = new State("INITED", new Integer(0x04));
    private static State STARTING = new State("STARTING", new Integer(0x08));
    /**
     * The running state is labelled STARTED, not RUNNING.
     */
    private static State RUNNING = new State("STARTED", new Integer(0x10));
    private static State STOPPING = new State("STOPPING", new Integer(0x20));
    private static State STOPPED = new State("STOPPED", new Integer(0x40));
    private static State CLOSING = new State("CLOSING", new Integer(0x80));
    private static State SUSPENDING = new State("SUSPENDING", new Integer(0x100));
    private static State SUSPENDED = new State("SUSPENDED", new Integer(0x200));
    private static State RESUMING = new State("RESUMING", new Integer(0x400));
    /**
     * Finish state, reached through complete from CLOSING or ERROROCCURED.
     */
    private static State CLOSED = new StateMachine.FinishState("CLOSED");

    private static State ERROROCCURED = new State("ERROROCCURED", new Integer(0x1000));


    /**
     * Each instance owns its machine, but all instances share the static State objects and their
     * transitions.
     */
    private StateMachine sm = new StateMachine(NOT_CREATED);

    static {
        // Runs once at class loading, so a transition added here applies to every component. The
        // complete event is reused and its target depends on the current state: from INITING it
        // leads to INITED, and from STARTING it leads to RUNNING.
        NOT_CREATED.addEvent(CREATE_EVENT, CREATED);
        CREATED.addEvent(INIT_EVENT, INITING);
        INITING.addEvent(COMPLETE_EVENT, INITED);
        INITED.addEvent(START_EVENT, STARTING);
        STARTING.addEvent(COMPLETE_EVENT, RUNNING);
        RUNNING.addEvent(STOP_EVENT, STOPPING);
        STOPPING.addEvent(COMPLETE_EVENT, STOPPED);
        STOPPED.addEvent(CLOSE_EVENT, CLOSING);
        CLOSING.addEvent(COMPLETE_EVENT, CLOSED);

        // Suspend loop: RUNNING, suspend, SUSPENDING, complete, SUSPENDED, resume, RESUMING,
        // complete, RUNNING. SUSPENDED offers only resume, so a suspended component must be
        // resumed before it can be stopped.
        RUNNING.addEvent(SUSPEND_EVENT, SUSPENDING);
        SUSPENDING.addEvent(COMPLETE_EVENT, SUSPENDED);
        SUSPENDED.addEvent(RESUME_EVENT, RESUMING);
        RESUMING.addEvent(COMPLETE_EVENT, RUNNING);

        // A component that is still suspending may be stopped directly.
        SUSPENDING.addEvent(STOP_EVENT, STOPPING);

        // Only the six -ING states accept error; RUNNING, STOPPED and the other resting states
        // have no error transition.
        INITING.addEvent(ERROR_EVENT, ERROROCCURED);
        STARTING.addEvent(ERROR_EVENT, ERROROCCURED);
        STOPPING.addEvent(ERROR_EVENT, ERROROCCURED);
        CLOSING.addEvent(ERROR_EVENT, ERROROCCURED);
        SUSPENDING.addEvent(ERROR_EVENT, ERROROCCURED);
        RESUMING.addEvent(ERROR_EVENT, ERROROCCURED);

        // From the error state the only event is complete, which closes the component.
        ERROROCCURED.addEvent(COMPLETE_EVENT, CLOSED);
    }

    /**
     * Passes the event to the machine; what happens for an event the current state does not list
     * is left to StateMachine.transit.
     */
    public void event(String event) throws IllegalStateException {
        sm.transit(event);
    }

    public State getCurrentState() {
        return sm.getCurrentState();
    }

    public boolean isNotCreated() {
        return sm.getCurrentState() == NOT_CREATED;
    }

    // CREATED
    public boolean isCreated() {
        return sm.getCurrentState() == CREATED;
    }

    // INITING
    public boolean isIniting() {
        return sm.getCurrentState() == INITING;
    }

    // INITED
    public boolean isInited() {
        return sm.getCurrentState() == INITED;
    }

    // STARTING
    public boolean isStarting() {
        return sm.getCurrentState() == STARTING;
    }

    // RUNNING
    public boolean isRunning() {
        return sm.getCurrentState() == RUNNING;
    }

    // SUSPENDING
    public boolean isSuspending() {
        return sm.getCurrentState() == SUSPENDING;
    }

    // SUSPENDED
    public boolean isSuspended() {
        return sm.getCurrentState() == SUSPENDED;
    }

    // RESUMING
    public boolean isResuming() {
        return sm.getCurrentState() == RESUMING;
    }

    // STOPPING
    public boolean isStopping() {
        return sm.getCurrentState() == STOPPING;
    }

    // STOPPED
    public boolean isStopped() {
        return sm.getCurrentState() == STOPPED;
    }

    // CLOSING
    public boolean isClosing() {
        return sm.getCurrentState() == CLOSING;
    }

    // CLOSED
    public boolean isClosed() {
        return sm.getCurrentState() == CLOSED;
    }

    // ERROROCCURED
    public boolean isErrorOccured() {
        return sm.getCurrentState() == ERROROCCURED;
    }

}
