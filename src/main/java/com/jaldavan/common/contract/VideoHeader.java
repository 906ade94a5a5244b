/*
 * Carries one video's display data (title, category, description, author profile, counts, playback
 * and image links, topic, playback progress and duration) as a mutable value object that Android
 * can pass between components through a Parcel. The fourteen-argument constructor fills most
 * fields, and the rest are set directly through the public fields. writeToParcel and the Parcel
 * constructor form one fixed binary layout of twenty fields, and CREATOR is what the framework
 * uses to rebuild an instance from that layout. toString prints a subset of the fields for
 * logging.
 */
package com.jaldavan.common.contract;

import android.os.Parcel;
import android.os.Parcelable;

public final class VideoHeader implements Parcelable {
    public String workId;
    public String videoTitle;
    public String category;
    public String videoDescription;
    public int collectionCount;
    public int shareCount;
    public String avatar;
    public String nickName;
    public String userDescription;
    public String playerUrl;
    public String blurredUrl;
    public int videoId;
    public int commentCount;
    public String coverUrl;
    public String shareUrl;
    public long progress;
    public long duration;
    public String topicName;
    public String topicId;
    public String authorId;

    /**
     * Leaves coverUrl, shareUrl, topicName and topicId null and progress and duration at 0, so
     * callers that need them must assign the public fields afterwards.
     */
    public VideoHeader(String workId, String videoTitle, String category, String videoDescription, int collectionCount, int shareCount, String avatar, String nickName, String userDescription, String playerUrl, String blurredUrl, int videoId, int commentCount, String authorId) {
        this.workId = workId;
        this.videoTitle = videoTitle;
        this.category = category;
        this.videoDescription = videoDescription;
        this.collectionCount = collectionCount;
        this.shareCount = shareCount;
        this.avatar = avatar;
        this.nickName = nickName;
        this.userDescription = userDescription;
        this.playerUrl = playerUrl;
        this.blurredUrl = blurredUrl;
        this.videoId = videoId;
        this.commentCount = commentCount;
        this.authorId = authorId;
    }

    /**
     * Every field starts as null or 0 here, so an instance built this way and parcelled at once
     * writes nulls and zeros.
     */
    public VideoHeader() {
    }

    @Override
    public String toString() {
        // Omits coverUrl, shareUrl, duration, topicName and topicId, so two headers that differ
        // only in those fields print the same text.
        return "VideoHeaderBean{" +
                "workId='" + workId + "'" +
                "videoTitle='" + videoTitle + '\'' +
                ", category='" + category + '\'' +
                ", video_description='" + videoDescription + '\'' +
                ", collectionCount=" + collectionCount +
                ", shareCount=" + shareCount +
                ", avatar='" + avatar + '\'' +
                ", nickName='" + nickName + '\'' +
                ", userDescription='" + userDescription + '\'' +
                ", playerUrl='" + playerUrl + '\'' +
                ", blurredUrl='" + blurredUrl + '\'' +
                ", commentCount=" + commentCount +
                ", videoId=" + videoId +
                ", authorId=" + authorId +
                ", progress=" + progress +
                '}';
    }

    /**
     * A Parcel stores no field names, so this must read in exactly the order and types that
     * writeToParcel writes; swapping two lines shifts every later value, for example reading
     * collectionCount's int as a string.
     */
    protected VideoHeader(Parcel in) {
        workId = in.readString();
        videoTitle = in.readString();
        category = in.readString();
        videoDescription = in.readString();
        collectionCount = in.readInt();
        shareCount = in.readInt();
        avatar = in.readString();
        nickName = in.readString();
        userDescription = in.readString();
        playerUrl = in.readString();
        blurredUrl = in.readString();
        videoId = in.readInt();
        commentCount = in.readInt();
        coverUrl = in.readString();
        shareUrl = in.readString();
        progress = in.readLong();
        duration = in.readLong();
        topicName = in.readString();
        topicId = in.readString();
        authorId = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * This sequence is the layout the Parcel constructor reads back; any field added here must be
     * added there at the same position with the matching read call.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(workId);
        dest.writeString(videoTitle);
        dest.writeString(category);
        dest.writeString(videoDescription);
        dest.writeInt(collectionCount);
        dest.writeInt(shareCount);
        dest.writeString(avatar);
        dest.writeString(nickName);
        dest.writeString(userDescription);
        dest.writeString(playerUrl);
        dest.writeString(blurredUrl);
        dest.writeInt(videoId);
        dest.writeInt(commentCount);
        dest.writeString(coverUrl);
        dest.writeString(shareUrl);
        dest.writeLong(progress);
        dest.writeLong(duration);
        dest.writeString(topicName);
        dest.writeString(topicId);
        dest.writeString(authorId);

    }

    /**
     * The framework looks up this public static field by the name CREATOR to unparcel the type;
     * newArray only allocates, and every slot starts null.
     */
    public static final Parcelable.Creator<VideoHeader> CREATOR = new Creator<VideoHeader>() {
        @Override
        public VideoHeader createFromParcel(Parcel source) {
            return new VideoHeader(source);
        }

        @Override
        public VideoHeader[] newArray(int size) {
            return new VideoHeader[size];
        }
    };
}
