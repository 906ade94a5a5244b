/*
 * Screen that can show an empty state and offers a retry hook.
 */
package app.loading;

/**
 * 支持重试加载的界面。
 */
public interface RetryableHost extends EmptyStateHost {

    void retry();
}
