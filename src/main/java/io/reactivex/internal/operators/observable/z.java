package io.reactivex.internal.operators.observable;

/** The owner of a free-list pool (SharedHelper.acquire): the pool only checks that it is set. */
public final class z {
}
