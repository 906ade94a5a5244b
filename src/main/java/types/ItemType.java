package types;

/** A kind of stored item; keys of the kinds other than ItemTypes.DEFAULT carry the kind's name. */
public interface ItemType {
}
