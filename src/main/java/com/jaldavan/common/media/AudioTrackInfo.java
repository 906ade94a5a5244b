package com.jaldavan.common.media;

/**
 * One audio track of the playing media: where it sits (group and index within the group, as the
 * player numbers them), its label and language, and whether it is selected and can be played.
 */
public final class AudioTrackInfo {

    public final int groupIndex;
    public final int trackIndex;
    public final String label;
    public final String language;
    public final boolean selected;
    public final boolean supported;

    public AudioTrackInfo(int groupIndex, int trackIndex, String label, String language, boolean selected, boolean supported) {
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
        this.label = label;
        this.language = language;
        this.selected = selected;
        this.supported = supported;
    }
}
