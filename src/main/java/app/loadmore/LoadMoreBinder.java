package app.loadmore;

import app.util3.MediaHelper;

/** The load-more footer binder that each LoadMoreHelper starts with (MediaHelper binds the footer's states). */
public abstract class LoadMoreBinder {
    public static final MediaHelper defaultInstance = new MediaHelper(0);
}
