package paging;

import app.reflect.b_2;
import i1.i1_2;
import i1.p2_2;
import i1.v0_2;
import qp.g_2;

public final class PageLoader implements p2_2 {

   public final i1_2 stateHolder;

   public int pageIndex;

   public PageLoader(int pageIndex) {
      // Round down to a multiple of 90 and hold a range reaching 200 before and 290 after it.
      int bucket = pageIndex / 90;
      int windowStart = bucket * 90;
      // For pageIndex 250: bucket 2, windowStart 180, so the values passed are 0 (clamped from
      // -20) and 470.
      this.stateHolder = new i1_2(b_2.W(Math.max(windowStart - 200, 0), windowStart + 290), v0_2.O);
      this.pageIndex = pageIndex;
   }

   public Object getValue() {
      return (g_2)this.stateHolder.getValue();
   }
}
