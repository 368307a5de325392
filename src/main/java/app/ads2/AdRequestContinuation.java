/*
 * Resume state for BrowserApiClient.requestCustomAd, keeping an AdRequest, a step label and the
 * last result; invokeSuspend saves the result, sets label's sign bit and re-enters requestCustomAd
 * with itself.
 */
package app.ads2;

import com.common.components.ads.custom.AdRequest;

public final class AdRequestContinuation extends ap.c_2 {
   public AdRequest adRequest;
   public int label;
   public Object result;
   public final BrowserApiClient this$0;

   public AdRequestContinuation(BrowserApiClient outer, ap.c_2 completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.requestCustomAd(null, this);
   }
}
