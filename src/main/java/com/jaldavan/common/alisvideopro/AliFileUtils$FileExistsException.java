package com.jaldavan.common.alisvideopro;

import androidx.fragment.app.AppHelpers;

import java.io.File;
import java.io.IOException;

/**
 * Extends IOException, so any catch of IOException also catches this.
 */
public class AliFileUtils$FileExistsException extends IOException {

    /**
     * A fixed value keeps the serialized form readable across class changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructs a new {@link FileExistsException}.
     *
     */
    public AliFileUtils$FileExistsException() {
        super();
    }

    /**
     * Constructs a new {@link FileExistsException}.
     *
     * @param message
     *            The detail message of this {@link Throwable}.
     */
    public AliFileUtils$FileExistsException(final String message) {
        super(message);
    }

    /**
     * Constructs a new {@link FileExistsException}.
     *
     * @param file
     *            A {@link File}.
     */
    public AliFileUtils$FileExistsException(final File file) {
        super(AppHelpers.j("File ", file, " exists"));
    }
}
