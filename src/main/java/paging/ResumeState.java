/*
 * Continuation record for d_2.k, keeping a coroutine context, a state word and the resumed result.
 */
package paging;

import ap.c_2;
import k0.d_2;
import kotlin.coroutines.CoroutineContext;

public final class ResumeState extends c_2 {

   public CoroutineContext context;
   public int state;
   public Object result;

   public final d_2 owner;

   public ResumeState(d_2 owner, c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   public Object invokeSuspend(Object value) {
      this.result = value;
      // Marks state with its sign bit and re-enters owner.k with this record.
      this.state |= Integer.MIN_VALUE;
      return owner.k(this);
   }
}
