package E3;

/** The seek points around a wanted time: first at or before it, second after it (the same point when only one fits). */
public final class r_2 {
    public final t_2 first;
    public final t_2 second;

    public r_2(t_2 point) {
        this(point, point);
    }

    public r_2(t_2 first, t_2 second) {
        this.first = first;
        this.second = second;
    }
}
