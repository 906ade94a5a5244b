package film.filter;

import app.loading.RetryableHost;

/**
 * Adds nothing to RetryableHost; it only names the film filter view type.
 */
public abstract interface FilmFilterView extends RetryableHost {
}
