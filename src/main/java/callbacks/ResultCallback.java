/*
 * Single-method callback that receives a ResultValue when a result is delivered.
 */
package callbacks;

import results.ResultValue;

public interface ResultCallback {
   void onResult(ResultValue value);
}
