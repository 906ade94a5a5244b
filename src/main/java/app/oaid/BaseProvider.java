package app.oaid;

/**
 * Common base of the id providers. Nothing is called through it, so it declares no members.
 */
public abstract class BaseProvider {
}
