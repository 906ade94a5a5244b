package P3;

/** Ranks a decoder for a format: higher first, a negative score for one that could not be asked. */
public interface j_2 {
    int getScore(Object renderer);
}
