package org.fourthline.cling.model;

import org.fourthline.cling.model.types.Datatype;

/**
 * Stand-in for Cling's VariableValue (org.fourthline.cling.model), which no registry serves: a value
 * of a UPnP state variable together with its datatype.
 */
public class VariableValue {

    private final Datatype datatype;
    private final Object value;

    public VariableValue(Datatype datatype, Object value) {
        this.datatype = datatype;
        this.value = value;
    }

    public Datatype getDatatype() {
        return datatype;
    }

    public Object getValue() {
        return value;
    }
}
