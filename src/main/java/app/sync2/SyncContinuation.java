/*
 * Resume state for the static MiscUtilsKt.fetchSubscriptionInfo that keeps a tag; invokeSuspend
 * saves the result, sets label's sign bit and re-enters it.
 */
package app.sync2;

import app.helpers.MiscUtilsKt;

public final class SyncContinuation extends ap.c_2 {
   public int label;
   public Object result;
   public String tag;

   public SyncContinuation(kotlin.coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return MiscUtilsKt.fetchSubscriptionInfo(null, null, this);
   }
}
