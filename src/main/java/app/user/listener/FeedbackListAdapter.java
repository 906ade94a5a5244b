/*
 * RecyclerView adapter that renders the feedback list held in FeedbackListActivity's items. Each
 * row shows the feedback type, a handled or pending status, the creation time and the content. It
 * also shows a row of thumbnails loaded with Glide and the reply when there is one. Binding and
 * counting read the activity's list directly, so the activity has to notify this adapter after
 * changing that list.
 */
package app.user.listener;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.user.bean.FeedbackListBean;
import com.jaldavan.user.ui.FeedbackListActivity;

import app.audio.StringUtils;
import config.ApiConfig;

public final class FeedbackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FeedbackListActivity activity;

    public FeedbackListAdapter(FeedbackListActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(com.jaldavan.user.R.layout.item_feedback, parent, false);

        FeedbackViewHolder holder = new FeedbackViewHolder(view);
        // 初始化 ViewHolder 中的 TextView
        holder.typeText = view.findViewById(com.jaldavan.user.R.id.type_text);
        holder.statusText = view.findViewById(com.jaldavan.user.R.id.status_text);
        holder.timeText = view.findViewById(com.jaldavan.user.R.id.time_text);
        holder.contentText = view.findViewById(com.jaldavan.user.R.id.content_text);
        holder.replyText = view.findViewById(com.jaldavan.user.R.id.reply_text);
        holder.imageContainer = view.findViewById(com.jaldavan.user.R.id.image_container);
        holder.replyContainer = view.findViewById(com.jaldavan.user.R.id.reply_container);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FeedbackViewHolder h = (FeedbackViewHolder) holder;
        FeedbackListBean.Item item = (FeedbackListBean.Item) activity.items.get(position);

        // 类型
        String[] typeNames = FeedbackListActivity.typeNames;
        // Types 1 to 4 index the activity's typeNames array; any other value, including 0, falls
        // back to "建议".
        String typeName = (item.type >= 1 && item.type <= 4) ? typeNames[item.type] : "建议";
        h.typeText.setText(typeName);

        // 状态
        if (item.status == 1) {
            h.statusText.setText("已处理");
            h.statusText.setTextColor(0xFFBFBFBF);
        } else {
            h.statusText.setText("待处理");
            h.statusText.setTextColor(0xFFD4A24A);
        }

        // 时间
        long timestamp = item.create_time * 1000L;
        String formatted = (String) DateFormat.format("yyyy-MM-dd HH:mm", timestamp);
        h.timeText.setText(formatted);

        // 内容
        h.contentText.setText(item.content);

        // 图片
        h.imageContainer.removeAllViews();
        if (!TextUtils.isEmpty(item.images)) {
            // images is a comma-separated list; empty pieces, such as the middle one in
            // "a.jpg,,b.jpg", are skipped in the loop.
            String[] imageUrls = item.images.split(",");
            float density = activity.getResources().getDisplayMetrics().density;
            // Converts dp to px with rounding; at density 3.0, 72dp gives 216px and 8dp gives
            // 24px.
            int imageSize = (int) (72 * density + 0.5f); // 72dp
            int margin = (int) (8 * density + 0.5f);      // 间距8dp

            for (String url : imageUrls) {
                if (TextUtils.isEmpty(url)) continue;

                ImageView imageView = new ImageView(h.itemView.getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        imageSize, imageSize);
                params.setMarginEnd(margin);
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // 使用 Glide 加载图片
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(h.itemView.getContext());
                // 相对路径拼接到服务器的 /upload/ 目录下
                if (TextUtils.isEmpty(url)) {
                    url = "";
                } else if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    String baseUrl = ApiConfig.baseUrl;
                    if (baseUrl.endsWith("/api")) {
                        baseUrl = StringUtils.substringOf(baseUrl, 4, 0);
                    }
                    url = StringUtils.concat(baseUrl, "/upload/", url);
                }
                ((com.bumptech.glide.RequestBuilder) requestManager.load(url).centerCrop()).into(imageView);

                h.imageContainer.addView(imageView);
            }
            // The strip is shown only when at least one non-empty URL produced an image view.
            h.imageContainer.setVisibility(h.imageContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        } else {
            h.imageContainer.setVisibility(View.GONE);
        }

        // 回复
        if (!TextUtils.isEmpty(item.reply)) {
            h.replyContainer.setVisibility(View.VISIBLE);
            h.replyText.setText(item.reply);
        } else {
            h.replyContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return activity.items.size();
    }
}
