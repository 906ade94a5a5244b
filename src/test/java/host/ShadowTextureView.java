package host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's part for TextureView: on a device its surface comes with the first frame drawn in its window; under
 * Robolectric nothing draws, so once attached a texture view gets a surface texture and its listener is told, as
 * the device would tell it.
 */
@Implements(TextureView.class)
public class ShadowTextureView extends ShadowView {
    @RealObject
    private TextureView view;

    @Implementation
    protected void onAttachedToWindow() {
        reflector(TextureViewReflector.class, view).onAttachedToWindow();
        view.post(() -> {
            TextureView.SurfaceTextureListener listener = view.getSurfaceTextureListener();
            if (!view.isAttachedToWindow() || view.getSurfaceTexture() != null || listener == null) return;
            SurfaceTexture texture = new SurfaceTexture(false);
            view.setSurfaceTexture(texture);
            listener.onSurfaceTextureAvailable(texture, view.getWidth(), view.getHeight());
        });
    }

    @ForType(TextureView.class)
    interface TextureViewReflector {
        @Direct
        void onAttachedToWindow();
    }
}
