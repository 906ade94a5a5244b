package app.oaid;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import types.ItemType;

/** An item kind known by its name; each one made is listed in all, so it can be found by name again. */
public class NamedEnum implements ItemType {
    public static final List<NamedEnum> all = new CopyOnWriteArrayList<>();

    public final String name;

    public NamedEnum(String name) {
        this.name = name;
        all.add(this);
    }

    @Override
    public String toString() {
        return name;
    }
}
