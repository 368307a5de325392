/*
 * Resume state holding a key, a step label and a result; invokeSuspend saves the result, sets
 * label's sign bit and re-enters ServerApi.getHostConfigs with itself.
 */
package app.ads2;

public final class FetchAdContinuation extends ap.c_2 {
   public int label;
   public String key;
   public Object result;
   public final ServerApi this$0;

   public FetchAdContinuation(ServerApi outer, ap.c_2 completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.getHostConfigs(this);
   }
}
