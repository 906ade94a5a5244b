/*
 * Binds a list of AlbumEpisodeCardViewModel cards into rows that show a cropped cover, a 1-based
 * position number and a title, with views looked up once into a ThumbViewHolder. When a player is
 * current, the row whose vid equals the player's work id gets the current-item title colour and a
 * visible playing indicator. Each row also gets a ClickAction listener.
 */
package album.episode;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.AlbumEpisodeCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;

import app.handler.ActionHandler;
import app.util7.Helpers;

import java.util.List;

public final class CardAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public Context context;
    public List<BaseCustomViewModel> items;
    public ActionHandler clickListener;

    @Override
    public int getItemCount() {
        // Reports 0 rows whenever CommonHelpers.h(items) is true; otherwise the count is the list
        // size.
        return com.bumptech.glide.CommonHelpers.h(items) ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rawHolder, final int p1) {
        ThumbViewHolder holder = (ThumbViewHolder) rawHolder;
        if (com.bumptech.glide.CommonHelpers.h(items)) {
            return;
        }
        // Each element is cast to AlbumEpisodeCardViewModel, so any other BaseCustomViewModel in
        // the list throws ClassCastException here.
        AlbumEpisodeCardViewModel item = (AlbumEpisodeCardViewModel) items.get(p1);
        ImageView cover = holder.cover;
        Helpers.loadCroppedImage(cover, item.imgv);
        // p1 + 1 is added as ints before + "" turns it into text, so position 4 shows "5" rather
        // than "41".
        holder.index.setText(p1 + 1 + "");
        holder.title.setText(item.title);

        boolean isCurrent = false;
        // Colour, indicator and click listener are only set while a player is current; with none,
        // a recycled holder keeps whatever it had before.
        if (Jzvd.CURRENT_JZVD != null) {
            String workId = ((JzvdCustom) Jzvd.CURRENT_JZVD).getWorkId();
            // An empty vid never counts as current, even if the player's work id is also empty.
            if (!TextUtils.isEmpty(item.vid) && item.vid.equals(workId)) {
                isCurrent = true;
            }

            final boolean isCurr = isCurrent;
            if (isCurrent) {
                holder.title.setTextColor(Color.parseColor("#FE8402"));
                holder.playingIndicator.setVisibility(View.VISIBLE);
            } else {
                holder.title.setTextColor(Color.parseColor("#333333"));
                holder.playingIndicator.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new ClickAction(this, isCurr, item, 1));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup p0, int p1) {
        LayoutInflater layoutInflater = this.inflater;
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = layoutInflater.inflate(R.layout.view_item_card, p0, false);
        ThumbViewHolder viewHolder = new ThumbViewHolder(view);
        viewHolder.cover = view.findViewById(R.id.iv_thumb);
        view.findViewById(2131363346);
        viewHolder.index = view.findViewById(R.id.tv_serial_number);
        viewHolder.title = view.findViewById(R.id.tv_label);
        viewHolder.playingIndicator = view.findViewById(R.id.icon_voice);
        return viewHolder;
    }

}
