/*
 * Resume state for the static IconCatalog.loadIcons; invokeSuspend saves the result, sets label's
 * sign bit and re-enters loadIcons with a null first argument.
 */
package app.boot;

import app.icons.IconCatalog;

public final class IconCatalogContinuation extends ap.c_2 {
   public int label;
   public Object result;

   public IconCatalogContinuation(kotlin.coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return IconCatalog.loadIcons(null, this);
   }
}
