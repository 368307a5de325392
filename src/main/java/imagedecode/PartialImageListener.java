/*
 * Returning true makes ImageDecoder keep a partially decoded image instead of throwing.
 */
package imagedecode;

import android.graphics.ImageDecoder;

public final class PartialImageListener implements ImageDecoder.OnPartialImageListener {
   public boolean onPartialImage(ImageDecoder.DecodeException exception) {
      return true;
   }
}
