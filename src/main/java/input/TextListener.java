package input;

/** Told the text a code input view holds once it is filled in. */
public interface TextListener {
    void onMessage(String text);
}
