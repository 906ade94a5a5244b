/*
 * Click listener that opens the previewed item in another app as video. It wraps the file path in
 * a FileProvider content URI, grants read and write access to every package with a matching
 * activity, then starts the view intent.
 */
package imagepicker.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.lcw.library.imagepicker.activity.ImagePreActivity;
import com.lcw.library.imagepicker.provider.ImagePickerProvider;

import java.io.File;
import java.util.List;

import model.ImageItem;

public final class VideoShareListener implements View.OnClickListener {
    public final ImagePreActivity activity;
    public  VideoShareListener(ImagePreActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {

        //用外部应用打开当前视频
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri contentUri = FileProvider.getUriForFile(activity, ImagePickerProvider.a(activity), new File(((ImageItem) activity.b_3.get(activity.g.getCurrentItem())).path));
        intent.setDataAndType(contentUri, "video/*");
        //为能处理该Intent的应用授予读写权限
        List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // Content URIs need explicit grants, and granting to each matching package lets whichever
        // app handles the intent open the file.
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            activity.grantUriPermission(packageName, contentUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        activity.startActivity(intent);
    }
}
