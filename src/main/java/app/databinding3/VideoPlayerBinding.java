/*
 * Concrete binding for the video player screen, built on AbstractVideoPlayerBinding with an
 * ArGlassesInlineHost, a JzvdCustom player, a RecyclerView and many text and layout views. It has
 * no bound variables: invalidateAll sets a dirty bit, hasPendingBindings reports it, and
 * executeBindings only clears it, so this binding writes nothing into its views.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.arplayer.ArGlassesInlineHost;
import com.jaldavan.common.bean.JzvdCustom;

public final
class VideoPlayerBinding extends AbstractVideoPlayerBinding {

    /**
     * Maps fifty-five view ids to indices 1 to 55 when the class loads. SparseIntArray keeps its
     * keys sorted, so lookups are binary searches.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131362681, 1);
        viewIdMap.put(2131363121, 2);
        viewIdMap.put(2131362083, 3);
        viewIdMap.put(2131363330, 4);
        viewIdMap.put(2131362090, 5);
        viewIdMap.put(2131362490, 6);
        viewIdMap.put(2131362362, 7);
        viewIdMap.put(2131362896, 8);
        viewIdMap.put(2131363270, 9);
        viewIdMap.put(2131363268, 10);
        viewIdMap.put(2131363267, 11);
        viewIdMap.put(2131363262, 12);
        viewIdMap.put(2131363266, 13);
        viewIdMap.put(2131362087, 14);
        viewIdMap.put(2131362097, 15);
        viewIdMap.put(2131362363, 16);
        viewIdMap.put(2131362360, 17);
        viewIdMap.put(2131362361, 18);
        viewIdMap.put(2131363263, 19);
        viewIdMap.put(2131363258, 20);
        viewIdMap.put(2131362864, 21);
        viewIdMap.put(2131362008, 22);
        viewIdMap.put(2131362000, 23);
        viewIdMap.put(2131361999, 24);
        viewIdMap.put(2131362005, 25);
        viewIdMap.put(2131362006, 26);
        viewIdMap.put(2131361972, 27);
        viewIdMap.put(2131362011, 28);
        viewIdMap.put(2131361970, 29);
        viewIdMap.put(2131361992, 30);
        viewIdMap.put(2131361991, 31);
        viewIdMap.put(2131362007, 32);
        viewIdMap.put(2131361973, 33);
        viewIdMap.put(2131362012, 34);
        viewIdMap.put(2131361971, 35);
        viewIdMap.put(2131361993, 36);
        viewIdMap.put(2131361985, 37);
        viewIdMap.put(2131361977, 38);
        viewIdMap.put(2131361978, 39);
        viewIdMap.put(2131361980, 40);
        viewIdMap.put(2131362001, 41);
        viewIdMap.put(2131361982, 42);
        viewIdMap.put(2131361987, 43);
        viewIdMap.put(2131361989, 44);
        viewIdMap.put(2131362009, 45);
        viewIdMap.put(2131362003, 46);
        viewIdMap.put(2131361979, 47);
        viewIdMap.put(2131361981, 48);
        viewIdMap.put(2131362002, 49);
        viewIdMap.put(2131361983, 50);
        viewIdMap.put(2131361988, 51);
        viewIdMap.put(2131361990, 52);
        viewIdMap.put(2131362010, 53);
        viewIdMap.put(2131362004, 54);
        viewIdMap.put(2131361986, 55);
    }

    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning 1 instead of or-ing is enough, because this binding tracks no other bits.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The read is under the same lock as the writes, so a flag set on another thread is
            // seen here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as taken; no value is stored and no rebind follows.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change to an observed field never triggers a rebind from here.
        return false;
    }

    @Override
    public final void executeBindings() {
        // After this, hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Every view argument is handed to AbstractVideoPlayerBinding unchanged and in argument order,
     * so any reordering of these parameters must be matched there.
     */
    public VideoPlayerBinding(DataBindingComponent bindingComponent, View root, ArGlassesInlineHost arHost,
            View firstView, View secondView, View thirdView, ImageView imageView, LinearLayout firstLayout,
            LinearLayout secondLayout, TextView firstText, TextView secondText, TextView thirdText,
            JzvdCustom player, LinearLayout thirdLayout, RecyclerView recyclerView, TextView fourthText,
            TextView fifthText, TextView sixthText, TextView seventhText, TextView eighthText, TextView ninthText,
            TextView tenthText, TextView eleventhText) {
        super(bindingComponent, root, arHost, firstView, secondView, thirdView, imageView, firstLayout, secondLayout,
                firstText, secondText, thirdText, player, thirdLayout, recyclerView, fourthText, fifthText, sixthText,
                seventhText, eighthText, ninthText, tenthText, eleventhText);
    }
}
