/*
 * Holds the arguments for one of five composable calls and replays them when invoked with a
 * composer and a change value. Each constructor fixes $variant and places its arguments in the
 * shared $target and $screenController slots, and invoke casts them back to the types that variant
 * expects. The generic constructor takes its variant from the caller: 0 leads to
 * BookmarkComposables.FoldersList, and any value above 3 leads to BrowserScreens.RssFeedScreen.
 */
package app.bookmarks;

import app.ui.c2_2;
import app.feed.ui.BrowserScreens;
import app.download4.DownloadUiKt;
import app.download4.VariantInfo;
import app.main.ZeusAppViewModel;
import up.d2_2;
import z0.q0_2;

public final class ComposableWrapper implements kp.n_2 {
   public final int $changed;
   public final boolean $enabled;
   /**
    * Second argument slot: a selection callback, a click action, colors, a manager or a URL
    * string, depending on $variant.
    */
   public final Object $screenController;
   /**
    * First argument slot: a view model, a VariantInfo, a click action or a direction, depending on
    * $variant.
    */
   public final Object $target;
   public final int $variant;

   /**
    * Variant 1 keeps info and onClick for DownloadUiKt.showVideoInfoItem.
    */
   public ComposableWrapper(VariantInfo info, boolean enabled, kp.a_2 onClick, int changed) {
      this.$variant = 1;
      this.$target = info;
      this.$enabled = enabled;
      this.$screenController = onClick;
      this.$changed = changed;
   }

   public ComposableWrapper(ZeusAppViewModel viewModel, Object argument, boolean enabled, int changed, int variant) {
      this.$variant = variant;
      this.$target = viewModel;
      this.$screenController = argument;
      this.$enabled = enabled;
      this.$changed = changed;
   }

   /**
    * marker is not stored. defaults goes into $changed and is read in variant 2 as a separate
    * trailing argument, not as flags.
    */
   public ComposableWrapper(boolean enabled, kp.a_2 onClick, c2_2 colors, int marker, int defaults) {
      this.$variant = 2;
      this.$enabled = enabled;
      this.$target = onClick;
      this.$screenController = colors;
      this.$changed = defaults;
   }

   /**
    * Variant 3 keeps the enabled flag, direction and manager for up.q_2.b.
    */
   public ComposableWrapper(boolean enabled, q3.j_2 direction, q0_2 manager, int changed) {
      this.$variant = 3;
      this.$enabled = enabled;
      this.$target = direction;
      this.$screenController = manager;
      this.$changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch(this.$variant) {
      case 0: {
         ZeusAppViewModel viewModel = (ZeusAppViewModel)this.$target;
         kp.k_2 onSelect = (kp.k_2)this.$screenController;
         i1.r_2 composerRef = (i1.r_2)composer;
         ((Number)changed).intValue();
         // The low bit is set before i1.b_2.F, so a stored 6 is passed as 7 and a stored 7 stays
         // 7. The same step is used in variants 0, 1, 3 and the default.
         int flags = i1.b_2.F(this.$changed | 1);
         BookmarkComposables.FoldersList(viewModel, onSelect, this.$enabled, composerRef, flags);
         break;
      }
      case 1: {
         VariantInfo info = (VariantInfo)this.$target;
         kp.a_2 onClick = (kp.a_2)this.$screenController;
         i1.r_2 composerRef = (i1.r_2)composer;
         ((Number)changed).intValue();
         int flags = i1.b_2.F(this.$changed | 1);
         DownloadUiKt.showVideoInfoItem(info, this.$enabled, onClick, composerRef, flags);
         break;
      }
      case 2: {
         kp.a_2 onClick = (kp.a_2)this.$target;
         c2_2 colors = (c2_2)this.$screenController;
         i1.r_2 composerRef = (i1.r_2)composer;
         ((Number)changed).intValue();
         int flags = i1.b_2.F(1);
         // the stored value is passed as the defaults mask here
         d2_2.c(this.$enabled, onClick, colors, composerRef, flags, this.$changed);
         break;
      }
      case 3: {
         q3.j_2 direction = (q3.j_2)this.$target;
         q0_2 manager = (q0_2)this.$screenController;
         i1.r_2 composerRef = (i1.r_2)composer;
         ((Number)changed).intValue();
         int flags = i1.b_2.F(this.$changed | 1);
         up.q_2.b(this.$enabled, direction, manager, composerRef, flags);
         break;
      }
      default: {
         ZeusAppViewModel viewModel = (ZeusAppViewModel)this.$target;
         String url = (String)this.$screenController;
         i1.r_2 composerRef = (i1.r_2)composer;
         ((Number)changed).intValue();
         int flags = i1.b_2.F(this.$changed | 1);
         BrowserScreens.RssFeedScreen(viewModel, url, this.$enabled, composerRef, flags);
      }
      }

      return uo.e0_2.a;
   }
}
