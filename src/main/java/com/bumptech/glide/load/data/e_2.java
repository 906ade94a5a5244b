package com.bumptech.glide.load.data;

/** The app's own fetchers: each is a Glide DataFetcher, so Glide's loaders can run it. */
public interface e_2<T> extends DataFetcher<T> {
}
