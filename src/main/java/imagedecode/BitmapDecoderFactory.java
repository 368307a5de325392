/*
 * Builds a PlatformImageDecoder over request.a when the bitmap config taken from the options is
 * usable, and otherwise returns no decoder.
 */
package imagedecode;

import ab.j_2;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import app.request2.n_2;
import ps.i_2;

public final class BitmapDecoderFactory implements DecoderProvider {

   public final i_2 source;

   public BitmapDecoderFactory(i_2 source) {
      this.source = source;
   }

   public Decoder createDecoder(j_2 request, n_2 options) {
      Bitmap.Config config = lb.i_2.a(options);
      // Only ARGB_8888 and HARDWARE configs go on; any other config, or a null ImageDecoder source
      // from h4.a_2.s, yields null.
      if (config == Bitmap.Config.ARGB_8888 || config == Bitmap.Config.HARDWARE) {
         ImageDecoder.Source src = h4.a_2.s(request.a, options, false);
         return src != null ? new PlatformImageDecoder(src, request.a, options, source) : null;
      } else {
         return null;
      }
   }
}
