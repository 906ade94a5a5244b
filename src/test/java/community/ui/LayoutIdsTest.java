package community.ui;

import static org.junit.Assert.assertNotNull;
import host.StartApp;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jaldavan.user.ui.VCertificationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The linked resources keep the code's ids: an activity inflates its layout by R name, and a list row, inflated
 * by the number that LocalVideoAdapter names, holds the views that LocalVideoViewHolder finds by number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutIdsTest {

    @After
    public void close() {
        StartApp.end();
    }

    @Test
    public void activityAndRowFindTheirViews() {
        VCertificationActivity activity = StartApp.screen(VCertificationActivity.class);
        View content = activity.findViewById(android.R.id.content);
        assertTrue(((FrameLayout) content).getChildCount() > 0);

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View row = LayoutInflater.from(activity).inflate(2131558525, parent, false);
        LocalVideoViewHolder holder = new LocalVideoViewHolder(row);
        assertNotNull(holder.thumbnail);
        assertNotNull(holder.name);
        assertNotNull(holder.duration);
        assertNotNull(holder.size);
        holder.name.setText("clip.mp4");
        assertTrue(((TextView) row.findViewById(2131362737)).getText().toString().equals("clip.mp4"));
    }
}
