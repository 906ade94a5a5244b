/*
 * Shows a recommendation with a title, the author's nickname and up to three cover images. The
 * row's click listener reads the bean that bind stores in recommend.
 */
package home.recommend

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.recommend.RecommendClickHandler
import com.jaldavan.common.bean.RecommendListBean
import image.loadImage

class MultiImageViewHolder(
    itemView: View,
    val listener: RecommendClickHandler,
) : RecommendBaseViewHolder(itemView) {

    private val firstImage: ImageView = itemView.findViewById(R.id.image1)
    private val secondImage: ImageView = itemView.findViewById(R.id.image2)
    private val thirdImage: ImageView = itemView.findViewById(R.id.image3)
    private val title: TextView = itemView.findViewById(R.id.tv_title)
    private val nickname: TextView = itemView.findViewById(R.id.tv_nickname)
    private val extraText: TextView = itemView.findViewById(2131363153)

    var recommend: RecommendListBean.RecommendBean? = null

    init {
        itemView.setOnClickListener(MultiImageClickListener(this))
    }

    override fun bind(
        position: Int,
        item: RecommendListBean.RecommendBean?,
    ) {
        // A null item leaves the views and recommend as a previous bind set them.
        if (item == null) {
            return
        }
        recommend = item
        title.text = item.title
        nickname.text = item.userinfo?.user_nickname
        // Each slot takes the URL at its own index in fm_arr, and a missing entry or a null list
        // gives an empty URL, so with two URLs the third image gets an empty string.
        val firstUrl = item.fm_arr?.getOrNull(0)
        firstImage.loadImage(placeholder = 2131231120, imgUrl = firstUrl.orEmpty())

        val secondUrl = item.fm_arr?.getOrNull(1)
        secondImage.loadImage(placeholder = 2131231120, imgUrl = secondUrl.orEmpty())

        val thirdUrl = item.fm_arr?.getOrNull(2)
        thirdImage.loadImage(placeholder = 2131231120, imgUrl = thirdUrl.orEmpty())
    }
}
