/*
 * Screen that can switch its content to an empty, no-data page.
 */
package app.loading;

/**
 * 可显示空态（无数据）页面的界面。
 */
public interface EmptyStateHost {

    void showEmpty();
}
