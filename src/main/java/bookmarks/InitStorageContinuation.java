/*
 * Holds the state of a suspended RsBookmarks.initStorageAsync call; on resumption it records the
 * result and calls that function again, passing itself as the continuation.
 */
package bookmarks;

import com.common.components.bookmarks.RsBookmarks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitStorageContinuation extends ContinuationImpl {
   public String key;
   public Object result;
   public int label;
   public final RsBookmarks bookmarks;

   public InitStorageContinuation(RsBookmarks bookmarks, Continuation continuation) {
      super(continuation);
      this.bookmarks = bookmarks;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flag the continuation as resumed before re-entering the suspend function
      this.label |= Integer.MIN_VALUE;
      // Whatever initStorageAsync returns, a value or the coroutine suspension marker, goes
      // straight back to the caller of invokeSuspend.
      return this.bookmarks.initStorageAsync(null, this);
   }
}
