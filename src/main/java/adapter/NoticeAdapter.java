/*
 * Renders notice rows in four forms chosen by type. Type 0 gives interaction notices (comment,
 * reply, like, favourite), 1 gives summary rows with an unread dot, 2 gives user cards with fan
 * and video counts and a follow button, and any other value gives "followed you" cards. bindItem
 * creates the binding for a new row view. convert fetches it back, casts it to the class matching
 * type, and fills text, images, badges and click listeners from the row's view model, skipping
 * rows whose item or binding is null. Clicks are passed on to ClickDispatcher, ActionClickListener
 * or CardClickListener with an integer code.
 */
package adapter;

import baseadapter.BaseBindingAdapter;

import user.databinding.AbstractNoticeCardBinding;
import user.databinding.AbstractNoticeContentBinding;

import app.databinding4.FollowHeaderBinding;
import app.databinding4.ProfileCardBinding;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.model.AttentionViewModel;
import com.jaldavan.user.viewmodel.NoticeManagerCardViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

import app.home.card.CardClickListener;
import app.click.ActionClickListener;
import app.click.ClickDispatcher;
import app.config.AppContextHolder;
import login.LoginUtils;

import java.util.List;

public final class NoticeAdapter extends BaseBindingAdapter {
    /**
     * Fixed for the adapter's life; the item layout must produce the binding class that convert
     * and bindItem cast to for this value.
     */
    public final int type;

    public NoticeAdapter(int i, int type, List list) {
        super(i, list);
        this.type = type;

    }
    /**
     * Chooses the layout from type, with one id for 3 and another for every other value, and
     * starts with a null data list. Type 3 is rendered by the default branches of convert and
     * bindItem.
     */
    public NoticeAdapter(int type) {
        super(type == 3 ? 2131558617 : 2131558616, null);
        this.type = type;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item){
        switch (this.type) {
            case 0: {
                BaseCustomViewModel model = (BaseCustomViewModel) item;
                if (model != null ){
                    AbstractNoticeCardBinding cardBinding = (AbstractNoticeCardBinding) holder.getBinding();
                    if (cardBinding != null) {
                        NoticeManagerCardViewModel notice = (NoticeManagerCardViewModel) model;
                        cardBinding.setViewModel(notice);

                        // Going by the fixed strings, msg_type 2 is a comment or reply, 3 is a
                        // like and 5 is a favourite. Any other value sets neither the title nor
                        // the content text here.
                        int msgType = notice.msg_type;
                        TextView contentView = cardBinding.contentView;
                        TextView titleView = cardBinding.titleView;
                        if (msgType == 2) {
                            // Only a level of exactly "1" produces "回复了你" (replied to you). A
                            // null, empty or other level reads as "评论了你的视频" (commented on your
                            // video).
                            if (!TextUtils.isEmpty(notice.level) && "1".equals(notice.level)) {
                                titleView.setText(notice.create_time + " 回复了你");
                            } else {
                                titleView.setText(notice.create_time + " 评论了你的视频");
                            }
                            // Only comments show the notice's own content; likes and favourites
                            // below use fixed wording instead.
                            contentView.setText(notice.content);
                        }
                        else if (msgType == 3) {
                            // Likes and favourites use the bare create_time as the title, while
                            // comments append the action wording to it.
                            titleView.setText(notice.create_time);
                            contentView.setText("点赞了你的视频");
                        }
                        else if (msgType == 5) {
                            titleView.setText(notice.create_time);
                            contentView.setText("收藏了你的视频");
                        }

                        // The sender's avatar and name are set for every msg_type, including the
                        // ones that skipped the branches above.
                        AppContextHolder.loadCircleImage(cardBinding.actionIcon, notice.fromUserAvatar);
                        cardBinding.countView.setText(notice.fromUserName);
                        // Tapping the thumbnail hands the whole notice to ClickDispatcher under
                        // code 8.
                        cardBinding.thumbView.setOnClickListener(
                                new ClickDispatcher(8, notice));

                        // The badge comes from the sender's is_qy and is_sm flags; every form
                        // except type 1 shows it the same way.
                        LoginUtils.showBadge(cardBinding.moreIcon, notice.is_qy, notice.is_sm);
                    }
                }
                return;
            }
            case 1: {
                BaseCustomViewModel model = (BaseCustomViewModel) item;
                if (model != null) {
                    AbstractNoticeContentBinding contentBinding = (AbstractNoticeContentBinding) holder.getBinding();
                    if (contentBinding != null) {
                        NoticeManagerCardViewModel notice = (NoticeManagerCardViewModel) model;
                        contentBinding.setViewModel(notice);
                        // A status of 0 shows the dot (VISIBLE); any other status hides it with
                        // GONE.
                        int visibility = notice.status == 0 ? 0 : 8;
                        contentBinding.unreadDot.setVisibility(visibility);
                    }
                }
                return;
            }
            case 2: {
                BaseCustomViewModel model = (BaseCustomViewModel) item;
                if (model != null) {
                    FollowHeaderBinding attentionBinding = (FollowHeaderBinding) holder.getBinding();
                    if (attentionBinding != null) {
                        AttentionViewModel attention = (AttentionViewModel) model;
                        // Glide loads the avatar from the URL returned by resolveVodUrl and shows
                        // the same drawable both while loading and on failure. The casts are
                        // needed because, on the raw RequestBuilder type, placeholder and error
                        // return the erased options type.
                        com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(getContext())
                                .load(AppContextHolder.resolveVodUrl(attention.avatar)).placeholder(getContext().getDrawable(2131755029)))
                                .error(getContext().getDrawable(2131755029));
                        RoundedImageView avatarImage = attentionBinding.avatarImage;
                        request.into(avatarImage);
                        attentionBinding.nicknameText.setText(attention.nickName);
                        // The counts are appended unformatted to the labels "粉丝：" (fans) and "视频："
                        // (videos); for example, a fansCount of 12 gives "粉丝：12".
                        String fans = "粉丝：" + attention.fansCount;
                        attentionBinding.fansText.setText(fans);
                        String videos = "视频：" + attention.videoCount;
                        attentionBinding.videoCountText.setText(videos);
                        // The icon reflects isFollow at bind time. The click listener receives
                        // this adapter, the model and the binding.
                        int followIcon = attention.isFollow ? 2131755150 : 2131755149;
                        ImageView followButton = attentionBinding.followButton;
                        followButton.setImageResource(followIcon);
                        followButton.setOnClickListener(new ActionClickListener(this, attention, attentionBinding));
                        LoginUtils.showBadge(attentionBinding.badgeView, attention.is_qy, attention.is_sm);
                        // Tapping the avatar hands the AttentionViewModel to ClickDispatcher under
                        // code 12.
                        avatarImage.setOnClickListener(new ClickDispatcher(12, attention));
                    }
                }
                return;
            }
            default: {
                BaseCustomViewModel model = (BaseCustomViewModel) item;
                if (model != null) {
                    ProfileCardBinding profileBinding = (ProfileCardBinding) holder.getBinding();
                    if (profileBinding != null) {
                        NoticeManagerCardViewModel notice = (NoticeManagerCardViewModel) model;
                        String fromUserAvatar = notice.fromUserAvatar;
                        // This form loads the sender's avatar with only a placeholder drawable,
                        // unlike type 2, which also sets an error image.
                        AppContextHolder.loadImagePlaceholderOnly(profileBinding.avatarImage, 2131755029, fromUserAvatar);
                        profileBinding.nameText.setText(notice.fromUserName);
                        profileBinding.messageText.setText("关注了你");
                        // Here the follow state comes from the notice's isAttention and is wired
                        // to CardClickListener under code 12, together with the binding.
                        int followIcon = notice.isAttention ? 2131755150 : 2131755149;
                        ImageView followButton = profileBinding.followButton;
                        followButton.setImageResource(followIcon);
                        followButton.setOnClickListener(new CardClickListener(this, notice, 12, profileBinding));
                        LoginUtils.showBadge(profileBinding.badgeView, notice.is_qy, notice.is_sm);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void bindItem(BaseViewHolder baseViewHolder) {

        switch (this.type) {
            case 0: {
                // The binding is created for the new row view and not kept; convert reads it back
                // from the holder.
                AbstractNoticeCardBinding cardBinding = (AbstractNoticeCardBinding) DataBindingUtil.bind(baseViewHolder.itemView);
                return;
            }
            case 1: {
                AbstractNoticeContentBinding contentBinding = (AbstractNoticeContentBinding) DataBindingUtil.bind(baseViewHolder.itemView);
                return;
            }
            // Binds without a cast. convert still casts this row's binding to
            // FollowHeaderBinding.
            case 2: {
                DataBindingUtil.bind(baseViewHolder.itemView);
                return;
            }
            default: {
                // Type 3 and any other unmatched value bind as ProfileCardBinding, matching the
                // default branch of convert.
                ProfileCardBinding profileBinding = (ProfileCardBinding) DataBindingUtil.bind(baseViewHolder.itemView);
                return;
            }
        }

    }


}
