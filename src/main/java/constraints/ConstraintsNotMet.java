/*
 * ConstraintState carrying an int reason code; two values are equal exactly when their reasons
 * match.
 */
package constraints;

import text.StringBuilderHelper;

public final class ConstraintsNotMet extends ConstraintState {
   public final int reason;

   public ConstraintsNotMet(int reason) {
      this.reason = reason;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ConstraintsNotMet)) {
         return false;
      } else {
         ConstraintsNotMet that = (ConstraintsNotMet)other;
         return this.reason == that.reason;
      }
   }

   @Override
   public int hashCode() {
      // The reason itself serves as the hash, e.g. reason 7 hashes to 7, which is consistent with
      // equals.
      return this.reason;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ConstraintsNotMet(reason=");
      // The closing parenthesis is handed in with the reason to finish the text.
      return StringBuilderHelper.finishWithInt(builder, this.reason, ')');
   }
}
