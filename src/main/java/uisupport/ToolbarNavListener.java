package uisupport;

import android.view.View;

import com.jaldavan.common.ui.AgentWebActivity;

/** The web screen's toolbar back arrow: steps back in the page history, or closes the screen. */
public final class ToolbarNavListener implements View.OnClickListener {
    public final AgentWebActivity activity;

    public ToolbarNavListener(AgentWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.agentWeb == null || !activity.agentWeb.back()) {
            activity.finish();
        }
    }
}
