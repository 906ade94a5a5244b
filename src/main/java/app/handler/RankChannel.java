package app.handler;

import androidx.fragment.app.Fragment;

import com.jaldavan.base.viewmodel.BaseViewModel;

/**
 * One page of the rank list's pager: index is the rank type it lists, and viewModel (the rank
 * list's RankListViewModel) loads that list.
 */
public class RankChannel extends Fragment {
    public int index;
    public BaseViewModel viewModel;
}
