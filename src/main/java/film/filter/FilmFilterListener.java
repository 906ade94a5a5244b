package film.filter;

import app.refresh.OnRefreshListener;
import app.refresh.RefreshListener;

import com.jaldavan.community.filmFilter.FilmFilterActivity;

/**
 * 将刷新与加载更多转交给Presenter
 */
public final class FilmFilterListener implements RefreshListener, OnRefreshListener {

	public final FilmFilterActivity activity;
	
	public FilmFilterListener(FilmFilterActivity activity){
		this.activity = activity;
	}
	
	/**
	 * Assumes the activity's view model is a FilmFilterPresenter; any other type throws
	 * ClassCastException.
	 */
	@Override
	public void onLoadMore() {
		((FilmFilterPresenter)activity.viewModel).loadMore();
	}

	/**
	 * Pull-to-refresh reloads the first page with the filters already stored in the model.
	 */
	@Override
	public void onRefresh() {
		((FilmFilterPresenter)activity.viewModel).tryRefresh();
	}
}
