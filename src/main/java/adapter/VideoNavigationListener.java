/*
 * Opens the video page for one video when a view is clicked. Both type values take the same path
 * through ARouter: the video id goes as the workId string to the /video/VideoNoSmooth route, with
 * source_page set to my_work. VideoStatusAdapter attaches type 0 to a row's cover and type 1 to
 * its title.
 */
package adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.user.viewmodel.VideoManagerCardViewModel;

public final class VideoNavigationListener implements View.OnClickListener {
    public final int type;
    public final VideoManagerCardViewModel video;

    public VideoNavigationListener(VideoManagerCardViewModel video, int type) {
        this.type = type;
        this.video = video;

    }

    @Override
    public final void onClick(View it) {

        switch (type) {
            case 0: {
                // String.valueOf turns the Long id into text, so a null id is sent as "null".
                String id = String.valueOf(this.video.id);
                ARouter.getInstance().build("/video/VideoNoSmooth").withString("workId", id).withString("source_page", "my_work").navigation();
                return;
            }
            default: {
                String id2 = String.valueOf(this.video.id);
                ARouter.getInstance().build("/video/VideoNoSmooth").withString("workId", id2).withString("source_page", "my_work").navigation();
                return;
            }
        }
    }
}
