package base;

/** Base of the objects that belong to an owner and keep its context. */
public abstract class BaseEntity {
    public final OwnerContext ownerContext;

    protected BaseEntity(OwnerContext ownerContext) {
        this.ownerContext = ownerContext;
    }
}
