/*
 * Card for a recommendation that shows a play count. bind fills the title, nickname, count and
 * cover from the bean and stores it, so the click listener set up in init can pass it on.
 */
package home.recommend

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.recommend.RecommendClickHandler
import com.jaldavan.common.bean.RecommendListBean
import album.Constants
import image.loadImage

/**
 * @Description 带有播放量的
 */
class RecommendCountViewHolder(
    itemView: View,
    val listener: RecommendClickHandler,
) : RecommendBaseViewHolder(itemView) {
    private val cover: ImageView = itemView.findViewById(R.id.iv_cover)
    private val title: TextView = itemView.findViewById(R.id.tv_title)
    private val nickname: TextView = itemView.findViewById(R.id.tv_nickname)
    private val extraText: TextView = itemView.findViewById(2131363153)
    private val playCount: TextView = itemView.findViewById(R.id.tv_play_count)

    var recommend: RecommendListBean.RecommendBean? = null

    init {
        itemView.setOnClickListener(CountClickListener(this))
    }

    override fun bind(
        position: Int,
        item: RecommendListBean.RecommendBean?,
    ) {
        // On a null item the previous content and recommend stay in place.
        if (item == null) {
            return
        }
        recommend = item
        title.text = item.title
        nickname.text = item.userinfo?.user_nickname
        // The count is formatted by Constants.formatCount with the 万 unit and then followed by the
        // plays suffix.
        playCount.text = "${Constants.formatCount(item.playCount, "万")}次播放"
        cover.loadImage(placeholder = 2131231120, imgUrl = item.fm.orEmpty())
    }
}
