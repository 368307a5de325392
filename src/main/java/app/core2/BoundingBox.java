/*
 * Immutable value type for a rectangle given by start and end coordinates on both axes, with
 * field-by-field equality, a matching hash and a readable toString.
 */
package app.core2;

public final class BoundingBox {
   public final int endY;
   public final int endX;
   public final int startX;
   public final int startY;

   // Bits of defaultsMask mark arguments that fall back to 0.
   public BoundingBox(int startX, int startY, int defaultsMask) {
      // endX and endY are always 0 here; bit 1 zeroes startX and bit 4 zeroes startY, so
      // BoundingBox(5, 7, 4) gives startX 5, endX 0, startY 0, endY 0.
      this((defaultsMask & 1) != 0 ? 0 : startX, 0, (defaultsMask & 4) != 0 ? 0 : startY, 0);
   }

   /**
    * Arguments go in the order startX, endX, startY, endY, so both X values come before both Y
    * values; passing them as x, y pairs builds a different box.
    */
   public BoundingBox(int startX, int endX, int startY, int endY) {
      this.startX = startX;
      this.endX = endX;
      this.startY = startY;
      this.endY = endY;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else if (!(other instanceof BoundingBox)) {
         return false;
      } else {
         BoundingBox box = (BoundingBox)other;
         if (this.startX != box.startX) {
            result = false;
         } else if (this.endX != box.endX) {
            result = false;
         } else if (this.startY != box.startY) {
            result = false;
         } else if (this.endY != box.endY) {
            result = false;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      // Folds the four fields in constructor order with multiplier 31, so boxes that are equal
      // under equals always share a hash.
      return ((this.startX * 31 + this.endX) * 31 + this.startY) * 31 + this.endY;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("BoundingBox(startX=");
      builder.append(this.startX);
      builder.append(", endX=");
      builder.append(this.endX);
      builder.append(", startY=");
      builder.append(this.startY);
      builder.append(", endY=");
      builder.append(this.endY);
      builder.append(')');
      return builder.toString();
   }
}
