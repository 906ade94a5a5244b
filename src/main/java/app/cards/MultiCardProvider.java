/*
 * Renders many kinds of feed card from one provider class, choosing the behaviour by the viewType
 * fixed at construction: values 0 to 11 each have their own branch in a, c and d, and anything
 * else falls to a title-card default. In a, each branch casts the item to BaseCustomViewModel and
 * returns on null. It then casts the model and the holder's binding to that branch's own types, so
 * a mismatch throws ClassCastException. Branches fill views directly or through setViewModel plus
 * executePendingBindings, load images with Glide, and attach click listeners built on each bind
 * from the model, the holder and sometimes this provider. Branches 3 and 4 also log an exposure
 * event whenever they bind.
 */
package app.cards;

import app.audio.StringUtils;
import app.audio.TypedDispatchTask;

import app.click.ActionClickListener;
import app.click.ClickDispatcher;
import app.click.VideoCardClickListener;

import album.TrackingReporter;
import album.episode.ClickAction;

import app.home.card.CardClickListener;

import app.binding2.AbstractVerticalVideoCardBinding;
import app.binding2.AlbumDetailCardBinding;
import app.binding2.AlbumDetailItemBinding;

import app.databinding3.AbstractVideoRecommendBinding;
import app.databinding3.AbstractVideoTextBinding;
import app.databinding3.BaseImageTextBinding;

import app.databinding4.AvatarBinding;
import app.databinding4.FollowCardBinding;
import app.databinding4.RecFollowsItemBinding;
import app.databinding4.SingleTitleBinding;
import app.databinding4.TitleBinding;
import app.databinding4.VerticalVideoCardBinding;
import app.databinding4.VideoCardBinding;

import app.config.AppContextHolder;

import ui.binding.NavClickListener;

import util.AppUtils;
import util.DensityUtils;

import app.util7.CommonUtils;
import app.util7.Helpers;

import app.image.RequestOptionsHelper;

import app.image.transform.CenterCropTransformation;

import login.LoginUtils;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VerticalVideoCardViewModel;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.common.services.IUserService;
import com.jaldavan.common.utils.MobRecAgent$BHV_EVT_TYPE;
import com.jaldavan.common.views.CommonCustomTextView;
import com.jaldavan.home.attention.bean.viewmodel.AvatarViewModel;
import com.jaldavan.home.attention.bean.viewmodel.RecFollowsViewModel;
import com.jaldavan.home.nominate.bean.viewmodel.FollowCardViewModel;
import com.jaldavan.home.nominate.bean.viewmodel.SingleTitleViewModel;
import com.jaldavan.home.nominate.bean.viewmodel.TitleViewModel;
import com.jaldavan.player.bean.viewmodel.AlbumRecommendCardViewModel;
import com.jaldavan.player.bean.viewmodel.VideoRecommendViewModel;
import com.jaldavan.player.bean.viewmodel.VideoTextViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

public final class MultiCardProvider extends G0.ItemProvider {
    // Selects which kind of card this provider renders
    public final int viewType;

    /**
     * Stores the type without checking its range; an out-of-range value is not rejected and takes
     * the default branch of every switch below.
     */
    public MultiCardProvider(int type) {
        viewType = type;
    }

    @Override
    public void a(BaseViewHolder baseViewHolder, Object o) {
        // Arrow-form cases never fall through, so exactly one branch runs per bind, and a return
        // inside a branch ends the whole method.
        switch (viewType) {
            case 0 -> {
                BaseCustomViewModel baseCustomViewModel = (BaseCustomViewModel) o;
                if (baseCustomViewModel == null) {
                    return;
                }
                AlbumDetailCardViewModel albumDetailCardViewModel = (AlbumDetailCardViewModel) baseCustomViewModel;
                AlbumDetailItemBinding albumDetailItemBinding = (AlbumDetailItemBinding) baseViewHolder.getBinding();
                // The cover work is not done during this bind: View.post queues the
                // TypedDispatchTask, which holds the binding and model, to run later on the UI
                // thread.
                albumDetailItemBinding.ivCover.post(new TypedDispatchTask(1, albumDetailItemBinding, albumDetailCardViewModel));
                albumDetailItemBinding.tvName.setText(albumDetailCardViewModel.vod_name);
                // Setting an empty string instead of skipping the call clears any subtitle left
                // from a card this recycled view showed before.
                if (!TextUtils.isEmpty(albumDetailCardViewModel.vod_sub)) {
                    albumDetailItemBinding.tvSubtitle.setText(albumDetailCardViewModel.vod_sub);
                } else {
                    albumDetailItemBinding.tvSubtitle.setText("");
                }
                // 0 and 8 are View.VISIBLE and View.GONE; this ivVip visibility is provisional,
                // and the isHigh block below may override it.
                int vipVisibility = albumDetailCardViewModel.isVip ? 0 : 8;
                View imageView = albumDetailItemBinding.ivVip;
                imageView.setVisibility(vipVisibility);
                albumDetailItemBinding.ivNew.setVisibility(albumDetailCardViewModel.isNew ? 0 : 8);
                albumDetailItemBinding.extraTag.setVisibility(View.GONE);
                albumDetailItemBinding.extraMark.setVisibility(View.GONE);
                // The version tag is shown whenever vod_version is non-empty, before the VIP logic
                // below decides whether to hide it again.
                CommonCustomTextView tag = albumDetailItemBinding.tagVersion;
                if (!TextUtils.isEmpty(albumDetailCardViewModel.vod_version)) {
                    tag.setText(albumDetailCardViewModel.vod_version);
                    tag.setVisibility(View.VISIBLE);
                    // Only these two exact version strings get the dark text on the first
                    // background; any other non-empty version gets white text on the second.
                    if ("抢先版".equals(albumDetailCardViewModel.vod_version) || "1080P".equals(albumDetailCardViewModel.vod_version)) {
                        tag.setTextColor(Color.parseColor("#7B3D0E"));
                        tag.setBackgroundResource(2131230929);
                    } else {
                        tag.setBackgroundResource(2131230930);
                        tag.setTextColor(Color.WHITE);
                    }
                } else {
                    tag.setVisibility(View.GONE);
                }
                TextView mTagPlayVersion = albumDetailItemBinding.tvHighVersion;
                boolean isHigh = false;
                // isHigh needs both VIP and a non-empty version; matching is done on the
                // uppercased text, so "4k hdr" becomes "4K HDR" and matches "4K".
                if (albumDetailCardViewModel.isVip && !TextUtils.isEmpty(albumDetailCardViewModel.vod_version)) {
                    String upperCase = albumDetailCardViewModel.vod_version.toUpperCase();
                    isHigh = upperCase.contains("4K") || upperCase.contains("2160") || upperCase.contains("2K") || upperCase.contains("1440") || upperCase.contains("超清") || upperCase.contains("超高清") || upperCase.contains("UHD") || upperCase.contains("蓝光");
                }

                // Label priority: a high version on a VIP item shows one combined label and hides
                // both the VIP icon and the version tag (e.g. version "4K" gives "4K/VIP"). VIP
                // alone shows the icon and hides the tag. Otherwise the icon and label hide while
                // the tag keeps the state set above.
                if (isHigh) {
                    mTagPlayVersion.setText(albumDetailCardViewModel.vod_version + "/" + "VIP");
                    mTagPlayVersion.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    tag.setVisibility(View.GONE);
                } else if (albumDetailCardViewModel.isVip) {
                    imageView.setVisibility(View.VISIBLE);
                    mTagPlayVersion.setVisibility(View.GONE);
                    tag.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.GONE);
                    mTagPlayVersion.setVisibility(View.GONE);
                }
                boolean isFavorite = albumDetailCardViewModel.is_favorite;
                ImageView imageView2 = albumDetailItemBinding.ivFavorite;
                if (isFavorite) {
                    imageView2.setImageResource(2131755039);
                } else {
                    imageView2.setImageResource(2131755038);
                }
                // The user service is looked up through ARouter on every bind and handed to the
                // favourite listener (code 1), which also gets the binding and holder; the whole
                // row gets a separate listener with code 2.
                IUserService iUserService = ARouter.getInstance().navigation(IUserService.class);
                imageView2.setOnClickListener(new CardClickListener(this, albumDetailCardViewModel, iUserService, albumDetailItemBinding, baseViewHolder, 1));
                CardClickListener clickListener = new CardClickListener(this, albumDetailCardViewModel, 2, baseViewHolder);
                albumDetailItemBinding.layoutItem.setOnClickListener(clickListener);
            }
            case 1 -> {
                BaseCustomViewModel viewModel = (BaseCustomViewModel) o;
                if (viewModel == null) {
                    return;
                }
                AlbumDetailCardViewModel model = (AlbumDetailCardViewModel) viewModel;
                AlbumDetailCardBinding listItemBinding = (AlbumDetailCardBinding) baseViewHolder.getBinding();
                Helpers.loadCroppedImage(listItemBinding.ivCover, model.vod_pic);
                listItemBinding.tvName.setText(model.vod_name);
                if (!TextUtils.isEmpty(model.vod_class)) {
                    listItemBinding.tvClass.setText(model.vod_class);
                } else {
                    listItemBinding.tvClass.setText("");
                }
                String vodBlurb = model.vod_blurb;
                listItemBinding.tvBlurb.setText(vodBlurb);
                // getAdapterPosition is zero-based, so the first row shows rank 1; it returns
                // RecyclerView.NO_POSITION (-1) when the holder has no position, which would show
                // 0.
                int adapterPosition = baseViewHolder.getAdapterPosition() + 1;
                TextView tvRank = listItemBinding.tvRank;
                tvRank.setText(adapterPosition + "");

                // Ranks 1, 2 and 3 each get their own background; rank 4 and above, and 0, share
                // the last one.
                if (adapterPosition == 1) {
                    tvRank.setBackgroundResource(2131230906);
                } else if (adapterPosition == 2) {
                    tvRank.setBackgroundResource(2131230908);
                } else if (adapterPosition == 3) {
                    tvRank.setBackgroundResource(2131230909);
                } else {
                    tvRank.setBackgroundResource(2131230907);
                }

                TextView score = listItemBinding.tvScore;
                // The score shows only if it parses to a float above zero. "8.5" shows, while "0"
                // or non-numeric text hides the view, because the exception is caught and the
                // value stays 0.0.
                if (!TextUtils.isEmpty(model.vod_score)) {
                    float score1 = 0.0F;
                    String vod_score = model.vod_score;
                    if (!TextUtils.isEmpty(vod_score)) {
                        try {
                            score1 = Float.parseFloat(vod_score);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }

                    if (score1 > 0.0F) {
                        score.setText(model.vod_score);
                        score.setVisibility(View.VISIBLE);
                    } else {
                        score.setVisibility(View.GONE);
                    }
                } else {
                    score.setVisibility(View.GONE);
                }
                
                // Here the listener goes on the whole item view rather than an inner layout, with
                // code 3.
                baseViewHolder.itemView.setOnClickListener(new CardClickListener(this, model, 3, baseViewHolder));
            }
            case 2 -> {
                BaseCustomViewModel baseCustomViewModel = (BaseCustomViewModel) o;
                if (baseCustomViewModel == null) {
                    return;
                }
                AbstractVerticalVideoCardBinding viewDataBinding = (AbstractVerticalVideoCardBinding) baseViewHolder.getBinding();
                // Here a missing binding ends the bind and leaves the row unchanged.
                if (viewDataBinding == null) {
                    return;
                }
                VerticalVideoCardViewModel videoCardViewModel = (VerticalVideoCardViewModel) baseCustomViewModel;
                // screenWidth stays -1 when no WindowManager is returned; getRealSize gives the
                // default display's full size in pixels.
                WindowManager windowManager = (WindowManager) AppContextHolder.getApplication().getSystemService(Context.WINDOW_SERVICE);
                int screenWidth = -1;
                if (windowManager != null) {
                    Point point = new Point();
                    windowManager.getDefaultDisplay().getRealSize(point);
                    screenWidth = point.x;
                }
                // Half the screen minus a margin, with a 3:4 portrait height; e.g. a 1080 px
                // screen where dp2px gives 45 for 15 dp yields 540 - 45 = 495 px wide and 495 * 4
                // / 3 = 660 px tall, with integer division truncating.
                int cardWidth = (screenWidth / 2) - DensityUtils.dp2px(getContext(), 15.0f);
                int cardHeight = (cardWidth * 4) / 3;
                RoundedImageView roundedImageView = viewDataBinding.ivCover;
                ViewGroup.LayoutParams layoutParams = roundedImageView.getLayoutParams();
                layoutParams.width = cardWidth;
                layoutParams.height = cardHeight;
                // Setting the changed params back makes the view lay out again at the computed
                // size.
                roundedImageView.setLayoutParams(layoutParams);
                CenterCropTransformation centerCropTransformation = new CenterCropTransformation(12);
                // The cover URL passes through AppContextHolder.resolveVodUrl first, and the same
                // drawable serves as both placeholder and error image, so a failed load still
                // shows that drawable.
                com.bumptech.glide.Glide.with(getContext()).load(AppContextHolder.resolveVodUrl(videoCardViewModel.coverUrl)).apply(RequestOptionsHelper.withTransform(centerCropTransformation)).placeholder(getContext().getDrawable(2131231133)).error(getContext().getDrawable(2131231133)).into(roundedImageView);
                // Three separate targets (author area, cover and action button) each get their own
                // listener, each built with code 0 and this card's model.
                viewDataBinding.layoutAuthor.setOnClickListener(new ClickDispatcher(0, videoCardViewModel));
                viewDataBinding.ivCover.setOnClickListener(new VideoCardClickListener(baseViewHolder, videoCardViewModel, 0));
                int isQy = videoCardViewModel.is_qy;
                int isSm = videoCardViewModel.is_sm;
                TextView textView = viewDataBinding.tvAuthor;
                // The badge on the author name comes from the model's is_qy and is_sm flags.
                LoginUtils.setAuthBadge(textView, isQy, isSm);
                viewDataBinding.btnAction.setOnClickListener(new ActionClickListener(0, this, videoCardViewModel));
                viewDataBinding.setViewModel(videoCardViewModel);
                // executePendingBindings applies the binding expressions now instead of on the
                // next frame, so the row has its final content before it is measured and drawn.
                viewDataBinding.executePendingBindings();
            }
            case 3 -> {
                BaseCustomViewModel baseCustomViewModel = (BaseCustomViewModel) o;
                if (baseCustomViewModel == null) {
                    return;
                }
                BaseImageTextBinding viewDataBinding = (BaseImageTextBinding) baseViewHolder.getBinding();
                if (viewDataBinding != null) {
                    AlbumRecommendCardViewModel cardViewModel = (AlbumRecommendCardViewModel) baseCustomViewModel;
                    Helpers.loadCroppedImage(viewDataBinding.ivCover, cardViewModel.vod_pic);
                    viewDataBinding.tvName.setText(cardViewModel.vod_name);
                    // Exposure is reported on every bind, so the same item is reported again each
                    // time it is rebound; the position passed is the zero-based adapter position.
                    reportExposure(cardViewModel, MobRecAgent$BHV_EVT_TYPE.expose, baseViewHolder.getAdapterPosition());
                    // The listener code for this card is 6.
                    CardClickListener cardClickListener = new CardClickListener(this, cardViewModel, 6, baseViewHolder);
                    viewDataBinding.layoutItem.setOnClickListener(cardClickListener);
                }
                viewDataBinding.executePendingBindings();
            }
            case 4 -> {
                BaseCustomViewModel model = (BaseCustomViewModel) o;
                if (model == null) {
                    return;
                }
                AbstractVideoRecommendBinding viewDataBinding = (AbstractVideoRecommendBinding) baseViewHolder.getBinding();
                if (viewDataBinding == null) {
                    return;
                }
                VideoRecommendViewModel videoCardViewModel = (VideoRecommendViewModel) model;
                // Same Glide pattern as branch 2, but with transformation argument 4, a different
                // placeholder and no resizing of the cover view.
                CenterCropTransformation centerCropTransformation = new CenterCropTransformation(4);
                com.bumptech.glide.RequestBuilder<Drawable> coverRequest = com.bumptech.glide.Glide.with(getContext()).load(AppContextHolder.resolveVodUrl(videoCardViewModel.coverUrl)).apply(RequestOptionsHelper.withTransform(centerCropTransformation)).placeholder(getContext().getDrawable(2131230965));
                coverRequest.error(getContext().getDrawable(2131230965)).into(viewDataBinding.ivCover);
                String playCountText = StringUtils.concat(new StringBuilder(), videoCardViewModel.playCount, "");
                viewDataBinding.tvPlayCount.setText(playCountText);
                CardClickListener cardClickListener = new CardClickListener(this, videoCardViewModel, 9, baseViewHolder);
                viewDataBinding.layoutItem.setOnClickListener(cardClickListener);
                // The exposure map is rebuilt and logged on each bind; fans_status is "1" when
                // isFollow is true and "0" otherwise, and page is fixed.
                HashMap hashMap = new HashMap<>();
                hashMap.put("event_name", "video_exposure");
                hashMap.put("work_id", videoCardViewModel.workId);
                hashMap.put("publish_id", videoCardViewModel.authorId);
                hashMap.put("fans_status", videoCardViewModel.isFollow ? "1" : "0");
                hashMap.put("page", "home_detail");
                CommonUtils.logEvent(getContext(), hashMap);
                viewDataBinding.setViewModel(videoCardViewModel);
                viewDataBinding.executePendingBindings();
            }
            case 5 -> {
                BaseCustomViewModel model = (BaseCustomViewModel) o;
                if (model == null) {
                    return;
                }
                AbstractVideoTextBinding binding = (AbstractVideoTextBinding) baseViewHolder.getBinding();
                if (binding == null) {
                    return;
                }
                VideoTextViewModel textViewModel = (VideoTextViewModel) model;
                // Only the view model is bound here; no listeners or images are set in code for
                // this card.
                binding.setViewModel(textViewModel);
                binding.executePendingBindings();
            }
            case 6 -> {
                BaseCustomViewModel baseCustomViewModel = (BaseCustomViewModel) o;
                if (baseCustomViewModel == null) {
                    return;
                }
                AvatarBinding viewDataBinding = (AvatarBinding) baseViewHolder.getBinding();
                if (viewDataBinding == null) {
                    return;
                }
                AvatarViewModel avatarViewModel = (AvatarViewModel) baseCustomViewModel;
                // The avatar uses the same drawable as placeholder and error image, with no
                // transformation applied.
                com.bumptech.glide.RequestBuilder<Drawable> avatarRequest = com.bumptech.glide.Glide.with(getContext()).load(AppContextHolder.resolveVodUrl(avatarViewModel.avatarUrl)).placeholder(getContext().getDrawable(2131755029));
                avatarRequest.error(getContext().getDrawable(2131755029)).into(viewDataBinding.ivAvatar);
                RoundedImageView roundedImageView = viewDataBinding.ivAvatar;
                // Avatar clicks go to a ClickDispatcher with code 6, and setAuthBadge here targets
                // tvName rather than an author field.
                roundedImageView.setOnClickListener(new ClickDispatcher(6, avatarViewModel));
                LoginUtils.setAuthBadge(viewDataBinding.tvName, avatarViewModel.is_qy, avatarViewModel.is_sm);
                viewDataBinding.setViewModel(avatarViewModel);
                viewDataBinding.executePendingBindings();
            }
            case 7 -> {
                BaseCustomViewModel model = (BaseCustomViewModel) o;
                if (model == null) {
                    return;
                }
                RecFollowsItemBinding itemViewDataBinding = (RecFollowsItemBinding) baseViewHolder.getBinding();
                if (itemViewDataBinding == null) {
                    return;
                }
                RecFollowsViewModel followsViewModel = (RecFollowsViewModel) model;
                com.bumptech.glide.RequestBuilder<Drawable> avatarRequest = com.bumptech.glide.Glide.with(getContext()).load(AppContextHolder.resolveVodUrl(followsViewModel.avatarUrl)).placeholder(getContext().getDrawable(2131755029));
                avatarRequest.error(getContext().getDrawable(2131755029)).into(itemViewDataBinding.ivAvatar);
                RoundedImageView roundedImageView = itemViewDataBinding.ivAvatar;
                roundedImageView.setOnClickListener(new ClickDispatcher(7, followsViewModel));
                String fansText = "粉丝：" + followsViewModel.fansCount;
                itemViewDataBinding.tvFansCount.setText(fansText);
                String videoText = "视频：" + followsViewModel.videoCount;
                itemViewDataBinding.tvVideoCount.setText(videoText);
                boolean isFollow = followsViewModel.isFollow;
                ImageView imageView = itemViewDataBinding.ivFollow;
                if (isFollow) {
                    imageView.setImageResource(2131755150);
                } else {
                    imageView.setImageResource(2131755149);
                }
                // ClickAction receives the isFollow value captured at this bind, together with
                // this provider, the model and the binding.
                imageView.setOnClickListener(new ClickAction(this, followsViewModel, isFollow, itemViewDataBinding));
                itemViewDataBinding.setViewModel(followsViewModel);
                itemViewDataBinding.executePendingBindings();
            }
            case 8 -> {
                BaseCustomViewModel baseCustomViewModel = (BaseCustomViewModel) o;
                if (baseCustomViewModel == null) {
                    return;
                }
                VideoCardBinding viewDataBinding = (VideoCardBinding) baseViewHolder.getBinding();
                if (viewDataBinding == null) {
                    return;
                }
                VideoCardViewModel videoCardViewModel = (VideoCardViewModel) baseCustomViewModel;
                String durationText = AppUtils.formatDuration(videoCardViewModel.videoTime);
                viewDataBinding.tvDuration.setText(durationText);
                long publishSeconds = 0L;
                // A null publishTime leaves tvPublishTime untouched, so it keeps what it showed
                // before; an empty or non-numeric value falls back to 0 and is still formatted.
                if (videoCardViewModel.publishTime != null) {
                    String publishTime = videoCardViewModel.publishTime;
                    if (!TextUtils.isEmpty(publishTime)) {
                        try {
                            publishSeconds = Long.parseLong(publishTime);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }

                    // publishTime is read as seconds and scaled to milliseconds, e.g. "90" becomes
                    // 90000.
                    String timeString = AppUtils.formatTimeAgo(publishSeconds * 1000L);
                    viewDataBinding.tvPublishTime.setText(timeString);
                }
                String countText = StringUtils.concat(new StringBuilder(), videoCardViewModel.playCount, "");
                viewDataBinding.tvPlayCount.setText(countText);
                // This is clicks.VideoCardClickListener, a different class from the imported
                // app.click.VideoCardClickListener used by viewTypes 2 and 9.
                clicks.VideoCardClickListener videoCardClickListener = new clicks.VideoCardClickListener(videoCardViewModel, 0);
                viewDataBinding.layoutItem.setOnClickListener(videoCardClickListener);
                viewDataBinding.setViewModel(videoCardViewModel);
                viewDataBinding.executePendingBindings();
            }
            case 9 -> {
                BaseCustomViewModel baseCustomViewModel = (BaseCustomViewModel) o;
                if (baseCustomViewModel == null) {
                    return;
                }
                VerticalVideoCardBinding viewDataBinding = (VerticalVideoCardBinding) baseViewHolder.getBinding();
                if (viewDataBinding == null) {
                    return;
                }
                VerticalVideoCardViewModel videoCardViewModel = (VerticalVideoCardViewModel) baseCustomViewModel;
                WindowManager windowManager = (WindowManager) AppContextHolder.getApplication().getSystemService(Context.WINDOW_SERVICE);
                int screenWidth = -1;
                if (windowManager != null) {
                    Point point = new Point();
                    Display defaultDisplay = windowManager.getDefaultDisplay();
                    defaultDisplay.getRealSize(point);
                    screenWidth = point.x;
                }

                // Like branch 2 but with a 10 dp margin: a 1080 px screen where dp2px gives 30 for
                // 10 dp yields 510 by 680 px.
                int cardWidth = (screenWidth / 2) - DensityUtils.dp2px(getContext(), 10f);
                int cardHeight = (cardWidth * 4) / 3;
                RoundedImageView roundedImageView = viewDataBinding.ivCover;
                ViewGroup.LayoutParams layoutParams = roundedImageView.getLayoutParams();
                layoutParams.width = cardWidth;
                layoutParams.height = cardHeight;
                roundedImageView.setLayoutParams(layoutParams);
                // Only the cover gets a listener in this branch, a VideoCardClickListener with
                // code 1, set before the image load starts.
                roundedImageView.setOnClickListener(new VideoCardClickListener(baseViewHolder, videoCardViewModel, 1));
                CenterCropTransformation centerCropTransformation = new CenterCropTransformation(12);
                com.bumptech.glide.Glide.with(getContext()).load(AppContextHolder.resolveVodUrl(videoCardViewModel.coverUrl)).apply(RequestOptionsHelper.withTransform(centerCropTransformation)).placeholder(getContext().getDrawable(2131231133)).error(getContext().getDrawable(2131231133)).into(roundedImageView);
                viewDataBinding.setViewModel(videoCardViewModel);
                viewDataBinding.executePendingBindings();
            }
            case 10 -> {
                BaseCustomViewModel baseCustomViewModel = (BaseCustomViewModel) o;
                if (baseCustomViewModel == null) {
                    return;
                }
                FollowCardBinding viewDataBinding = (FollowCardBinding) baseViewHolder.getBinding();
                if (viewDataBinding == null) {
                    return;
                }
                FollowCardViewModel followCardViewModel = (FollowCardViewModel) baseCustomViewModel;
                // The more button's NavClickListener is built only from code 8 and does not
                // receive the model.
                NavClickListener navClickListener = new NavClickListener(8);
                viewDataBinding.btnMore.setOnClickListener(navClickListener);
                viewDataBinding.setViewModel(followCardViewModel);
                viewDataBinding.executePendingBindings();
            }
            case 11 -> {
                BaseCustomViewModel it = (BaseCustomViewModel) o;
                if (it == null) {
                    return;
                }
                SingleTitleBinding singleTitleBinding = (SingleTitleBinding) baseViewHolder.getBinding();
                if (singleTitleBinding == null) {
                    return;
                }
                SingleTitleViewModel model = (SingleTitleViewModel) it;
                singleTitleBinding.setViewModel(model);
                singleTitleBinding.executePendingBindings();
            }
            default -> {
                BaseCustomViewModel model = (BaseCustomViewModel) o;
                if (model == null) {
                    return;
                }
                // Any viewType outside 0 to 11 lands here and expects a TitleBinding and a
                // TitleViewModel.
                TitleBinding binding = (TitleBinding) baseViewHolder.getBinding();
                if (binding == null) {
                    return;
                }
                TitleViewModel titleViewModel = (TitleViewModel) model;
                binding.setViewModel(titleViewModel);
                binding.executePendingBindings();
            }
        }
    }

    @Override
    public int c() {
        // Values are shared: 0, 2, 4 and any unknown type return 2, and 1 and 5 return 1, so this
        // value alone cannot tell those branches apart.
        return switch (viewType) {
            case 0, 2, 4 -> 2;
            case 1, 5 -> 1;
            case 3 -> 10;
            case 6 -> 7;
            case 7 -> 8;
            case 8 -> 9;
            case 9 -> 6;
            case 10 -> 3;
            case 11 -> 4;
            default -> 2;
        };
    }

    @Override
    public int d() {
        // Unlike c, each of the 13 branches returns a different constant.
        return switch (viewType) {
            case 0 -> 2131558579;
            case 1 -> 2131558648;
            case 2 -> 2131558524;
            case 3 -> 2131558766;
            case 4 -> 2131558787;
            case 5 -> 2131558786;
            case 6 -> 2131558494;
            case 7 -> 2131558618;
            case 8 -> 2131558600;
            case 9 -> 2131558614;
            case 10 -> 2131558608;
            case 11 -> 2131558610;
            default -> 2131558612;
        };
    }

    @Override
    public void e(BaseViewHolder baseViewHolder) {
        // Every branch makes the same DataBindingUtil.bind call, so the binding class created
        // depends on the item view's layout, not on viewType; a later casts it per branch.
        switch (viewType) {
            case 0 -> DataBindingUtil.bind(baseViewHolder.itemView);
            case 1 -> DataBindingUtil.bind(baseViewHolder.itemView);
            case 2 -> DataBindingUtil.bind(baseViewHolder.itemView);
            case 3 -> DataBindingUtil.bind(baseViewHolder.itemView);
            case 4 -> DataBindingUtil.bind(baseViewHolder.itemView);
            case 5 -> DataBindingUtil.bind(baseViewHolder.itemView);
            case 6 -> DataBindingUtil.bind(baseViewHolder.itemView);
            case 7 -> DataBindingUtil.bind(baseViewHolder.itemView);
            case 8 -> DataBindingUtil.bind(baseViewHolder.itemView);
            case 9 -> DataBindingUtil.bind(baseViewHolder.itemView);
            case 10 -> DataBindingUtil.bind(baseViewHolder.itemView);
            case 11 -> DataBindingUtil.bind(baseViewHolder.itemView);
            default -> DataBindingUtil.bind(baseViewHolder.itemView);
        }
    }

    /**
     * Reports a behaviour event of the given type for an album recommendation; nothing is sent
     * when the model is null or its trace_info is empty.
     */
    public void reportExposure(AlbumRecommendCardViewModel viewModel, MobRecAgent$BHV_EVT_TYPE expose, int position) {
        if (viewModel == null) {
            return;
        }

        String trace_info = viewModel.trace_info;
        if (TextUtils.isEmpty(trace_info)) {
            return;
        }

        // The work id prefixes albumId with "vod", e.g. albumId 123 gives "vod123", and the same
        // id goes into the map and to reportBehavior.
        String vodId = "vod" + viewModel.albumId;

        // The map returned by AppHelpers.o for these four strings is then extended with work, name
        // and position entries.
        HashMap<String, String> hashMap = androidx.fragment.app.AppHelpers.o("page_id", "AlbumRecommendItemProvider", "module_id", "module-player");
        hashMap.put("work_id", vodId);
        hashMap.put("work_name", viewModel.vod_name);
        // The position is stored as text exactly as given; branch 3 of a passes the zero-based
        // adapter position.
        hashMap.put("position_id", position + "");
        String trace_id = viewModel.trace_id;
        // Empty trace_id and scene_id fall back to fixed defaults, so reportBehavior always
        // receives non-empty values for both.
        if (TextUtils.isEmpty(trace_id)) {
            trace_id = "Alibaba";
        }
        String scene_id = viewModel.scene_id;
        if (TextUtils.isEmpty(scene_id)) {
            scene_id = "a1001";
        }

        // The literals "item", "1" and "103" are passed unchanged; only the context, trace values,
        // work id, map, event type and scene id vary between calls.
        TrackingReporter.reportBehavior(getContext(), trace_id, trace_info, vodId, "item", hashMap, expose, "1", "103", scene_id);
    }
}
