/*
 * Array helpers: a shared empty TvContentRating array and a concatenation that keeps the first
 * array's runtime type.
 */
package util.arrays;

import android.media.tv.TvContentRating;

import java.util.Arrays;

public abstract class ArrayUtils {
    public static final TvContentRating[] EMPTY_RATINGS = new TvContentRating[0];

    /**
     * Sizes the result from all the lengths, copies the first array with Arrays.copyOf, then
     * appends the others in order. For example, [a] with [b, c] and [d] gives [a, b, c, d].
     */
    public static Object[] concat(Object[] objArr, Object[]... objArrArr) {
        int length = objArr.length;
        for (Object[] objArr2 : objArrArr) {
            length += objArr2.length;
        }
        Object[] copyOf = Arrays.copyOf(objArr, length);
        int length2 = objArr.length;
        for (Object[] objArr3 : objArrArr) {
            System.arraycopy(objArr3, 0, copyOf, length2, objArr3.length);
            length2 += objArr3.length;
        }
        return copyOf;
    }
}
