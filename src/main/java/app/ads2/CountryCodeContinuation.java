/*
 * Resume state for ServerApi.getCountryCode; invokeSuspend saves the incoming result, sets the
 * sign bit of label and calls getCountryCode again, passing this object.
 */
package app.ads2;

public final class CountryCodeContinuation extends ap.c_2 {
   public int label;
   public Object result;
   public final ServerApi this$0;

   public CountryCodeContinuation(ServerApi outer, ap.c_2 completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.getCountryCode(this);
   }
}
