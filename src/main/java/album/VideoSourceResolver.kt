/*
 * Maps a player's current URL to the name of its play source, looking it up in the album's episode
 * list when there is one and otherwise using currentSource; every miss yields currentSource or an
 * empty string, never null.
 */
package album

import com.jaldavan.common.bean.JzvdCustom
import com.jaldavan.common.contract.AlbumEpisodeCardViewModel

object VideoSourceResolver {
    fun getPlaySource(jzDataSource: JzvdCustom?): String {
        if (jzDataSource == null) {
            return ""
        }
        if (jzDataSource.paramUrl.isNullOrEmpty()) {
            return jzDataSource.currentSource ?: ""
        }
        return if (!jzDataSource.albumVideoList.isNullOrEmpty()) {
            // Items that are not episode cards are skipped, and the first card holding a matching
            // play URL wins.
            val bean = jzDataSource.albumVideoList.firstNotNullOfOrNull { obj ->
                (obj as? AlbumEpisodeCardViewModel)?.playurls?.firstOrNull {
                    it.playurl == jzDataSource.paramUrl
                }
            }
            if (bean == null) jzDataSource.currentSource ?: "" else bean.playfrom ?: ""
        } else {
            jzDataSource.currentSource ?: ""
        }
    }
}
