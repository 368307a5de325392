/*
 * Resume state for StaticFilesClient.fetchHostConfigs; invokeSuspend saves the incoming result,
 * sets the sign bit of label and calls fetchHostConfigs again with this object.
 */
package app.ads2;

public final class GetHostConfigsContinuation extends ap.c_2 {
   public int label;
   public Object result;
   public final StaticFilesClient this$0;

   public GetHostConfigsContinuation(StaticFilesClient outer, ap.c_2 completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.fetchHostConfigs(this);
   }
}
