/*
 * Subclass of BaseProvider that adds no members of its own.
 */
package app.oaid;

public final class IdProvider extends BaseProvider {
}
