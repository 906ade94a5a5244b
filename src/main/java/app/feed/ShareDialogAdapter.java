/*
 * Shows a fixed menu of five options, each with a label from a DialogItemBean and an icon chosen
 * by its position, and reports taps through ItemClickListener to the public listener field. The
 * constructor fills the list once. Positions 0 to 4 in onBindViewHolder and in the listener's
 * onOptionClick follow the order in which items are added, so reordering the list also means
 * changing the icon switch and the handler.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.handler.ActionHandler;

import com.jaldavan.common.bean.DialogItemBean;

import java.util.ArrayList;

public final class ShareDialogAdapter extends RecyclerView.Adapter {
    public final ArrayList items;

    /**
     * Assigned by the caller and read on each click, so it may be set or replaced after binding.
     */
    public ActionHandler listener;
    public final LayoutInflater inflater;

    public ShareDialogAdapter(Context context) {
        ArrayList<DialogItemBean> arrayList = new ArrayList<>();
        this.items = arrayList;
        DialogItemBean itemBean = new DialogItemBean();
        itemBean.setName("微信好友");
        arrayList.add(itemBean);
        DialogItemBean itemBean2 = new DialogItemBean();
        itemBean2.setName("朋友圈");
        arrayList.add(itemBean2);
        DialogItemBean itemBean3 = new DialogItemBean();
        itemBean3.setName("不感兴趣");
        arrayList.add(itemBean3);
        DialogItemBean itemBean4 = new DialogItemBean();
        itemBean4.setName("举报反馈");
        arrayList.add(itemBean4);
        DialogItemBean itemBean5 = new DialogItemBean();
        itemBean5.setName("投屏播放");
        arrayList.add(itemBean5);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        ShareItemHolder shareItemHolder = (ShareItemHolder) viewHolder;
        // Only positions 0 to 4 set an icon; a sixth item would keep whatever image its recycled
        // holder last showed.
        switch (i10) {
            case 0:
                shareItemHolder.icon.setImageResource(2131755145);
                break;
            case 1:
                shareItemHolder.icon.setImageResource(2131755144);
                break;
            case 2:
                shareItemHolder.icon.setImageResource(2131755141);
                break;
            case 3:
                shareItemHolder.icon.setImageResource(2131755143);
                break;
            case 4:
                shareItemHolder.icon.setImageResource(2131755142);
                break;
        }
        shareItemHolder.label.setText(((DialogItemBean) this.items.get(i10)).getName());
        // Each bind makes a new listener carrying this position, so a recycled holder reports its
        // current row.
        shareItemHolder.itemView.setOnClickListener(new ItemClickListener(this, i10));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        ShareItemHolder shareItemHolder = new ShareItemHolder(this.inflater.inflate(2131558630, viewGroup, false));
        shareItemHolder.label = (TextView) shareItemHolder.itemView.findViewById(2131362429);
        shareItemHolder.icon = (ImageView) shareItemHolder.itemView.findViewById(2131362428);
        return shareItemHolder;
    }
}
