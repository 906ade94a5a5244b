/*
 * Links a TextureView's surface lifecycle to the owning view's player. A new surface triggers
 * updateSurface, a size change calls the player's surfaceChanged, and destruction detaches the
 * player by passing it a null surface.
 */
package featured.player.callbacks;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

public final class PlayerSurfaceListener implements TextureView.SurfaceTextureListener {
    public final AliyunRenderView player;

    public PlayerSurfaceListener(AliyunRenderView player) {
        this.player = player;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        player.logState();
        player.updateSurface();
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        String.valueOf(player.playerId);
        player.player.setSurface(null);
        // Returning false tells the TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        player.logState();
        player.player.surfaceChanged();
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
