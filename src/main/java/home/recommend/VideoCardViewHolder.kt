/*
 * Video card for a recommendation: bind fills the title, nickname, play count, creation time,
 * cover and avatar from the bean and stores it in video. The init block wires the row to
 * VideoClickListener, which reads video, and gives the avatar and nickname their own listeners.
 */
package home.recommend

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.recommend.RecommendClickHandler
import com.jaldavan.common.bean.RecommendListBean
import album.Constants
import image.loadImage
import java.text.SimpleDateFormat
import java.util.Date

/**
 * @Description 视频类型
 */
class VideoCardViewHolder(
    itemView: View,
    val listener: RecommendClickHandler,
) : RecommendBaseViewHolder(itemView) {

    private val avatar: ImageView = itemView.findViewById(R.id.iv_avatar)
    private val cover: ImageView = itemView.findViewById(R.id.iv_cover)
    private val title: TextView = itemView.findViewById(R.id.tv_title)
    private val nickname: TextView = itemView.findViewById(R.id.tv_nickname)
    private val createTime: TextView = itemView.findViewById(R.id.tv_create_time)
    private val extraText: TextView = itemView.findViewById(2131363153)
    private val playCount: TextView = itemView.findViewById(R.id.tv_play_count)

    var video: RecommendListBean.RecommendBean? = null
    init {
        itemView.setOnClickListener(VideoClickListener(this))
        avatar.setOnClickListener(ViewHolderClickListener.Avatar(this))
        nickname.setOnClickListener(ViewHolderClickListener.Nickname(this))
    }

    override fun bind(
        position: Int,
        item: RecommendListBean.RecommendBean?,
    ) {
        // On null, the views and video keep what the previous bind set.
        if (item == null) {
            return
        }
        video = item
        title.text = item.title
        nickname.text = item.userinfo?.user_nickname
        playCount.text = "${Constants.formatCount(item.playCount, "万")}次播放"
        // Formatting errors are caught and logged here, so the cover and avatar below still load.
        runCatching {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
            // create_time is in seconds and Date expects milliseconds, so a value of 60 becomes
            // 60000. The pattern uses the default locale and time zone.
            createTime.text = sdf.format(Date(item.create_time * 1000))
        }.onFailure {
            it.printStackTrace()
        }
        cover.loadImage(placeholder = 2131231120, imgUrl = item.fm.orEmpty())
        avatar.loadImage(imgUrl = item.userinfo?.avatar.orEmpty(), placeholder = R.drawable.default_avatar)
    }
}
