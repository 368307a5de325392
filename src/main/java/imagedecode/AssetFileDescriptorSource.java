/*
 * Wraps an Android AssetFileDescriptor as a q1_2 so it can be passed where that type is expected.
 */
package imagedecode;

import android.content.res.AssetFileDescriptor;

import up.q1_2;

public final class AssetFileDescriptorSource extends q1_2 {

   public final AssetFileDescriptor descriptor;

   public AssetFileDescriptorSource(AssetFileDescriptor descriptor) {
      this.descriptor = descriptor;
   }
}
