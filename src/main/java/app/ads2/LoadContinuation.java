/*
 * Resume state for BrowserApiClient.fetchIntroConfig; invokeSuspend saves the incoming result,
 * sets the sign bit of label and calls fetchIntroConfig again with this object.
 */
package app.ads2;

public final class LoadContinuation extends ap.c_2 {
   public int label;
   public Object result;
   public final BrowserApiClient this$0;

   public LoadContinuation(BrowserApiClient outer, ap.c_2 completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.fetchIntroConfig(this);
   }
}
