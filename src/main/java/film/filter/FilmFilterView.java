package film.filter;

import java.util.ArrayList;

import app.loading.RetryableHost;

/**
 * The film filter view: receives each page of filtered films (refresh replaces the list).
 */
public abstract interface FilmFilterView extends RetryableHost {
    void showFilmList(ArrayList list, boolean isRefresh);
}
