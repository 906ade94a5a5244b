package com.bumptech.glide.load.data;

/** Hands out data that may be read again from its start, and lets go of it when done. */
public interface RewindableData {
    /** The data, rewound to its start. */
    Object e();

    /** Frees what the data holds. */
    void d();
}
