/*
 * Gathers small unrelated callbacks in one class, and the kind value changes only toString. It
 * sets media data sources from a ParcelFileDescriptor, tests for null or NetworkInfo, reads an
 * AtomicLong, ignores consumed values and writes flags to a shared MMKV store. The companion also
 * switches a load-more view holder between its four status views.
 */
package app.util3

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.NetworkInfo
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.fragment.app.FragmentManager
import app.player.PlayerSettings
import com.bumptech.glide.manager.RequestManagerRetriever
import com.bumptech.glide.manager.n_2
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.mmkv.MMKV
import app.function.Consumer2
import app.callback.Callback2
import app.event.Listener
import app.resource.Releasable
import java.util.concurrent.atomic.AtomicLong

class MediaHelper(kind:Int) : PlayerSettings, Consumer2, n_2, Callback2, Listener, Releasable {

    val kind:Int

    /**
     * Both arguments are ignored, so instances made this way always have kind 6.
     */
    constructor(requestManager: RequestManagerRetriever, manager: FragmentManager):this(6)

    /**
     * pfd must be a ParcelFileDescriptor or the cast throws ClassCastException, and the retriever
     * overload below has the same rule.
     */
    override fun setDataSourceFromPfd(extractor: MediaExtractor, pfd: Any) {
        return extractor.setDataSource((pfd as ParcelFileDescriptor).fileDescriptor)
    }

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, pfd: Any) {
        return retriever.setDataSource((pfd as ParcelFileDescriptor).fileDescriptor)
    }


    init {
        this.kind=kind
    }


    override fun accept(t: Any?) { }

    override fun test(t: Any?): Boolean {
        // The test returns true for null as well as any NetworkInfo, and false for every other
        // value.
        return t is NetworkInfo || t == null
    }
    override fun toString(): String {
        return when (kind) {
            // Only kind 9 gets a fixed name, and every other kind falls back to Any.toString.
            9-> "EmptyConsumer"
            else->super.toString()
        }
    }

    override fun apply(p0: Any?): Any {
        // Returns the counter's current value boxed, and a non-AtomicLong argument throws
        // ClassCastException.
        return (p0 as AtomicLong).get()
    }

    /** Stores a flag in the shared MMKV store. */
    fun putBoolean(key: String, value: Boolean) {
        // mmkv must be assigned first, because reading the uninitialized lateinit throws
        // UninitializedPropertyAccessException.
        mmkv.encode(key, value)
    }

    companion object{
        lateinit var mmkv:MMKV
        fun bindLoadMoreStatus(vh: BaseViewHolder, status: LoadMoreStatus)
        {
            // Each status shows exactly one of the four views and hides the other three, so two
            // states never show at once; for example, Fail shows only 2131362555.
            when (status) {
                LoadMoreStatus.Complete -> {
                    vh.getView<View>(2131362556).visibility = View.GONE
                    vh.getView<View>(2131362553).visibility = View.VISIBLE
                    vh.getView<View>(2131362555).visibility = View.GONE
                    vh.getView<View>(2131362554).visibility = View.GONE
                }
                LoadMoreStatus.Loading -> {
                    vh.getView<View>(2131362556).visibility = View.VISIBLE
                    vh.getView<View>(2131362553).visibility = View.GONE
                    vh.getView<View>(2131362555).visibility = View.GONE
                    vh.getView<View>(2131362554).visibility = View.GONE
                }
                LoadMoreStatus.Fail -> {
                    vh.getView<View>(2131362556).visibility = View.GONE
                    vh.getView<View>(2131362553).visibility = View.GONE
                    vh.getView<View>(2131362555).visibility = View.VISIBLE
                    vh.getView<View>(2131362554).visibility = View.GONE
                }
                LoadMoreStatus.End -> {
                    vh.getView<View>(2131362556).visibility = View.GONE
                    vh.getView<View>(2131362553).visibility = View.GONE
                    vh.getView<View>(2131362555).visibility = View.GONE
                    vh.getView<View>(2131362554).visibility = View.VISIBLE
                }
            }
        }
    }
}
