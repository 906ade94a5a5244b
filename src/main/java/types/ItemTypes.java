package types;

import app.oaid.NamedEnum;

/** The item kinds that the app names. */
public final class ItemTypes {
    /** The plain kind: its keys are used as given. */
    public static final ItemType DEFAULT = new NamedEnum("DEFAULT");

    private ItemTypes() {
    }
}
