/*
 * Empty abstract class under ResourceBase rather than ModelBase; RegisteredTypes lists it.
 */
package model;

public abstract class ProcessorBase extends ResourceBase {
}
