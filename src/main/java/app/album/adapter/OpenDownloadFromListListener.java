package app.album.adapter;

import android.view.View;

/**
 * Click handler that passes the /download/downloadMain route to a_2.x. The clicked view is not
 * read.
 */
public final class OpenDownloadFromListListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        androidx.fragment.app.a_2.x("/download/downloadMain");
    }
}
