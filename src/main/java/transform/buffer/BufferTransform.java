/*
 * Declares one step that maps a reusable buffer and decode options to a resource.
 */
package transform.buffer;

import encode.DecodeOptions;

import engine.ReusableBuffer;

public interface BufferTransform {
   ReusableBuffer transform(ReusableBuffer resource, DecodeOptions options);
}
