package app.bookmarks;

import app.main.ZeusAppViewModel;
import app.browse.ui.VideosScreensKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * $modifier holds an ZeusAppViewModel and is passed first to either screen.
 */
public final class SettingsComposable implements kp.n_2 {
   public final kp.a_2 $content;
   public final boolean $enabled;
   public final ZeusAppViewModel $modifier;
   public final kp.k_2 $onFirst;
   public final kp.k_2 $onSecond;
   public final int $variant;

   public SettingsComposable(ZeusAppViewModel modifier, kp.k_2 onFirst, kp.k_2 onSecond, kp.a_2 content, boolean enabled, int changed, int variant) {
      this.$variant = variant;
      this.$modifier = modifier;
      this.$onFirst = onFirst;
      this.$onSecond = onSecond;
      this.$content = content;
      this.$enabled = enabled;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ZeusAppViewModel modifier = this.$modifier;
      kp.k_2 onFirst = this.$onFirst;
      kp.k_2 onSecond = this.$onSecond;
      kp.a_2 content = this.$content;
      boolean enabled = this.$enabled;
      i1.r_2 composerRef = (i1.r_2)composer;
      ((Number)changed).intValue();
      // Variant 0 renders BookmarksScreen with i1.b_2.F(1572865). Any other variant renders
      // VideosScreen, in the plain form the build holds it in. Both receive the same five values in
      // the same order.
      switch(this.$variant) {
      case 0:
         BookmarkComposables.BookmarksScreen(modifier, (Function1) onFirst, (Function1) onSecond, (Function0) content, enabled, composerRef, i1.b_2.F(1572865));
         break;
      default:
         VideosScreensKt.VideosScreen(modifier, (Function1) onFirst, (Function1) onSecond, (Function0) content, enabled);
      }

      return uo.e0_2.a;
   }
}
