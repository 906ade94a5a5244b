package com.bumptech.glide.manager;

/**
 * The image loader's request-manager retriever as the app's helpers name it: MediaHelper's
 * (retriever, FragmentManager) constructor takes one; no calls go through this type.
 */
public final class j_2 {
}
