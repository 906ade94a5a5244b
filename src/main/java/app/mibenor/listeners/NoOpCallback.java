/*
 * Implements Callback and declares no members of its own.
 */
package app.mibenor.listeners;

import callbacks.Callback;

public final class NoOpCallback
implements Callback {
}
