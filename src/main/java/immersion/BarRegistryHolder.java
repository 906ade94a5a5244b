package immersion;

import java.util.ArrayList;

/** The controllers whose bars are shown, so a released one can be taken out. */
public final class BarRegistryHolder {
    public static final BarRegistryHolder INSTANCE = new BarRegistryHolder();

    public final ArrayList<ImmersionController> bars = new ArrayList<>();
}
