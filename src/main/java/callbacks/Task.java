/*
 * Single-method contract for work run through execute2, taking no arguments and returning nothing.
 */
package callbacks;

public interface Task {
    void execute2();
}
