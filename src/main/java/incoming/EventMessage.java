package incoming;

import java.util.ArrayList;

import org.fourthline.cling.model.types.t_2;

/**
 * A GENA event that came in for a subscription: its sequence number (SEQ header) and the state
 * variable values it carries, in the order they were sent.
 */
public final class EventMessage {
    public final t_2 sequence;
    public final ArrayList stateValues;

    public EventMessage(t_2 sequence, ArrayList stateValues) {
        this.sequence = sequence;
        this.stateValues = stateValues;
    }

    public t_2 getSequence() {
        return sequence;
    }
}
