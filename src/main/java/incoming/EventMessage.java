package incoming;

import java.util.ArrayList;

import org.fourthline.cling.model.types.UnsignedIntegerFourBytes;

/**
 * A GENA event that came in for a subscription: its sequence number (SEQ header) and the state
 * variable values it carries, in the order they were sent.
 */
public final class EventMessage {
    public final UnsignedIntegerFourBytes sequence;
    public final ArrayList stateValues;

    public EventMessage(UnsignedIntegerFourBytes sequence, ArrayList stateValues) {
        this.sequence = sequence;
        this.stateValues = stateValues;
    }

    public UnsignedIntegerFourBytes getSequence() {
        return sequence;
    }
}
