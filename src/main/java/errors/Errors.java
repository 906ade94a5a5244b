package errors;

import rx.exceptions.Exceptions;

/** Rethrows the errors no subscriber may swallow (VM errors, thread death, linkage errors). */
public final class Errors {
    private Errors() {
    }

    public static void checkFatal(Throwable throwable) {
        Exceptions.throwIfFatal(throwable);
    }
}
