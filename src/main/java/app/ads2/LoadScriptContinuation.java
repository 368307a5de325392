/*
 * Resume state for ServerApi.loadScript that keeps a ScriptSlug; invokeSuspend saves the result,
 * sets label's sign bit and re-enters loadScript with a null first argument.
 */
package app.ads2;

public final class LoadScriptContinuation extends ap.c_2 {
   public int label;
   public ScriptSlug slug;
   public Object result;
   public final ServerApi this$0;

   public LoadScriptContinuation(ServerApi outer, ap.c_2 completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.loadScript(null, this);
   }
}
