package app.album.adapter;

import android.view.View;

/**
 * Click handler that passes the /download/downloadMain route to AppHelpers.x. The clicked view is not
 * read.
 */
public final class OpenDownloadFromListListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        androidx.fragment.app.AppHelpers.x("/download/downloadMain");
    }
}
