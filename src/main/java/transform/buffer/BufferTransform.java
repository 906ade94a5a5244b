package transform.buffer;

import options.TransformOptions;

import engine.ReusableBuffer;

public interface BufferTransform {
   ReusableBuffer transform(ReusableBuffer resource, TransformOptions options);
}
