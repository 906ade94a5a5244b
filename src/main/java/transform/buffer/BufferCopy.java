/*
 * A BufferTransform for buffer-backed resources. Mode 0 returns the input unchanged. Any other
 * mode takes the data buffer from the wrapped decoder state and returns all of it as a
 * BytesResource byte array.
 */
package transform.buffer;

import encode.DecodeOptions;

import engine.ReusableBuffer;

import resource.BytesResource;

import gif.BufferWrapper;

import pool.AtomicRefHolder;

import transform.BitSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class BufferCopy implements BufferTransform {
   /**
    * Shared instance using mode 0, which passes resources through untouched.
    */
   public static final BufferCopy IDENTITY = new BufferCopy(0);
   public final int mode;

   public BufferCopy(int mode) {
      this.mode = mode;
   }

   @Override
   public ReusableBuffer transform(ReusableBuffer resource, DecodeOptions options) {
      switch(this.mode) {
      case 0:
         return resource;
      default:
         ByteBuffer buffer = ((BufferWrapper) resource.get()).state.frameLoader.decoder.data.asReadOnlyBuffer();
         AtomicReference reference = AtomicRefHolder.ref;
         BitSource arraySlice;
         if (!buffer.isReadOnly() && buffer.hasArray()) {
            byte[] backing = buffer.array();
            int arrayOffset = buffer.arrayOffset();
            int limit = buffer.limit();
            arraySlice = new BitSource(0, 0);
            arraySlice.array = backing;
            arraySlice.offset = arrayOffset;
            arraySlice.limit = limit;
         } else {
            arraySlice = null;
         }
         byte[] bytes;
         // reuse the backing array only when it covers the whole buffer, otherwise copy
         if (arraySlice != null && arraySlice.offset == 0 && arraySlice.limit == arraySlice.array.length) {
            bytes = buffer.array();
         } else {
            // A separate view is used, so the source buffer's position is left unchanged. Copying
            // runs from 0 to limit whatever the source position was; for example, a limit of 100
            // gives a 100-byte array.
            ByteBuffer copy = buffer.asReadOnlyBuffer();
            bytes = new byte[copy.limit()];
            ((Buffer) copy).position(0);
            copy.get(bytes);
         }

         return new BytesResource(bytes);
      }
   }
}
