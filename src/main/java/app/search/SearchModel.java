/*
 * A loader whose load does nothing; SearchViewModel sends its requests and sets its state.
 */
package app.search;

import app.base.BaseLoader;

public final class SearchModel extends BaseLoader {
    @Override
    public final void load() {
    }
}
