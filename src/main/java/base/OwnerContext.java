package base;

/** What an entity is owned by; handlers keep it to reach their owner. */
public interface OwnerContext {
}
