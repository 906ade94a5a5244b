/*
 * A two-mode callback. Mode 0 takes a play id, pauses every video in the collect fragment's list
 * and scrolls to the first video with that play id. Any other mode turns an element into text for
 * a collection, writing the collection itself as "(this Collection)" so that a collection holding
 * itself does not recurse.
 */
package app.collect.detail;

import app.databinding4.VideoPlayerBinding;
import app.videolist.AbstractVideoListView;
import collections.CollectionHolder;
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.ArrayList;

public final class VideoRemoveAction implements Function1 {
    public final Object               target;
    public final int                  mode;

    public VideoRemoveAction(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                int intValue = (Integer) obj;
                CollectFeaturedFragment collectfeaturedfragment = (CollectFeaturedFragment) target;
                ((VideoPlayerBinding) collectfeaturedfragment.binding).videoFunctionList.pauseAll();
                AbstractVideoListView abstractvideolistview = ((VideoPlayerBinding) collectfeaturedfragment.binding).videoFunctionList;
                ArrayList list = abstractvideolistview.dataList;
                int size = list.size();
                int i = 0;
                // index of the video with the given play id, or -1
                while (true) {
                    if (i >= size) {
                        // When no video has the play id, -1 is what goes to scrollToIndex.
                        i = -1;
                        break;
                    }
                    // The first match wins when play ids repeat: ids 5, 9, 9 and a target of 9
                    // give index 1.
                    if (((VideoInfo) list.get(i)).getPlayId() == intValue) {
                        break;
                    }
                    i++;
                }
                abstractvideolistview.scrollToIndex(i, false);
                return Unit.INSTANCE;
            default:
                // This compares by reference, so only the very same collection object gets the
                // placeholder text.
                if (obj == ((CollectionHolder) target)) {
                    return "(this Collection)";
                }
                return String.valueOf(obj);
        }
    }
}
