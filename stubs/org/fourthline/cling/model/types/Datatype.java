package org.fourthline.cling.model.types;

/**
 * Stand-in for Cling's Datatype (org.fourthline.cling.model.types), which no registry serves: the
 * type of a UPnP state variable's value. This app only passes it along.
 */
public interface Datatype {
}
