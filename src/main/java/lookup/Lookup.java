package lookup;

/** Marker that util.AppUtils implements; it declares no members. */
public interface Lookup {
}
