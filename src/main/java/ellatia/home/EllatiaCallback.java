package ellatia.home;

/** The grid's click target; a row opens its collection itself, so the target only marks the grid's owner. */
public interface EllatiaCallback {
}
