/*
 * Resume state for BrowserApiClient.fetchHomeVideo; invokeSuspend saves the result, sets label's
 * sign bit and re-enters fetchHomeVideo with two null arguments and itself.
 */
package app.ads2;

public final class GetHomeVideoContinuation extends ap.c_2 {
   public int label;
   public Object result;
   public final BrowserApiClient this$0;

   public GetHomeVideoContinuation(BrowserApiClient outer, ap.c_2 completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.fetchHomeVideo(null, null, this);
   }
}
