package ellatia.home;

/** Tells the filter dialog's confirm step which home page takes the chosen filters. */
public final class FilterConfirmListener {
    public final EllatiaHomeFragment fragment;

    public FilterConfirmListener(EllatiaHomeFragment fragment) {
        this.fragment = fragment;
    }
}
