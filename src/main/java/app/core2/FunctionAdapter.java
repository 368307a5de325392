/*
 * Wraps a callback as a java.util.function.Function, with kind choosing how apply dispatches the
 * value; andThen and compose use the interface defaults.
 */
package app.core2;

import io.ktor.util.collections.ConcurrentMap;


import java.util.function.Function;

public final class FunctionAdapter implements Function {
   public final int kind;
   public final kp.k_2 callback;

   public FunctionAdapter(int kind, kp.k_2 callback) {
      this.kind = kind;
      this.callback = callback;
   }

   public Function andThen(Function after) {
      return Function.super.andThen(after);
   }

   @Override
   public final Object apply(Object value) {
      switch (this.kind) {
         case 0:
            // Kind 0 needs a callback of type io.ktor.server.routing.b_2 and casts its result to
            // RouteHolder; any other kind passes the callback and value to ConcurrentMap.a.
            return (RouteHolder)((io.ktor.server.routing.b_2)this.callback).invoke(value);
         default:
            return ConcurrentMap.a((bf.c0_2)this.callback, value);
      }
   }

   public Function compose(Function before) {
      return Function.super.compose(before);
   }
}
