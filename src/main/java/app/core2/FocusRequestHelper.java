/*
 * Requests focus through a2.v_2.c only while enabled is true; any exception is printed and
 * swallowed.
 */
package app.core2;

public final class FocusRequestHelper {
   public boolean enabled;
   public final a2.v_2 focusRequester = new a2.v_2();

   public final void tryRequest() {
      if (this.enabled) {
         try {
            a2.v_2.c(this.focusRequester);
         } catch (Exception error) {
            error.printStackTrace();
         }

      }
   }
}
