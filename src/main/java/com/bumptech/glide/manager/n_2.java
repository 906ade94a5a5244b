package com.bumptech.glide.manager;

/**
 * Marks the app's multi-purpose helpers (AppRegistry, MediaHelper) that the image and media code
 * may be handed; no calls go through this type.
 */
public interface n_2 {
}
