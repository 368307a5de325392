/*
 * Pairs a string key with an integer resource id as a q1_2 value.
 */
package imagedecode;

import up.q1_2;

public final class ResourceSource extends q1_2 {

   public final String key;
   public final int resId;

   public ResourceSource(String key, int resId) {
      this.key = key;
      this.resId = resId;
   }
}
