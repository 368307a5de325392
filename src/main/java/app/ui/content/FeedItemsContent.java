/*
 * Builds one row of a list: for the given item scope, index, composer and change flags it takes
 * items.get(index) and hands it to a row function chosen by kind. Kind 0 uses BookmarkItem, 1
 * SelectableListItem with a NewsFeed, 2 ExpandableFolderRow or FolderRow with a
 * FolderWithBookmarks, 3 ClickableCard with a File, and any other kind HomeSections.BookmarkTile.
 * Each branch first merges change flags for scope and index, then builds the row or calls
 * composer.V(). A row's click action wraps onClick and the item, read back from composer.P() and
 * rebuilt only on a reported change or the i1.m_2.a value.
 */
package app.ui.content;

import com.mivodex.zeus.screens.rssreader.helper.NewsFeed;

import app.actions.CallbackAction;
import app.actions2.FileCallbackAction;
import app.bookmarks.BookmarkComposables;
import app.bookmarks.CallbackInvoker;
import app.bookmarks2.BookmarkScreensKt;
import app.db.entity.Bookmark;
import app.db.entity.BookmarksFolder;
import app.db.entity.FolderWithBookmarks;
import app.folders.FolderRowDefaults;
import app.helpers.MiscUtilsKt;
import app.icons.ExpandableFolderIcon;
import app.icons.SpecialFolderIcon;
import app.tv.home.BooleanIgnoringLambda;
import app.tv.home.HomeSections;
import app.ui.cards.ClickableCardKt;
import app.ui.common.FileContentLambda;
import app.ui.common.IconContentLambda;
import app.ui.components.SelectableListItemKt;
import app.ui5.ContentLambda2;
import app.ui5.IconContent;

import i1.v0_2;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class FeedItemsContent implements Function4 {
    /**
     * Decides both the cast applied to each element of items and the row function used, so the
     * list's element type must match the kind or the cast throws ClassCastException.
     */
    public final int kind;
    /**
     * Indexed directly with the index passed to invoke, so that index must lie within the list; no
     * bounds check is made here.
     */
    public final List items;
    /**
     * Receives the clicked element itself; each branch wraps it in a zero-argument action bound to
     * that element.
     */
    public final Function1 onClick;

    public FeedItemsContent(int initialKind, List initialItems, Function1 initialOnClick) {
        this.kind = initialKind;
        this.items = initialItems;
        this.onClick = initialOnClick;
    }

    @Override
    public final Object invoke(Object itemScopeObj, Object indexObj, Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                i0.b_2 itemScope = (i0.b_2) itemScopeObj;
                int index = ((Number) indexObj).intValue();
                i1.r_2 composer = (i1.r_2) composerObj;
                int changed = ((Number) changedObj).intValue();
                // Compose change flags for the item scope and the index
                int dirty;
                // Bits 2 and 4 (mask 6) say whether the scope's change state is already known;
                // when neither is set, composer.f(itemScope) chooses between 4 and 2. Bits 16 and
                // 32 (mask 0x30) are settled the same way for the index just below.
                if ((changed & 6) == 0) {
                    dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer.d(index) ? 32 : 16;
                }
                // The second argument is false only when dirty has bits 2, 16 and 128 set and bit
                // 1 clear, that is dirty & 0x93 equals 146. For example changed 0 with both checks
                // false gives dirty 2 | 16 = 18, and 18 & 0x93 = 18, so the row is built; changed
                // 128 gives 130 | 16 = 146, the test is false and control goes to composer.V().
                if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
                    Bookmark bookmark = (Bookmark) this.items.get(index);
                    composer.b0(-1411200903);
                    Function1 onClick = this.onClick;
                    // The non-short-circuit | makes both composer.f(onClick) and
                    // composer.h(bookmark) run on every pass, whatever the first one returns.
                    boolean invalid = composer.f(onClick) | composer.h(bookmark);
                    Object action = composer.P();
                    // A new ItemClickAction is built and handed to composer.m0 when either check
                    // reported a change or composer.P() returned the i1.m_2.a value; otherwise the
                    // object read back is reused.
                    if (invalid || action == i1.m_2.a) {
                        action = new ItemClickAction(onClick, bookmark, 0);
                        composer.m0(action);
                    }
                    BookmarkItemKt.BookmarkItem(null, bookmark, (Function0) action, composer, 64);
                    composer.p(false);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                i0.b_2 itemScope = (i0.b_2) itemScopeObj;
                int index = ((Number) indexObj).intValue();
                i1.r_2 composer = (i1.r_2) composerObj;
                int changed = ((Number) changedObj).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer.d(index) ? 32 : 16;
                }
                if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
                    NewsFeed feed = (NewsFeed) this.items.get(index);
                    composer.b0(1765854882);
                    // Only index 0 is marked selected; the folder rows below use the same rule.
                    boolean selected = index == 0;
                    Function1 onClick = this.onClick;
                    boolean invalid = composer.f(onClick) | composer.f(feed);
                    Object action = composer.P();
                    if (invalid || action == i1.m_2.a) {
                        action = new CallbackAction(11, onClick, feed);
                        composer.m0(action);
                    }
                    SelectableListItemKt.SelectableListItem((Function0) action, selected,
                            q1.c_2.e(2033557227, new ContentLambda2(feed, 0), composer), null,
                            q1.c_2.e(1004905800, new ContentLambda2(feed, 1), composer), IconContent.feedIcon, null,
                            0.0F, 0.0F, 0L, 0L, 0L, 0L, 0L, 0L, 0.0F, null, false, 0.0F, 0L, composer, 1769856, 0,
                            4194200);
                    composer.p(false);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                i0.b_2 itemScope = (i0.b_2) itemScopeObj;
                int index = ((Number) indexObj).intValue();
                i1.r_2 composer = (i1.r_2) composerObj;
                int changed = ((Number) changedObj).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer.d(index) ? 32 : 16;
                }
                if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
                    FolderWithBookmarks entry = (FolderWithBookmarks) this.items.get(index);
                    // Two b0 calls open this branch and the two p(false) calls at its end run on
                    // every path, a hidden folder included, so the counts stay equal; each inner
                    // branch likewise pairs its own b0 with one p(false).
                    composer.b0(-1754240886);
                    composer.b0(2112347342);
                    BookmarksFolder folder = entry.folder;
                    // A hidden folder emits no row; if it sits at index 0, no visible row of this
                    // list is given selected = true.
                    if (!MiscUtilsKt.isHidden(folder)) {
                        boolean expandable = MiscUtilsKt.isExpandable(folder);
                        i2.f_2 icon;
                        // Icon precedence is expandable, then special, then the default, so a
                        // folder that is both expandable and special gets ExpandableFolderIcon.
                        if (expandable) {
                            icon = ExpandableFolderIcon.get();
                        } else if (MiscUtilsKt.isSpecial(folder)) {
                            icon = SpecialFolderIcon.get();
                        } else {
                            icon = MiscUtilsKt.folderIcon();
                        }
                        // Read once here and used for the reuse check in whichever inner branch
                        // runs.
                        v0_2 empty = i1.m_2.a;
                        Function1 onClick = this.onClick;
                        // Expandable folders go to ExpandableFolderRow with a leading icon lambda
                        // and FolderRowDefaults.trailingContent; the others go to FolderRow with
                        // MiscUtilsKt.trailingIcon(). Both wrap onClick and the entry in a
                        // CallbackInvoker, of kind 2 and kind 3 respectively.
                        if (expandable) {
                            composer.b0(2112733229);
                            boolean selected = index == 0;
                            String title = BookmarkComposables.folderTitle(folder, composer);
                            q1.b_2 leading = q1.c_2.e(1051046222, new IconContentLambda(4, icon), composer);
                            q1.b_2 trailing = FolderRowDefaults.trailingContent;
                            boolean invalid = composer.f(onClick) | composer.h(entry);
                            Object action = composer.P();
                            if (invalid || action == empty) {
                                action = new CallbackInvoker(onClick, entry, 2);
                                composer.m0(action);
                            }
                            BookmarkScreensKt.ExpandableFolderRow(title, null, leading, trailing, selected,
                                    (Function0) action, composer, 3456, 2);
                            composer.p(false);
                        } else {
                            composer.b0(2113405929);
                            boolean selected = index == 0;
                            String title = BookmarkComposables.folderTitle(folder, composer);
                            i2.f_2 trailingIcon = MiscUtilsKt.trailingIcon();
                            boolean invalid = composer.f(onClick) | composer.h(entry);
                            Object action = composer.P();
                            if (invalid || action == empty) {
                                action = new CallbackInvoker(onClick, entry, 3);
                                composer.m0(action);
                            }
                            BookmarkScreensKt.FolderRow(0, 2, composer, icon, trailingIcon, title, (Function0) action,
                                    null, selected);
                            composer.p(false);
                        }
                    }
                    composer.p(false);
                    composer.p(false);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                i0.b_2 itemScope = (i0.b_2) itemScopeObj;
                int index = ((Number) indexObj).intValue();
                i1.r_2 composer = (i1.r_2) composerObj;
                int changed = ((Number) changedObj).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer.d(index) ? 32 : 16;
                }
                if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
                    File file = (File) this.items.get(index);
                    composer.b0(1834799234);
                    // Only regular files get a card; a directory or a path that does not exist
                    // yields nothing, though the b0 and p(false) pair below still runs so the call
                    // counts match the file case.
                    if (file.isFile()) {
                        composer.b0(1834815570);
                        Function1 onClick = this.onClick;
                        boolean invalid = composer.f(onClick) | composer.h(file);
                        Object action = composer.P();
                        if (invalid || action == i1.m_2.a) {
                            action = new FileCallbackAction(onClick, file, 0);
                            composer.m0(action);
                        }
                        ClickableCardKt.ClickableCard((Function0) action,
                                androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d_2.a, 4),
                                null, null, null, null,
                                q1.c_2.e(2045181477, new FileContentLambda(8, file), composer), composer, 48, 4092);
                        composer.p(false);
                    } else {
                        composer.b0(1835174984);
                        composer.p(false);
                    }
                    composer.p(false);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            default: {
                i0.b_2 itemScope = (i0.b_2) itemScopeObj;
                int index = ((Number) indexObj).intValue();
                i1.r_2 composer = (i1.r_2) composerObj;
                int changed = ((Number) changedObj).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer.d(index) ? 32 : 16;
                }
                if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
                    Bookmark bookmark = (Bookmark) this.items.get(index);
                    composer.b0(-185808812);
                    v1.p_2 modifier = androidx.compose.foundation.layout.a_2.p(v1.m_2.f, 0.0F, 0.0F, 8, 0.0F, 11);
                    // The same width goes to every tile, whatever the length of the bookmark's
                    // title or url.
                    float width = 124;
                    String title = bookmark.title;
                    String url = bookmark.url;
                    Function1 onClick = this.onClick;
                    boolean invalid = composer.f(onClick) | composer.h(bookmark);
                    Object action = composer.P();
                    v0_2 empty = i1.m_2.a;
                    if (invalid || action == empty) {
                        // Kind 1 of ItemClickAction does the same as kind 0: it passes this
                        // bookmark to onClick.
                        action = new ItemClickAction(onClick, bookmark, 1);
                        composer.m0(action);
                    }
                    Function0 clickAction = (Function0) action;
                    // A second value read back from the composer; unlike the click action it
                    // depends on no input, so it is replaced only when it equals the i1.m_2.a
                    // value, and then always by the shared BooleanIgnoringLambda.INSTANCE.
                    Object stateCallback = composer.P();
                    if (stateCallback == empty) {
                        stateCallback = BooleanIgnoringLambda.INSTANCE;
                        composer.m0(stateCallback);
                    }
                    HomeSections.BookmarkTile(title, url, modifier, width, clickAction, null, (Function1) stateCallback,
                            false, false, composer, 1576320, 416);
                    composer.p(false);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
