/*
 * Resume state for ServiceAdapter.fetchIntroConfig that also keeps a ServiceAdapter; invokeSuspend
 * saves the result, sets label's sign bit and re-enters fetchIntroConfig with a null first
 * argument.
 */
package app.ads2;

public final class FetchIntroConfigContinuation extends ap.c_2 {
   public ServiceAdapter adapter;
   public int label;
   public Object result;
   public final ServiceAdapter this$0;

   public FetchIntroConfigContinuation(ServiceAdapter outer, ap.c_2 completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.fetchIntroConfig(null, this);
   }
}
