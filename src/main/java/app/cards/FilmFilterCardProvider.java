/*
 * Binds a film-filter card: the item, a FilmFilterCardViewModel, supplies the list and filter type
 * for a new FilterCategoryAdapter. That adapter goes into the RecyclerView of the holder's
 * AbstractRecyclerBinding, laid out horizontally. e attaches a data binding to the item view with
 * DataBindingUtil.bind, a reads the holder's binding back and fills it, and c and d return fixed
 * integers.
 */
package app.cards;

import app.home.card.FilterCategoryAdapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.community.filmFilter.bean.FilmFilterCardViewModel;

import java.util.ArrayList;

import app.binding2.AbstractRecyclerBinding;

public final class FilmFilterCardProvider extends G0.ItemProvider {
    @Override
    public void a(BaseViewHolder baseViewHolder, Object o) {
        // A null item leaves the holder's views untouched; any other item must be a
        // FilmFilterCardViewModel or the cast below throws ClassCastException.
        BaseCustomViewModel model = (BaseCustomViewModel) o;
        if (model == null) {
            return;
        }
        FilmFilterCardViewModel filterCardViewModel = (FilmFilterCardViewModel) model;
        AbstractRecyclerBinding binding = (AbstractRecyclerBinding) baseViewHolder.getBinding();

        // Each bind installs a fresh layout manager and adapter, so nothing from an earlier bind
        // of this holder is reused.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        Context context = getContext();
        FilterCategoryAdapter filterCategoryAdapter = new FilterCategoryAdapter();
        filterCategoryAdapter.items = new ArrayList<>();
        filterCategoryAdapter.selectedValue = "0";
        filterCategoryAdapter.inflater = LayoutInflater.from(context);
        // This assigns the model's own list object, so the adapter and the view model share one
        // list.
        filterCategoryAdapter.items = filterCardViewModel.list;
        filterCategoryAdapter.selectedIndex = filterCardViewModel.filtertype;
        // Filter type 4 uses the value "1", every other type "0"
        if (filterCategoryAdapter.selectedIndex == 4) {
            filterCategoryAdapter.selectedValue = "1";
        } else {
            filterCategoryAdapter.selectedValue = "0";
        }
        binding.recyclerView.setAdapter(filterCategoryAdapter);
    }

    @Override
    public int c() {
        return 1;
    }

    @Override
    public int d() {
        return 2131558581;
    }

    @Override
    public void e(BaseViewHolder baseViewHolder) {
        DataBindingUtil.bind(baseViewHolder.itemView);
    }
}
