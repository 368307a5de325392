/*
 * Continuation record for SettingsCleaner.decode, keeping a state word, an e_2 source and the
 * resumed result.
 */
package imagedecode;

import ap.c_2;
import ps.e_2;

public final class DecodeResume extends c_2 {

   public int state;
   public e_2 source;
   public Object result;

   public final SettingsCleaner decoder;

   public DecodeResume(SettingsCleaner decoder, c_2 completion) {
      super(completion);
      this.decoder = decoder;
   }

   public Object invokeSuspend(Object value) {
      this.result = value;
      // Flags the state with its sign bit, then resumes decode from this record.
      this.state |= Integer.MIN_VALUE;
      return this.decoder.decode(this);
   }
}
