package convert;

import encode.DecodeOptions;
import engine.ReusableBuffer;
import transform.buffer.BufferTransform;

/** Turns a decoded resource into what was asked for; kind 0 hands it on unchanged. */
public final class BasicConverter implements BufferTransform {
    public final int kind;

    public BasicConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public ReusableBuffer transform(ReusableBuffer resource, DecodeOptions options) {
        return resource;
    }
}
