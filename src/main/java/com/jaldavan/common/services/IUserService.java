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
}
