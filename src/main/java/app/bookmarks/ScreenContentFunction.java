/*
 * Composable callback that renders BookmarkComposables.NewBookmarkFolder with a stored
 * BookmarksRep and content action. The constructor used fixes the variant, and the variant fixes
 * the flags value.
 */
package app.bookmarks;

import app.sync.BookmarksRep;

public final class ScreenContentFunction implements kp.n_2 {
   public final kp.a_2 $content;
   public final BookmarksRep $viewModel;
   public final int $variant;

   /**
    * Selects variant 0. marker is accepted but not stored.
    */
   public ScreenContentFunction(BookmarksRep viewModel, kp.a_2 content, int marker) {
      this.$variant = 0;
      this.$viewModel = viewModel;
      this.$content = content;
   }

   /**
    * Takes the same arguments in swapped order and selects variant 1. marker is again not stored.
    */
   public ScreenContentFunction(kp.a_2 content, BookmarksRep viewModel, int marker) {
      this.$variant = 1;
      this.$content = content;
      this.$viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch(this.$variant) {
      // The change value is only unboxed and is never used.
      case 0:
         ((Number)changed).intValue();
         // Variant 0 renders NewBookmarkFolder with i1.b_2.F(9). Variant 1 renders the same screen,
         // which it named NewBookmarksFolderScreen, with i1.b_2.F(65).
         BookmarkComposables.NewBookmarkFolder(i1.b_2.F(9), this.$viewModel, (i1.r_2)composer, (kotlin.jvm.functions.Function0) this.$content);
         return uo.e0_2.a;
      default:
         ((Number)changed).intValue();
         BookmarkComposables.NewBookmarkFolder(i1.b_2.F(65), this.$viewModel, (i1.r_2)composer, (kotlin.jvm.functions.Function0) this.$content);
         return uo.e0_2.a;
      }
   }
}
