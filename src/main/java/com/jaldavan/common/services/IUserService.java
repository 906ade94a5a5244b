package com.jaldavan.common.services;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Follow state is keyed by videoId, while following state is keyed by userId.
 */
public interface IUserService extends IProvider {

    void setLikeState(String videoId, boolean isLike);

    void setCollectState(String videoId, boolean isCollect);

    void setFollowingState(String userId, boolean isFollowing);

    void setFollowState(String videoId, boolean isFollow);

    /** Follows (true) or unfollows the user toId. */
    void follow(String toId, boolean follow);

    /** Adds (true) or removes the album id from the user's favourites. */
    void setFilmFavorite(String id, boolean favorite);

    /** Adds (true) or removes the collection id from the user's favourites. */
    void setFavorite(String id, boolean favorite);

    /** Likes (true) or unlikes the video id. */
    void setLike(String id, boolean like);
}
