package album;

import login.LoginUtils;


/** The sign-in state that screens check before a members-only action, such as search. */
public final class FeaturedFragment {
    private static final FeaturedFragment INSTANCE = new FeaturedFragment();

    private FeaturedFragment() {
    }

    public static FeaturedFragment getInstance() {
        return INSTANCE;
    }

    /** Signed in while a user token is kept. */
    public boolean isLoggedIn() {
        return LoginUtils.isLoggedIn();
    }
}
