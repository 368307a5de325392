/*
 * Creates a Decoder for a request and its options, or may return null.
 */
package imagedecode;

import ab.j_2;
import app.request2.n_2;

public interface DecoderProvider {
   Decoder createDecoder(j_2 request, n_2 options);
}
