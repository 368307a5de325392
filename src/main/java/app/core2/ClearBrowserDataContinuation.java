/*
 * Resume state for the static WebUtils.clearBrowserData, keeping the context, the videos
 * repository and the five clear flags across suspension; invokeSuspend saves the result, sets
 * label's sign bit and re-enters it.
 */
package app.core2;

import android.content.Context;

public final class ClearBrowserDataContinuation extends ap.c_2 {
   public boolean cookies;
   public boolean history;
   public int label;
   public Context context;
   public Object result;
   public app.video.repository.VideosRepository repository;
   public boolean searchQueries;
   public boolean videos;
   public boolean webStorage;

   public ClearBrowserDataContinuation(kotlin.coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return WebUtils.clearBrowserData(null, null, null, null, false, false, false, false, false, this);
   }
}
