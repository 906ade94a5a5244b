package app.vorbis;

/**
 * The comments of a Vorbis comment header ("KEY=value" strings), with the header type they came
 * from (3 for the comment header).
 */
public final class VorbisComments {
    public final int headerType;
    public final String[] comments;

    public VorbisComments(int headerType, String[] comments) {
        this.headerType = headerType;
        this.comments = comments;
    }
}
