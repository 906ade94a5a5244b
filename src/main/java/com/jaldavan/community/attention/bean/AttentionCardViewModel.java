/*
 * Plain data holder for a video card: title, description, video id, reply, collection and share
 * counts, category, media and author URLs, issuer name and release time, all public fields read
 * and written directly.
 */
package com.jaldavan.community.attention.bean;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class AttentionCardViewModel extends BaseCustomViewModel {


    public String description;
    public String title;
    public int videoId;
    public int replyCount;
    public int collectionCount;
    public int shareCount;
    public String category;
    public String playUrl;
    public String coverUrl;
    public String blurredUrl;
    public String avatarUrl;
    public String authorDescription;
    public String issuerName;
    public long releaseTime;

    public int realCollectionCount;
}
