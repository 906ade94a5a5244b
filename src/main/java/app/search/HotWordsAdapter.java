/*
 * Turns each hot word into a chip for the search screen's flow layout by inflating one
 * layout_hotword_view per item and showing the word in it.
 */
package app.search;

import android.widget.RelativeLayout;
import android.widget.TextView;

import app.search.databinding.SearchActivityBinding;
import app.tagflow.TagAdapter;
import com.jaldavan.search.SearchActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public final class HotWordsAdapter extends TagAdapter {
    public final SearchActivity activity;

    public HotWordsAdapter(SearchActivity activity, ArrayList list) {
        super(list);
        this.activity = activity;
    }

    @Override
    public final RelativeLayout createView(Object item) {
        String keyword = (String) item;
        int initialPosition = SearchActivity.initialPosition;
        SearchActivity activity = this.activity;
        TagFlowLayout flowLayout = ((SearchActivityBinding) activity.binding).flowLayout;

        RelativeLayout view = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.layout_hotword_view, flowLayout, false);
        TextView textView = (TextView) view.findViewById(R.id.hotword);
        textView.setText(keyword);

        return view;
    }
}
