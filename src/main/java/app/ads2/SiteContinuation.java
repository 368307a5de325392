/*
 * Resume state for ServerApi.getHomeVideo that keeps a CachedItem and a key; invokeSuspend saves
 * the result, sets label's sign bit and re-enters getHomeVideo.
 */
package app.ads2;

public final class SiteContinuation extends ap.c_2 {
   public CachedItem cached;
   public int label;
   public String key;
   public Object result;
   public final ServerApi this$0;

   public SiteContinuation(ServerApi outer, ap.c_2 completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.getHomeVideo(this);
   }
}
