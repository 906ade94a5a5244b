/*
 * Abstract ShellBase subclass that declares no members of its own.
 */
package app.shell;

import app.base.ShellBase;

public abstract class ShellF extends ShellBase {
}
