package com.google.common.reflect;

/**
 * A holder of three values whose meaning the user picks (a listener, a result path and a task; a
 * proxy and two timeouts; a bound service), kept under this name by its callers.
 */
public class TripleHolder {
    public Object b_3;
    public Object c_3;
    public Object d;
}
