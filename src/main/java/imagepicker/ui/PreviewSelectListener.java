/*
 * Click listener that toggles the previewed item's selection through SelectionManager. In
 * single-type mode it first refuses to mix videos and images with the current selection. When the
 * toggle is refused it shows a toast built from maxCount; when it succeeds it calls the activity's
 * v with the path and then u.
 */
package imagepicker.ui;

import android.view.View;
import android.widget.Toast;

import com.lcw.library.imagepicker.activity.ImagePreActivity;

import java.util.ArrayList;

import model.ImageItem;
import manager.PickerConfig;
import manager.SelectionManager;
import util.StringUtils;

public final class PreviewSelectListener implements View.OnClickListener {
    public final ImagePreActivity activity;
    public  PreviewSelectListener(ImagePreActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {

        //开启图片视频选择的限制

            if (PickerConfig.getInstance().singleType) {

                //当选集合不为空的时候，比较选择的文件的类型和已选的是否一致
                ArrayList selectedPaths = (ArrayList) SelectionManager.getInstance().selectedPaths;
                // An empty selection accepts either type.
                if (!selectedPaths.isEmpty()) {

                    String nowPath=((ImageItem) activity.b_3.get(activity.g.getCurrentItem())).path;
                    String firstPath = (String) selectedPaths.get(0);
                    // Only the first selected path is compared. If it is a video and the current
                    // item is not, or the reverse, a toast is shown and the selection is left
                    // unchanged.
                    if ((StringUtils.isVideo(nowPath) && !StringUtils.isVideo(firstPath))
                            || (!StringUtils.isVideo(nowPath) && StringUtils.isVideo(firstPath))) {
                        Toast.makeText(activity, activity.getString(2131952084),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
              if (SelectionManager.getInstance().toggleSelection(((ImageItem) activity.b_3.get(activity.g.getCurrentItem())).path)) {
                activity.v(((ImageItem) activity.b_3.get(activity.g.getCurrentItem())).path);
                activity.u();
            } else {
                Toast.makeText(activity, String.format(activity.getString(2131952080), SelectionManager.getInstance().maxCount),
                        Toast.LENGTH_SHORT).show();
            }

    }
}
