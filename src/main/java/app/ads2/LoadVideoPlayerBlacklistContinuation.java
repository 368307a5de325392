/*
 * Resume state for the static ServerApi.loadVideoPlayerBlacklist; invokeSuspend saves the incoming
 * result, sets label's sign bit and re-enters it with the outer ServerApi and itself.
 */
package app.ads2;

public final class LoadVideoPlayerBlacklistContinuation extends ap.c_2 {
   public int label;
   public Object result;
   public final ServerApi this$0;

   public LoadVideoPlayerBlacklistContinuation(ServerApi outer, ap.c_2 completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ServerApi.loadVideoPlayerBlacklist(this.this$0, this);
   }
}
