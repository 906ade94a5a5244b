/*
 * Shows a list of filter key/value choices, highlighting the one whose value equals selectedValue.
 * Clicks go to CardClickListener type 0, which sets selectedValue, rebinds this adapter and posts
 * the selection, so the selection state kept here is shared with that listener. inflater must be
 * assigned before the first onCreateViewHolder.
 */
package app.home.card;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.community.filmFilter.bean.FilmFilterCategoryBean;

import java.util.List;

public final class FilterCategoryAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List items;
    public String selectedValue;
    public int selectedIndex;

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder filterHolder = (FilterViewHolder) holder;
        List<FilmFilterCategoryBean.KeyValueBean> list = this.items;
        if (list == null) {
            return;
        }
        FilmFilterCategoryBean.KeyValueBean item = list.get(position);
        filterHolder.nameView.setText(item.getName());
        // A null or empty selectedValue highlights nothing; otherwise every row whose value equals
        // it is highlighted.
        if (!TextUtils.isEmpty(this.selectedValue) && this.selectedValue.equals(item.getValue())) {
            filterHolder.nameView.setTextColor(Color.parseColor("#FE8402"));
            filterHolder.nameView.setBackgroundResource(2131230904);
        } else {
            filterHolder.nameView.setTextColor(ContextCompat.getColor(filterHolder.nameView.getContext(), 2131100527));
            filterHolder.nameView.setBackgroundResource(0);
        }
        // A fresh listener is attached on each bind so it carries this row's current item and
        // holder.
        filterHolder.itemView.setOnClickListener(new CardClickListener(
                this, item, 0, filterHolder
        ));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FilterViewHolder holder = new FilterViewHolder(inflater.inflate(2131558580, parent, false));
        // 初始化FilterViewHolder的布局
        holder.nameView = holder.itemView.findViewById(2131363323);
        return holder;
    }

}
