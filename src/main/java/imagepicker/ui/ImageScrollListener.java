/*
 * RecyclerView scroll listener that calls ImagePickerActivity.u with its activity after the base
 * handling of every scroll-state change and every scroll movement.
 */
package imagepicker.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;

// 图片列表滚动监听


    public final class ImageScrollListener extends RecyclerView.OnScrollListener {
        public final ImagePickerActivity activity;
        public ImageScrollListener(ImagePickerActivity activity){
            this.activity=activity;
        }
        @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            ImagePickerActivity.u(activity);
        }

        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // This runs on every scroll delta, so it fires many times during a single fling.
            ImagePickerActivity.u(activity);
        }
    }
