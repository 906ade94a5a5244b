package ellatia.home;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.bean.EllatiaTagListBean;
import com.pedaily.yc.ycdialoglib.fragment.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import ellatia.adapter.TagListAdapter;

/**
 * The ellatia home's filter sheet: tags (several may be checked), order and episodes (one each).
 * FilterClickListener closes, resets or confirms it.
 */
public final class FilterDialog extends BaseDialogFragment {
    public final TagListAdapter tagAdapter = new TagListAdapter(new TagDiffCallback());
    public final TagListAdapter orderAdapter = new TagListAdapter(new TagDiffCallback());
    public final TagListAdapter episodesAdapter = new TagListAdapter(new TagDiffCallback());
    /** Set by the opener; confirming without it only closes the sheet. */
    public FilterConfirmListener confirmListener;
    /** The tags shown in the tag list. */
    public List<EllatiaTagListBean.TagBean> tags = new ArrayList<>();

    public FilterDialog() {
        tagAdapter.clickCallback = new PrimaryTagListener(this);
        orderAdapter.clickCallback = new SecondaryTagListener(this);
        episodesAdapter.clickCallback = new TertiaryTagListener(this);
    }

    /** Toggles tagBean; a single-choice list unchecks the others first. */
    public static void selectTag(FilterDialog dialog, TagListAdapter adapter, EllatiaTagListBean.TagBean tagBean, boolean single) {
        boolean checked = !tagBean.isChecked();
        if (single) {
            for (EllatiaTagListBean.TagBean other : adapter.getCurrentList()) {
                other.setChecked(false);
            }
        }
        tagBean.setChecked(checked);
        // Checks change in place, so a diff would see nothing.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.ellatia_filter_dialog;
    }

    @Override
    public void bindView(View view) {
        bindList(view.findViewById(R.id.tagRecycler), tagAdapter);
        bindList(view.findViewById(R.id.orderRecycler), orderAdapter);
        bindList(view.findViewById(R.id.episodesRecycler), episodesAdapter);
        tagAdapter.submitList(tags);
        orderAdapter.submitList(options("hot", "最热", "new", "最新"));
        episodesAdapter.submitList(options("1-20", "1-20集", "21-50", "21-50集"));
        view.findViewById(R.id.closeView).setOnClickListener(new FilterClickListener(this, 0));
        view.findViewById(R.id.resetView).setOnClickListener(new FilterClickListener(this, 2));
        view.findViewById(R.id.confirm_view).setOnClickListener(new FilterClickListener(this, 3));
    }

    /** Single-choice options: each id, as the list's request sends it, with its name. */
    private static List<EllatiaTagListBean.TagBean> options(String... idsAndNames) {
        List<EllatiaTagListBean.TagBean> options = new ArrayList<>();
        for (int i = 0; i < idsAndNames.length; i += 2) {
            EllatiaTagListBean.TagBean option = new EllatiaTagListBean.TagBean();
            option.setItem_id(idsAndNames[i]);
            option.setName(idsAndNames[i + 1]);
            options.add(option);
        }
        return options;
    }

    private void bindList(RecyclerView recycler, TagListAdapter adapter) {
        recycler.setLayoutManager(new GridLayoutManager(recycler.getContext(), 4));
        recycler.setAdapter(adapter);
    }
}
