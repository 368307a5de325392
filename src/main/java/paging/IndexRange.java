/*
 * Immutable pair of start and end indexes, validated on construction and compared by value.
 */
package paging;

public final class IndexRange {

   public final int start;
   public final int end;

   public IndexRange(int start, int end) {
      this.start = start;
      this.end = end;

      // Rejects a negative start, then an end below start; equal values pass, so (3, 3) is allowed
      // while (5, 2) throws.
      if (start < 0) {
         throw new IllegalArgumentException("negative start index");
      }

      if (end < start) {
         throw new IllegalArgumentException("end index greater than start");
      }
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof IndexRange)) {
            return false;
         } else {
            IndexRange range = (IndexRange)other;
            if (this.start != range.start) {
               return false;
            } else {
               return this.end == range.end;
            }
         }
      } else {
         return true;
      }
   }

   public int hashCode() {
      // For example, (2, 5) hashes to 2 * 31 + 5 = 67.
      return this.start * 31 + this.end;
   }

   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("Interval(start=");
      sb.append(this.start);
      sb.append(", end=");
      sb.append(this.end);
      sb.append(')');
      return sb.toString();
   }
}
