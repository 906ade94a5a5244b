/*
 * Plain recommendation card: bind shows the title, nickname and one cover, and keeps the bean in
 * recommend, which the row's click listener forwards.
 */
package home.recommend

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.recommend.RecommendClickHandler
import com.jaldavan.common.bean.RecommendListBean
import image.loadImage

/**
 * @Description 普通的
 */
class RecommendViewHolder(
    itemView: View,
    val listener: RecommendClickHandler,
) : RecommendBaseViewHolder(itemView) {

    private val cover: ImageView = itemView.findViewById(R.id.iv_cover)
    private val title: TextView = itemView.findViewById(R.id.tv_title)
    private val nickname: TextView = itemView.findViewById(R.id.tv_nickname)
    private val extraText: TextView = itemView.findViewById(2131363153)

    var recommend: RecommendListBean.RecommendBean? = null

    init {
        itemView.setOnClickListener(RecommendClickListener(this))
    }

    override fun bind(
        position: Int,
        item: RecommendListBean.RecommendBean?,
    ) {
        // Null items change nothing, so recommend keeps the earlier bean.
        if (item == null) {
            return
        }
        recommend = item
        title.text = item.title
        nickname.text = item.userinfo?.user_nickname
        // Only the first entry of fm_arr is used as the cover, and a null or empty list gives an
        // empty URL; the count card reads fm instead.
        val url = item.fm_arr?.getOrNull(0)
        cover.loadImage(placeholder = 2131231120, imgUrl = url.orEmpty())
    }
}
