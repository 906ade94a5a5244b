package app.audio;

/**
 * The state of an RC4 stream: its 256-entry permutation and the two indices, which AdUtils.rc4Crypt
 * keys and then runs over the data.
 */
public final class Rc4State {
    public Object state;
    public int i;
    public int j;

    public Rc4State(int kind) {
    }
}
