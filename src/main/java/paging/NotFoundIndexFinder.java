/*
 * Shared stateless finder that reports -1, meaning not found, for every element.
 */
package paging;

public final class NotFoundIndexFinder implements IndexFinder {
   public static final NotFoundIndexFinder instance = new NotFoundIndexFinder();

   public int indexOf(Object element) {
      return -1;
   }
}
