/*
 * Maps an element to an integer index; NotFoundIndexFinder answers -1 for all.
 */
package paging;

public interface IndexFinder {
   int indexOf(Object element);
}
