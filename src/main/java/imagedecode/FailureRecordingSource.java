/*
 * Forwarding source that remembers the most recent read exception in failure and then rethrows it
 * unchanged.
 */
package imagedecode;

import bu.k0_2;
import bu.k_2;
import bu.s_2;

public final class FailureRecordingSource extends s_2 {

   public Exception failure;

   public long read(k_2 sink, long byteCount) {
      try {
         return super.read(sink, byteCount);
      } catch (Exception e) {
         this.failure = e;
         throw e;
      }
   }

   public FailureRecordingSource(k0_2 source) {
      super(source);
   }
}
