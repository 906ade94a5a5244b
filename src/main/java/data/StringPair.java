/*
 * Mutable pair of two public strings named first and second.
 */
package data;

public final class StringPair {
    public String first;
    public String second;
}
