/*
 * Continuation record for PlatformImageDecoder.decode, holding a source, a state word and the
 * resumed result.
 */
package imagedecode;

import ap.c_2;
import ps.i_2;

public final class BitmapResume extends c_2 {

   public i_2 source;
   public int state;
   public Object result;

   public final PlatformImageDecoder factory;

   public BitmapResume(PlatformImageDecoder factory, c_2 completion) {
      super(completion);
      this.factory = factory;
   }

   public Object invokeSuspend(Object value) {
      this.result = value;
      // Sets the sign bit of state before re-entering decode with this object.
      this.state |= Integer.MIN_VALUE;
      return this.factory.decode(this);
   }
}
