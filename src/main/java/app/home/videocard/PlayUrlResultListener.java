/*
 * Receives the play URL resolved for a card. When the URL is non-empty, it starts a MediaLoader
 * preload with 6000 as the time argument. It then sets up the card's player to play that URL under
 * the card's title through JZMediaAliyun. Preload outcomes go to EmptyLoadStatusListener and are
 * dropped.
 */
package app.home.videocard;

import android.text.TextUtils;

import com.aliyun.loader.MediaLoader;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.common.media.JZMediaAliyun;

public final class PlayUrlResultListener implements JZMediaAliyun.OnPlayUrlResultListener {
    public final VideoCardProvider adapter;
    public final VideoCardViewModel model;
    public final JzvdCustom player;

    public PlayUrlResultListener(VideoCardProvider videoCardProvider, JzvdCustom jzvdCustom, VideoCardViewModel videoCardViewModel) {
        this.adapter = videoCardProvider;
        this.player = jzvdCustom;
        this.model = videoCardViewModel;
    }

    @Override // com.jaldavan.common.media.JZMediaAliyun.OnPlayUrlResultListener
    public final void OnResult(String url) {
        // A null or empty URL leaves the player untouched and starts no preload.
        if (!TextUtils.isEmpty(url)) {
            this.adapter.getClass();
            MediaLoader mediaLoader = MediaLoader.getInstance();
            // The listener is set on the shared MediaLoader instance before each load.
            mediaLoader.setOnLoadStatusListener(new EmptyLoadStatusListener());
            mediaLoader.load(url, 6000L);
            String str = this.model.title;
            this.player.setUp(url, str, 0, JZMediaAliyun.class);
        }
    }
}
