/*
 * No-argument action that writes a fixed Boolean into an i1.a1 state holder and returns Unit: true
 * for variant 0 and false for every other variant.
 */
package app.bookmarks;

import i1.a1;

public final class FlagSetter implements kp.a_2 {
   public final a1 $state;
   public final int $variant;

   public FlagSetter(a1 state, int variant) {
      this.$variant = variant;
      this.$state = state;
   }

   @Override
   public final Object invoke() {
      switch(this.$variant) {
      case 0:
         this.$state.setValue(true);
         return uo.e0_2.a;
      default:
         this.$state.setValue(false);
         return uo.e0_2.a;
      }
   }
}
