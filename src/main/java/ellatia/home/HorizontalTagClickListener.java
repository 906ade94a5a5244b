package ellatia.home;

/** The tag strip's click target: hands the rows' toggle listener the home page it changes. */
public final class HorizontalTagClickListener implements TagCallback {
    public final EllatiaHomeFragment fragment;

    public HorizontalTagClickListener(EllatiaHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public EllatiaHomeFragment getHost() {
        return fragment;
    }
}
