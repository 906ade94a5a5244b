package stream;

import common.TimeAdjuster;
import extractor.OutputSink;
import transform.BitSource;

/** Reads the program map table of one program, found on pid through the PAT. */
public final class PmtReader implements UserFavoritesBinding {
    public final LoaderRequest request;
    public final int pid;

    public PmtReader(LoaderRequest request, int pid) {
        this.request = request;
        this.pid = pid;
    }

    @Override
    public void onStart(TimeAdjuster timeAdjuster, OutputSink outputSink, TrackIdSource trackIdSource) {
    }

    /**
     * A PMT (table id 2) ends the wait for this program: outside mode 2 its reader is dropped and
     * one table fewer is awaited.
     */
    @Override
    public void parsePat(BitSource section) {
        if (section.readByte() != 2) {
            return;
        }
        if (request.mode != 2) {
            request.programs.remove(pid);
            request.programCount--;
        }
    }
}
