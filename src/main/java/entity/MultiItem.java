package entity;

/**
 * A list row that names its own view type, for adapters that mix several row layouts; the same as
 * {@link app.entity.MultiItem}, the fuller name that the adapters cast to.
 */
public interface MultiItem extends app.entity.MultiItem {
}
