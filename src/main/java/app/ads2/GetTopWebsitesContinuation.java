/*
 * Resume state for StaticFilesClient.fetchTopWebsites; invokeSuspend saves the result, sets
 * label's sign bit and re-enters fetchTopWebsites with a null first argument and itself.
 */
package app.ads2;

public final class GetTopWebsitesContinuation extends ap.c_2 {
   public int label;
   public Object result;
   public final StaticFilesClient this$0;

   public GetTopWebsitesContinuation(StaticFilesClient outer, ap.c_2 completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.fetchTopWebsites(null, this);
   }
}
