package app.handler;

import com.google.android.material.tabs.TabLayout;
import com.jaldavan.community.rankList.RankListActivity;
import com.jaldavan.player.VideoPlayActivityNew;

import community.ui.CommunityFragment;

/**
 * Tab selection listener of the screens with tabs over a pager; it keeps the owner's record of the
 * selected tab. Kind 0: the rank list (its page index), 1: the video play screen, 5: the community
 * tabs (the selected tab itself).
 */
public final class LoadRequest implements TabLayout.OnTabSelectedListener {
    public final int kind;
    public final Object owner;

    public LoadRequest(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (kind) {
            case 0:
                ((RankListActivity) owner).currentPage = tab.getPosition();
                break;
            case 1:
                ((VideoPlayActivityNew) owner).currentTab = tab;
                break;
            case 5:
                ((CommunityFragment) owner).networkHelper = tab;
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
