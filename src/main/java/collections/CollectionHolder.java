package collections;

import java.util.AbstractCollection;

/** A read-only collection base whose text form names itself "(this Collection)" where it holds itself. */
public abstract class CollectionHolder<E> extends AbstractCollection<E> {
}
