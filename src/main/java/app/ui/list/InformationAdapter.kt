/*
 * Binds information items from a ListAdapter into InformationViewHolder rows, with the diff
 * callback passed in deciding which rows change when a new list is submitted. Each bind stores the
 * item on the holder first, so the holder's click listener acts on the row's current item. The
 * listener field must be assigned before RecyclerView creates the first holder.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.config.AppContextHolder
import com.jaldavan.common.bean.InformationListBean
import home.information.AdapterCallback
import java.text.SimpleDateFormat
import java.util.Date

class InformationAdapter(diffCallback: DiffUtil.ItemCallback<InformationListBean.InformationBean>) : androidx.recyclerview.widget.ListAdapter<InformationListBean.InformationBean, InformationViewHolder>(
        diffCallback
) {

    override fun onBindViewHolder(holder: InformationViewHolder, position: Int) {
        // Assigned before any view is filled, which is why the non-null assertion on the next line
        // holds.
        holder.item = getItem(position)
        val data = holder.item!!
        // A missing avatar or cover becomes an empty string, which leaves the placeholder or
        // loader fallback to handle it.
        AppContextHolder.loadImageWithPlaceholder(holder.avatarImage, R.drawable.information_default_avatar, data.userinfo?.avatar ?: "")
        AppContextHolder.loadImage(holder.coverImage, data.fm ?: "")
        holder.nicknameView.text = data.userinfo?.user_nickname
        holder.titleView.text = data.title
        holder.summaryView.text = data.summary
        try {
            // create_time is multiplied by 1000 because Date takes milliseconds, so a value of 90
            // becomes 90000 ms.
            val date = Date().apply { time = data.create_time * 1000 }
            holder.timeView.text = SimpleDateFormat("yyyy-MM-dd HH:mm").format(date)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The list has a single view type, so every position returns the same value.
        return 1
    }

    /**
     * Read in onCreateViewHolder; using the adapter before setting it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: AdapterCallback

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InformationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_information, parent, false)
        return InformationViewHolder(view, listener)
    }
}
