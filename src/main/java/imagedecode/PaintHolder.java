/*
 * Holds one static Paint, built with flags 3 when the class loads, for shared use.
 */
package imagedecode;

import android.graphics.Paint;

public abstract class PaintHolder {

   public static final Paint PAINT = new Paint(3);
}
