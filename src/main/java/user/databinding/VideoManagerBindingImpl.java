/*
 * Binds the video manager screen. The constructor finds eleven views through mapBindings, hands
 * six to the base class, clears the layout tags and creates four click listeners. Five setters
 * each store a value, set one dirty bit and request a rebind. executeBindings takes the bits under
 * the lock and updates only the views whose masks they hit, and a full invalidation also attaches
 * the listeners. handleClick turns listener ids 1 to 4 into closing the screen, opening drafts, or
 * showing the status and sort filter popups, each through the activity, which must be set first.
 */
package user.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.media.bridge.TypedHandler;
import callback.ClickHandler;
import callback.ClickListener;
import com.jaldavan.user.R;
import com.jaldavan.user.ui.DraftManagerActivity;
import com.jaldavan.user.ui.VideoManagerActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.user.listener.VideoManagerListener;
import app.user.listener.VideoManagerTabAction;
import popup.PopupOptions;

public final class VideoManagerBindingImpl extends VideoManagerBinding implements ClickHandler {

    /**
     * Places the views with ids swipe_target and store_ptr_frame at indices 10 and 9, which the
     * constructor casts to the recycler and refresh layouts.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.swipe_target, 10);
        viewIdIndex.put(R.id.store_ptr_frame, 9);
    }

    public final ImageView iconImage;
    public final ImageView actionIcon;
    public final TextView titleText;
    public final ImageView backIcon;
    public final ClickListener fourthClickListener;
    public final ClickListener firstClickListener;
    public final ClickListener secondClickListener;
    public final ClickListener thirdClickListener;
    /**
     * Bits 1, 2, 4, 8 and 16 belong to setStatusText, setPageNumber, setPageSize, setActivity and
     * setSearchKeyword, and bit 32 to invalidateAll, which the constructor calls so the all-ones
     * start value becomes 32.
     */
    public long dirtyFlags = -1L;

    public VideoManagerBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, mapBindings(bindingComponent, view, 11, null, viewIdIndex));
    }

    private VideoManagerBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Indices 2, 6, 10, 9, 3 and 4 go to the base class in the order its constructor takes
        // them; indices 1, 5, 7 and 8 are kept in fields here.
        super(bindingComponent, view, (TextView)bindings[2], (LinearLayout)bindings[6], (RecyclerView)bindings[10], (SmartRefreshLayout)bindings[9], (LinearLayout)bindings[3], (TextView)bindings[4]);
        // Clears the tags of every located view, including those held by the base class.
        this.draftButton.setTag((Object)null);
        LinearLayout root = (LinearLayout)bindings[0];
        root.setTag((Object)null);
        this.backIcon = (ImageView)bindings[1];
        this.backIcon.setTag((Object)null);
        this.iconImage = (ImageView)bindings[5];
        this.iconImage.setTag((Object)null);
        this.titleText = (TextView)bindings[7];
        this.titleText.setTag((Object)null);
        this.actionIcon = (ImageView)bindings[8];
        this.actionIcon.setTag((Object)null);
        this.sortFilter.setTag((Object)null);
        this.statusFilter.setTag((Object)null);
        this.searchText.setTag((Object)null);
        this.setRootTag(view);
        // The ids 1 to 4 match the cases in handleClick; executeBindings decides which view gets
        // which listener.
        this.thirdClickListener = new ClickListener(this, 3);
        this.fourthClickListener = new ClickListener(this, 4);
        this.firstClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 10, 6, 11, 1 and 5 are the same ids each setter passes to notifyPropertyChanged; an
        // unknown id returns false.
        if (10 == variableId) {
            this.setStatusText((String)variable);
        } else if (6 == variableId) {
            this.setPageNumber((Integer)variable);
        } else if (11 == variableId) {
            this.setPageSize((Integer)variable);
        } else if (1 == variableId) {
            this.setActivity((VideoManagerActivity)variable);
        } else if (5 == variableId) {
            this.setSearchKeyword((String)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setStatusText(String StatusText) {
        // Stores into searchKeyword, which executeBindings writes to searchText under mask 33.
        this.searchKeyword = StatusText;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setPageNumber(int PageNumber) {
        // Stores into pageSize, which executeBindings passes to actionIcon as an image resource
        // under mask 34.
        this.pageSize = PageNumber;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setPageSize(int PageSize) {
        // Stores into pageNumber, which feeds iconImage under mask 36.
        this.pageNumber = PageSize;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setActivity(VideoManagerActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 8 is in none of the masks in executeBindings, so this only changes what
            // handleClick sees.
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setSearchKeyword(String SearchKeyword) {
        // Stores into statusText, which becomes the titleText text under mask 48.
        this.statusText = SearchKeyword;
        synchronized(this) {
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String StatusText = this.searchKeyword;
        int PageSize = this.pageNumber;
        int PageNumber = this.pageSize;
        String statusText = this.statusText;
        // Each mask is one setter bit plus 32, so a setter updates only its own view while
        // invalidateAll updates all of them. Example: setSearchKeyword alone leaves the flags at
        // 16, and only 16 & 48 is nonzero, so titleText changes while the images, searchText and
        // listeners stay as they were.
        long dirtyBindPageNumber1 = dirtyFlags & 33L;
        long dirtyBindPageSize1 = dirtyFlags & 34L;
        long dirtyBindPageSize2 = dirtyFlags & 36L;
        long dirtyBindSearchKeyword2 = dirtyFlags & 48L;
        long dirtyBindActivity3 = dirtyFlags & 32L;
        if (dirtyBindActivity3 != 0L) {
            this.draftButton.setOnClickListener(this.secondClickListener);
            this.backIcon.setOnClickListener(this.firstClickListener);
            this.sortFilter.setOnClickListener(this.fourthClickListener);
            this.statusFilter.setOnClickListener(this.thirdClickListener);
        }

        if (dirtyBindSearchKeyword2 != 0L) {
            TextViewBindingAdapter.setText(this.titleText, statusText);
        }

        if (dirtyBindPageSize1 != 0L) {
            // The stored int is treated as a drawable resource id.
            this.actionIcon.setImageResource(PageNumber);
        }

        if (dirtyBindPageSize2 != 0L) {
            this.iconImage.setImageResource(PageSize);
        }

        if (dirtyBindPageNumber1 != 0L) {
            TextViewBindingAdapter.setText(this.searchText, StatusText);
        }

    }

    @Override
    public final void handleClick(int buttonId) {
        VideoManagerActivity activity;
        switch(buttonId) {
            case 1:
                activity = this.activity;
                if (activity != null) {
                    activity.finish();
                }
                break;
            case 2:
                activity = this.activity;
                if (activity != null) {
                    // Opens the draft manager screen on top of this one without finishing it.
                    activity.startActivity(new Intent(activity, DraftManagerActivity.class));
                }
                break;
            case 3:
                activity = this.activity;
                if (activity != null) {
                    try {
                        // The popup helper is created once and cached on the activity, so later
                        // clicks reuse it and its options.
                        if (activity.statusFilterView == null) {
                            activity.statusFilterView = new TypedHandler(activity);
                        }

                        TypedHandler statusFilterView = activity.statusFilterView;
                        // The options are set again on each click: clear off, darkSet on, a
                        // VideoManagerTabAction with 0, and the activity binding's statusFilter as
                        // the anchor.
                        PopupOptions options = (PopupOptions) statusFilterView.holder;
                        options.clear = Boolean.FALSE;
                        options.callBack = new VideoManagerTabAction(activity, 0);
                        options.darkSet = true;
                        options.anchorView = ((VideoManagerBinding) activity.binding).statusFilter;
                        // The statusMap keys become the list entries; toArray fills the six-slot
                        // array when there are at most six keys and allocates a larger one
                        // otherwise.
                        statusFilterView.createListPopup((String[]) activity.statusMap.keySet().toArray(new String[6]), new VideoManagerListener(activity, 0)).clear();
                    } catch (Exception var4) {
                        // A failure while building the status popup is printed and swallowed, so
                        // the click ends without a popup.
                        var4.printStackTrace();
                    }
                }
                break;
            case 4:
                activity = this.activity;
                if (activity != null) {
                    // Uses the same lazy caching as the status filter, but keeps the helper in
                    // sortFilterView.
                    if (activity.sortFilterView == null) {
                        activity.sortFilterView = new TypedHandler(activity);
                    }

                    TypedHandler sortFilterView = activity.sortFilterView;
                    PopupOptions options = (PopupOptions) sortFilterView.holder;
                    options.clear = Boolean.FALSE;
                    // Uses tab action 1 and listener 3, anchors to sortFilter and lists the
                    // sortMap keys into a two-slot array; an exception here propagates to the
                    // caller.
                    options.callBack = new VideoManagerTabAction(activity, 1);
                    options.darkSet = true;
                    options.anchorView = ((VideoManagerBinding) activity.binding).sortFilter;
                    sortFilterView.createListPopup((String[]) activity.sortMap.keySet().toArray(new String[2]), new VideoManagerListener(activity, 3)).clear();
                }
        }

    }
}
