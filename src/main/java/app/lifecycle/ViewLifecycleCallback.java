package app.lifecycle;

/**
 * A page's hooks for when it stops and starts being seen, and for when its view goes. BaseFragment
 * calls them on its pause, resume and view destruction.
 */
public interface ViewLifecycleCallback {
    void onFragmentPause();

    void onFragmentResume();

    void onDetachView();
}
