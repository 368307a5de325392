/*
 * Resume state for the static ServerApi.loadHostConfigs; invokeSuspend saves the result, sets
 * label's sign bit and re-enters it with the outer ServerApi.
 */
package app.ads2;

public final class LoadHostConfigsContinuation extends ap.c_2 {
   public int label;
   public Object result;
   public final ServerApi this$0;

   public LoadHostConfigsContinuation(ServerApi outer, ap.c_2 completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ServerApi.loadHostConfigs(this.this$0, this);
   }
}
