/*
 * Lists three kinds of video list: function list, standard list and episode.
 */
package com.jaldavan.home.featured.player.auivideolistcommon;

public enum AUIVideoListViewType {

    FUNCTION_LIST,

    STANDARD_LIST,

    EPISODE

}
