/*
 * Wraps a ByteBuffer as a q1_2 value for the image decoding code.
 */
package imagedecode;

import java.nio.ByteBuffer;

import up.q1_2;

public final class ByteBufferSource extends q1_2 {

   public final ByteBuffer buffer;

   public ByteBufferSource(ByteBuffer buffer) {
      this.buffer = buffer;
   }
}
