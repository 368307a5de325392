/*
 * Resume state for BrowserApiClient.fetchTestAdsEtag; invokeSuspend saves the incoming result,
 * sets the sign bit of label and calls fetchTestAdsEtag again with this object.
 */
package app.ads2;

public final class GetTestAdsEtagContinuation extends ap.c_2 {
   public int label;
   public Object result;
   public final BrowserApiClient this$0;

   public GetTestAdsEtagContinuation(BrowserApiClient outer, ap.c_2 completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.fetchTestAdsEtag(this);
   }
}
