/*
 * Binds RecyclerView rows in one of two modes chosen by the constructor. The (layoutResId, list)
 * constructor sets mode 0: each item is a String shown in one text view, with the first match of a
 * keyword held in payload coloured. The ArrayList constructor sets mode 1: items are MultiItem,
 * and the item type picks a layout through a lazily created type-to-layout table kept in payload.
 * In that mode convert fills comment rows (type 1), reply rows (type 2) and a type-3 row with
 * click listeners, like state, avatar, time and badges. Because holders are recycled, the bind
 * code sets listeners, visibility and movement methods again each time.
 */
package app.comment;

import adapter.BaseQuickAdapter;
import adapter.LayoutsInitializer;

import logging.ErrorLogger;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import click.ItemClickListener;
import click.ReplyClickListener;
import click.UserSpan;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.comment.bean.FirstLevelBean;
import com.jaldavan.common.comment.bean.SecondLevelBean;
import com.makeramen.roundedimageview.RoundedImageView;

import app.audio.StringUtils;
import app.config.AppContextHolder;
import app.util7.RxEasyHttpUtils;
import util.AppUtils;
import login.LoginUtils;
import text.LinkTouchMovement;
import lazy.LazyMap;
import app.entity.MultiItem;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import kotlin.LazyThreadSafetyMode;

import album.Constants;

public final class CommentAdapter extends BaseQuickAdapter {
    /**
     * 0 for keyword lists and 1 for multi-type comment lists; only the constructors set it, and
     * convert, getDefItemViewType and onCreateDefViewHolder all branch on it.
     */
    public final int mode;
    /**
     * Holds a String keyword (or null), assigned from outside, in mode 0, and the lazy layout
     * table in mode 1; each mode casts it to its own kind, so a value of the wrong kind throws
     * ClassCastException.
     */
    public Object payload;

    public CommentAdapter(int layoutResId, List list) {
        super(layoutResId, list);
        this.mode = 0;
    }

    @Override // adapter.BaseQuickAdapter
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        switch (this.mode) {
            case 0:
                // Mode 0 items must be Strings; an empty one hides the view, and any other is
                // shown with an optional highlight.
                String str = (String) obj;
                TextView textView = (TextView) baseViewHolder.getView(R.id.tv_show);
                textView.setText(str);
                if (TextUtils.isEmpty(str)) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                    CharSequence spannableStringBuilder = null;
                    // highlight the first occurrence of the search keyword
                    if (!TextUtils.isEmpty((String) this.payload) && str.contains((String) this.payload)) {
                        // For "hello world" and the keyword "wor", indexOf gives 6 and the end is
                        // 9, so characters 6 to 8 are coloured; a null or empty keyword skips this
                        // and shows plain text.
                        int indexOf = str.indexOf((String) this.payload);
                        int length = ((String) this.payload).length() + indexOf;
                        try {
                            SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(str);
                            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; any exception here leaves
                            // the builder null, and the plain string is shown below instead.
                            spannableStringBuilder2.setSpan(new ForegroundColorSpan(Color.rgb(254, 132, 2)), indexOf, length, 33);
                            spannableStringBuilder = spannableStringBuilder2;
                        } catch (Exception unused) {
                        }
                    }
                    CharSequence charSequence = spannableStringBuilder;
                    if (spannableStringBuilder == null) {
                        charSequence = str;
                    }
                    textView.setText(charSequence);
                }
                return;
            default:
                MultiItem multiItem = (MultiItem) obj;
                int itemType = multiItem.getItemType();
                // Types 1, 2 and 3 are bound; any other type, 4 included, returns with the
                // inflated layout left untouched.
                if (itemType != 1) {
                    if (itemType != 2) {
                        if (itemType != 3) {
                            return;
                        }
                        LinearLayout linearLayout2 = (LinearLayout) baseViewHolder.getView(R.id.item_container2);
                        // The view's tag records the item type; each clickable row view gets its
                        // own ItemClickListener with a distinct int argument, 0 to 4 across the
                        // types.
                        linearLayout2.setTag(Integer.valueOf(multiItem.getItemType()));
                        linearLayout2.setOnClickListener(new ItemClickListener(this, baseViewHolder, 0));
                        return;
                    }
                    SecondLevelBean secondLevelBean = (SecondLevelBean) multiItem;
                    LinearLayout linearLayout3 = (LinearLayout) baseViewHolder.getView(R.id.item_container);
                    RelativeLayout relativeLayout2 = (RelativeLayout) baseViewHolder.getView(R.id.ll_like);
                    RoundedImageView roundedImageView2 = (RoundedImageView) baseViewHolder.getView(R.id.civ_head);
                    ImageView imageView2 = (ImageView) baseViewHolder.getView(R.id.img_like);
                    TextView textView2 = (TextView) baseViewHolder.getView(R.id.like_count);
                    TextView textView3 = (TextView) baseViewHolder.getView(R.id.contentTv);
                    linearLayout3.setOnClickListener(null);
                    linearLayout3.setTag(Integer.valueOf(secondLevelBean.getItemType()));
                    linearLayout3.setOnClickListener(new ItemClickListener(this, baseViewHolder, 1));
                    relativeLayout2.setTag(Integer.valueOf(secondLevelBean.getItemType()));
                    relativeLayout2.setOnClickListener(new ItemClickListener(this, baseViewHolder, 2));
                    ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(AppContextHolder.resolveVodUrl(secondLevelBean.getHeadImg())).placeholder(R.drawable.nim_avatar_default)).error(R.drawable.nim_avatar_default)).into(roundedImageView2);
                    imageView2.setImageResource(secondLevelBean.getIsLike() == 0 ? R.drawable.like : R.drawable.liked);
                    textView2.setText("" + secondLevelBean.getLikeCount());
                    // 8 and 0 are View.GONE and View.VISIBLE, so a zero or negative like count
                    // hides the number.
                    textView2.setVisibility(secondLevelBean.getLikeCount() <= 0 ? 8 : 0);
                    LinkTouchMovement linkTouchMovement = new LinkTouchMovement();
                    // A reply id that is empty or "0" means plain content with no link handling;
                    // the movement method is cleared so a recycled view does not keep one set by a
                    // reply row.
                    if (TextUtils.isEmpty(secondLevelBean.getReplyId()) || "0".equals(secondLevelBean.getReplyId())) {
                        textView3.setText(secondLevelBean.getContent());
                        textView3.setMovementMethod(null);
                    } else {
                        String decodedContent;
                        // Empty content is shown as a single space after the reply prefix;
                        // otherwise the content is URL-decoded.
                        if (TextUtils.isEmpty(secondLevelBean.getContent())) {
                            decodedContent = " ";
                        } else {
                            int constant = Constants.VALUE;
                            try {
                                // URLDecoder turns "+" into a space. A malformed % escape shows
                                // the stored content as it is.
                                decodedContent = URLDecoder.decode(secondLevelBean.getContent(), "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                // UTF-8 is a charset every Java runtime must support, so this
                                // branch is not expected to run.
                                throw new RuntimeException(e);
                            } catch (IllegalArgumentException e) {
                                decodedContent = secondLevelBean.getContent();
                            }
                        }
                        String replyUsername = secondLevelBean.getReplyUsername();
                        String replyUserId = secondLevelBean.getReplyUserId();
                        String concat = StringUtils.concat("回复 ", replyUsername, " : ", decodedContent);
                        SpannableString spannableString = new SpannableString(concat);
                        if (!TextUtils.isEmpty(replyUsername)) {
                            // The span offsets assume the text starts with the three characters
                            // "回复 " followed by the name. For the name "Amy", the span covers
                            // indices 2 to 5, which are the space and the name, and it is handled
                            // by UserSpan.
                            spannableString.setSpan(new UserSpan(this, replyUsername, replyUserId), 2, replyUsername.length() + 3, 33);
                        }
                        textView3.setText(spannableString);
                        textView3.setMovementMethod(linkTouchMovement);
                    }
                    // The same LinkTouchMovement instance goes to the content's click listener in
                    // both branches, even when it is not installed on the view.
                    textView3.setOnClickListener(new ReplyClickListener(linkTouchMovement, baseViewHolder));
                    // createTime is taken as seconds and converted to milliseconds in long
                    // arithmetic before formatting, so large values cannot overflow an int.
                    baseViewHolder.setText(R.id.release_time, AppUtils.formatTimeAgo(secondLevelBean.getCreateTime() * 1000L));
                    // A blank user name is shown as a single space so the view keeps its text
                    // line.
                    baseViewHolder.setText(R.id.username, TextUtils.isEmpty(secondLevelBean.getUserName()) ? " " : secondLevelBean.getUserName());
                    LoginUtils.showBadges((ImageView) baseViewHolder.getView(R.id.img_vip), secondLevelBean.getIs_qy(), secondLevelBean.getIs_sm());
                    return;
                }
                // Type 1 follows the type-2 pattern with listener arguments 3 and 4, but its
                // content is always URL-decoded and it gets no reply prefix and no movement
                // method.
                FirstLevelBean firstLevelBean = (FirstLevelBean) multiItem;
                LinearLayout linearLayout4 = (LinearLayout) baseViewHolder.getView(R.id.item_container);
                RelativeLayout relativeLayout3 = (RelativeLayout) baseViewHolder.getView(R.id.ll_like);
                RoundedImageView roundedImageView3 = (RoundedImageView) baseViewHolder.getView(R.id.civ_head);
                ImageView imageView3 = (ImageView) baseViewHolder.getView(R.id.img_like);
                TextView textView4 = (TextView) baseViewHolder.getView(R.id.like_count);
                TextView textView5 = (TextView) baseViewHolder.getView(R.id.contentTv);
                linearLayout4.setOnClickListener(null);
                linearLayout4.setTag(Integer.valueOf(firstLevelBean.getItemType()));
                linearLayout4.setOnClickListener(new ItemClickListener(this, baseViewHolder, 3));
                relativeLayout3.setTag(Integer.valueOf(firstLevelBean.getItemType()));
                relativeLayout3.setOnClickListener(new ItemClickListener(this, baseViewHolder, 4));
                imageView3.setImageResource(firstLevelBean.getIsLike() == 0 ? R.drawable.like : R.drawable.liked);
                textView4.setText("" + firstLevelBean.getLikeCount());
                textView4.setVisibility(firstLevelBean.getLikeCount() <= 0 ? 8 : 0);
                baseViewHolder.setText(R.id.release_time, AppUtils.formatTimeAgo(firstLevelBean.getCreateTime() * 1000L));
                baseViewHolder.setText(R.id.username, TextUtils.isEmpty(firstLevelBean.getUserName()) ? " " : firstLevelBean.getUserName());
                // Starts as a space so empty content still fills the line; a malformed % escape
                // falls back to the stored text.
                String decode = " ";
                if (!TextUtils.isEmpty(firstLevelBean.getContent())) {
                    int constant = Constants.VALUE;
                    try {
                        decode = URLDecoder.decode(firstLevelBean.getContent(), "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        throw new RuntimeException(e);
                    } catch (IllegalArgumentException e) {
                        decode = firstLevelBean.getContent();
                    }
                }
                textView5.setText(decode);
                ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(AppContextHolder.resolveVodUrl(firstLevelBean.getHeadImg())).placeholder(R.drawable.nim_avatar_default)).error(R.drawable.nim_avatar_default)).into(roundedImageView3);
                LoginUtils.showBadges((ImageView) baseViewHolder.getView(R.id.img_vip), firstLevelBean.getIs_qy(), firstLevelBean.getIs_sm());
                return;
        }
    }

    @Override // adapter.BaseQuickAdapter
    public int getDefItemViewType(int position) {
        switch (this.mode) {
            case 1:
                // In mode 1 every item must be a MultiItem; its type is both the view type and the
                // key into the layout table.
                return ((MultiItem) this.data.get(position)).getItemType();
            default:
                return super.getDefItemViewType(position);
        }
    }

    @Override // adapter.BaseQuickAdapter
    public BaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            case 1:
                int layoutResId = ((SparseIntArray) ((LazyMap) this.payload).getValue()).get(viewType);
                // SparseIntArray.get returns 0 for an unmapped key, so a type with no registered
                // layout fails here instead of inflating nothing.
                if (layoutResId != 0) {
                    return createBaseViewHolder(RxEasyHttpUtils.inflateView(viewGroup, layoutResId));
                }
                throw new IllegalArgumentException(StringUtils.format(viewType, "ViewType: ", " found layoutResId，please use addItemType() first!"));
            default:
                return super.onCreateDefViewHolder(viewGroup, viewType);
        }
    }

    /**
     * Passes 0 as the layout because every mode-1 layout comes from the type table.
     */
    public CommentAdapter(ArrayList arrayList) {
        super(0, arrayList);
        // The lazy table is created without thread-safety locking and filled at once with layouts
        // for types 1 to 4, so it is already populated when onCreateDefViewHolder reads it.
        this.mode = 1;
        // item type -> layout resource
        this.payload = ErrorLogger.lazy(LazyThreadSafetyMode.NONE, LayoutsInitializer.INSTANCE);
        ((SparseIntArray) ((LazyMap) this.payload).getValue()).put(1, R.layout.recylerview_items);
        ((SparseIntArray) ((LazyMap) this.payload).getValue()).put(2, R.layout.recylerview_items_two);
        ((SparseIntArray) ((LazyMap) this.payload).getValue()).put(3, R.layout.expand_list);
        ((SparseIntArray) ((LazyMap) this.payload).getValue()).put(4, R.layout.expand_list_two);
        // Registers the container and like views as child-click targets with the base adapter.
        for (int viewId : new int[]{R.id.item_container, R.id.ll_like}) {
            this.childClickViewIds.add(Integer.valueOf(viewId));
        }
    }
}
