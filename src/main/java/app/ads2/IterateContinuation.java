/*
 * Resume state for the static ServerApi.prefetchScripts, keeping the current iterator and
 * ScriptSlug across suspension; invokeSuspend saves the result, sets label's sign bit and
 * re-enters it with the outer ServerApi.
 */
package app.ads2;

import java.util.Iterator;

public final class IterateContinuation extends ap.c_2 {
   public Iterator iterator;
   public int label;
   public Object result;
   public ScriptSlug slug;
   public final ServerApi this$0;

   public IterateContinuation(ServerApi outer, ap.c_2 completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ServerApi.prefetchScripts(this.this$0, this);
   }
}
