/*
 * Declares an empty abstract class that holds no members and cannot be instantiated itself.
 */
package model;

public abstract class Charsets {
}
