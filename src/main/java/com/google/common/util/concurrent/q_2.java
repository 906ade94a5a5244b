package com.google.common.util.concurrent;

/** Maps one value to another, as a future's result is transformed. */
public interface q_2 {
    Object apply(Object input);
}
