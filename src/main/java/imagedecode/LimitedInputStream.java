/*
 * Wraps an InputStream and forwards reads, skips and close, while available reports a fixed large
 * count until any read returns end of stream, after which it reports zero.
 */
package imagedecode;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {

   public final InputStream stream;
   public int remaining;

   public LimitedInputStream(InputStream stream) {
      this.stream = stream;
      // Report a large available count until the wrapped stream hits its end.
      this.remaining = 1073741824;
   }

   /**
    * Does not ask the wrapped stream; it only reflects whether end of stream has been seen.
    */
   public int available() {
      return this.remaining;
   }

   public void close() throws IOException {
      this.stream.close();
   }

   public int read() throws IOException {
      int read = this.stream.read();
      if (read == -1) {
         this.remaining = 0;
      }

      return read;
   }

   public int read(byte[] b) throws IOException {
      int len = this.stream.read(b);
      if (len == -1) {
         this.remaining = 0;
      }

      return len;
   }

   public int read(byte[] b, int off, int len) throws IOException {
      int read = this.stream.read(b, off, len);
      if (read == -1) {
         this.remaining = 0;
      }

      return read;
   }

   public long skip(long byteCount) throws IOException {
      // Skipping never changes remaining, even when it reaches the end.
      return this.stream.skip(byteCount);
   }
}
