/*
 * Wraps a single string as a q1_2 value.
 */
package imagedecode;

import up.q1_2;

public final class StringSource extends q1_2 {

   public final String value;

   public StringSource(String value) {
      this.value = value;
   }
}
