/*
 * Page-change callback with no overrides; every callback keeps its default no-op.
 */
package app.album.adapter;

import androidx.viewpager2.widget.ViewPager2;

public final class AlbumPageCallbackExtra extends ViewPager2.OnPageChangeCallback {
}
