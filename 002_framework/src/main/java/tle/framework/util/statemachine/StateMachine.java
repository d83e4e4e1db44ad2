/*
 * Holds one current State, starting from the one given, and replaces it with the target each time
 * an event is fired; StartState and FinishState mark the ends, and a FinishState refuses new
 * events and any further transition.
 */
package tle.framework.util.statemachine;

public class StateMachine {
    private State currentState = null;

    public StateMachine(State startState) {
        currentState = startState;
    }

    public boolean isStartState() {
        return (currentState instanceof StartState);
    }

    public boolean isFinalState() {
        return (currentState instanceof FinishState);
    }

    public State getCurrentState() {
        return currentState;
    }

    public void transit(String event) {
        // If the event isn't mapped, the exception propagates and the current state is kept.
        currentState = currentState.transit(event);
    }

    public static class StartState extends State {
        public StartState(String stateName) {
            super(stateName);
        }

        public StartState() {
            super("START");
        }
    }

    public static class FinishState extends State {
        public FinishState(String finalName) {
            super(finalName);
        }

        public FinishState() {
            super("FINISH");
        }

        /**
         * A final state takes no outgoing events.
         */
        public void addEvent(String event, State state) {
            throw new UnsupportedOperationException();
        }

        public State transit(String event) {
            throw new IllegalStateException(getStateName() + " State can't transfer to any state.");
        }
    }
}
