package ellatia.home;

/** The grid's click target; each row opens its collection itself (app.ui.list.EllatiaClickListener). */
public final class EllatiaClickListener implements EllatiaCallback {
}
