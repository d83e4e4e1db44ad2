/*
 * A named state with an optional value and a map from event names to target states; transit looks
 * up the target for an event, and StateMachine follows these links.
 */
package tle.framework.util.statemachine;

import java.util.HashMap;
import java.util.Map;

public class State {
    /*transfer event map*/
    private Map transferMap;
    private String stateName;
    private Object value;

    public State(String stateName) {
        this(stateName, null);
    }

    public State(String stateName, Object value) {
        transferMap = new HashMap();
        this.stateName = stateName;
        this.value = value;
    }

    /**
     * Adding the same event again replaces its earlier target.
     */
    public void addEvent(String event, State state) {
        transferMap.put(event, state);
    }

    public String getStateName() {
        return stateName;
    }

    public Object getStateValue(){
        return value;
    }

    public State transit(String event) {
        State state = (State) transferMap.get(event);
        if (state == null) { // no target state for this event
            // An unmapped event throws instead of returning this state.
            throw new IllegalStateException(stateName + " does not provide event:" + event);
        }
        return state;
    }
}
