package app.ui.list

import android.content.Intent
import android.view.View
import com.jaldavan.common.dsbridge.JScallNativeActivity

class InformationClickListener(private val holder: InformationViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        // No action is taken while CommonHelpers.g() returns true or before an item is bound. Otherwise the
        // item's item_id goes into the detail page URL.
        if (com.bumptech.glide.CommonHelpers.g()) {
            return
        }
        holder.item?.let { it ->
            holder.listener.fragment.apply {
                startActivity(Intent(context, JScallNativeActivity::class.java).apply { putExtra("url", "https://api.example/extend/informationDetail.html?id=${it.item_id}") })
            }
        }
    }
}
