/*
 * Resume state for the static ControlMode.execute, keeping a PopUpWebViewClient and a value;
 * invokeSuspend stores the result in input, not in value, sets label's sign bit and re-enters
 * execute.
 */
package app.boot;

import app.webview.PopUpWebViewClient;

public final class BootConfigContinuation extends ap.c_2 {
   public int label;
   public Object value;
   public PopUpWebViewClient client;
   public Object input;

   public BootConfigContinuation(kotlin.coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.input = result;
      this.label |= Integer.MIN_VALUE;
      return ControlMode.execute(null, null, null, this);
   }
}
