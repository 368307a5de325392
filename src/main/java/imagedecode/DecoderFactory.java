/*
 * Always returns a new SettingsCleaner built from request.a, the call's options, the stored source
 * and the stored DecodePolicy field, which the parameter name shadows.
 */
package imagedecode;

import ab.j_2;
import app.request2.n_2;
import ps.i_2;

public final class DecoderFactory implements DecoderProvider {

   public final i_2 source;
   public final DecodePolicy options;

   public DecoderFactory(i_2 source, DecodePolicy options) {
      this.source = source;
      this.options = options;
   }

   public Decoder createDecoder(j_2 request, n_2 options) {
      return new SettingsCleaner(request.a, options, source, this.options);
   }
}
