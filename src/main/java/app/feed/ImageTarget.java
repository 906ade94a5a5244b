/*
 * Glide target that delivers a loaded Bitmap either as the background of a ViewGroup or as the
 * image of an ImageView, chosen by mode. It asks for the image at its original size by answering
 * getSize at once. That means no size callback is stored, and removeCallback has nothing to
 * remove.
 */
package app.feed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.SingleRequest;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;

public final class ImageTarget extends BaseTarget {
    public final int mode;
    public final View view;

    @Override
    public final void removeCallback(SizeReadyCallback sizeReadyCallback) {
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // mode 0 sets the bitmap as the background of a ViewGroup, any other mode fills an ImageView
        switch (this.mode) {
            case 0:
                // A view that is not a ViewGroup throws ClassCastException here, as does a view
                // that is not an ImageView in any other mode.
                Bitmap bitmap = (Bitmap) obj;
                ((ViewGroup) this.view).setBackground(new BitmapDrawable(bitmap));
                break;
            default:
                ((ImageView) this.view).setImageBitmap((Bitmap) obj);
                break;
        }
    }

    public ImageTarget(View view, int i10) {
        this.mode = i10;
        this.view = view;
    }

    @Override
    public final void getSize(SizeReadyCallback sizeReadyCallback) {
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, which isValidDimensions accepts, so
        // the check passes and onSizeReady receives the original size.
        if (!Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648, either provide dimensions in the constructor or call override()");
        }
        ((SingleRequest) sizeReadyCallback).onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }
}
