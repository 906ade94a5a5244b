/*
 * Abstract BaseEntity subclass that only passes its OwnerContext to the superclass constructor.
 */
package handler;

import base.BaseEntity;
import base.OwnerContext;

public abstract class AbstractHandler extends BaseEntity {
    public AbstractHandler(OwnerContext ownerContext) {
        super(ownerContext);
    }
}
