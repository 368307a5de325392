/*
 * Stores the arguments of one of four composable calls and replays that call when invoked with a
 * Composer and an Integer, returning Unit.INSTANCE on every path. Each constructor fixes classId
 * at a value from 0 to 3 and spreads its arguments over the same shared fields. The runtime type
 * of firstField, secondField, fourthField and fifthField therefore depends on classId, and invoke
 * casts them back using that same value. Every replay passes changedFlags with bit 0 set through
 * ComposeHelpers.updateChangedFlags, and hands defaultFlags on as stored.
 */
package app.ui.tv;

import app.browser.BrowserState;

import app.browser.ui2.BrowserToolbarKt;

import app.browser2.BrowserComposables;

import app.db.entity.BookmarksFolder;
import app.db.entity.FolderWithBookmarks;

import app.main.ZeusAppViewModel;
import app.sync.BookmarksRep;

import app.ui.dialogs.BookmarkDialogs;
import app.ui.dialogs.FolderPickerDialogs;

import app.ui9.Unit;

import app.runtime.ComposeHelpers;
import app.runtime.Composer;

import androidx.compose.ui.graphics.vector.ImageVector;

import kp.a_2;
import kp.n_2;

import app.modifier.Modifier2;

public final class ComposeWrapper implements n_2 {
    // Selects which composable this instance restarts.
    public final int classId;
    /**
     * Holds the Modifier2 for classId 0, 2 and 3, and the String for classId 1.
     */
    public final Object firstField;
    /**
     * Holds the FolderWithBookmarks for classId 0, the ImageVector for 1, the String for 2 and the
     * BrowserState for 3.
     */
    public final Object secondField;
    /**
     * Passed as the single boolean argument of whichever composable is replayed.
     */
    public final boolean flag;
    /**
     * Holds an a_2 for classId 0 and 3, the BookmarksFolder for 1 and an n_2 for 2.
     */
    public final Object fourthField;
    /**
     * Holds an a_2 for classId 0, the BookmarksRep for 1, an n_2 for 2 and the ZeusAppViewModel
     * for 3.
     */
    public final Object fifthField;
    /**
     * The a_2 argument that every variant takes; invoke casts it back to a_2 in each case.
     */
    public final a_2 callback;
    /**
     * The caller's change bitmask; invoke ORs in 0x1 before updateChangedFlags, so a stored 4 is
     * replayed as 5.
     */
    public final int changedFlags;
    /**
     * Handed to the replayed call unchanged.
     */
    public final int defaultFlags;

    /**
     * For classId 0, the third parameter goes to callback and the fifth to fourthField, matching
     * the argument positions DeleteFolderDialog expects in case 0.
     */
    public ComposeWrapper(final Modifier2 modifier2, final FolderWithBookmarks folderWithBookmarks, final a_2 clickCallback, final boolean b, final a_2 clickCallback2, final a_2 clickCallback3, final int n, final int n2) {
        this.classId = 0;
        this.firstField = modifier2;
        this.secondField = folderWithBookmarks;
        this.callback = clickCallback;
        this.flag = b;
        this.fourthField = clickCallback2;
        this.fifthField = clickCallback3;
        this.changedFlags = n;
        this.defaultFlags = n2;
    }

    /**
     * For classId 1, the parameters are stored so that case 1 can pass them in the order
     * showFolderPicker takes them, with the a_2 last in callback.
     */
    public ComposeWrapper(final String s, final ImageVector imageVector, final boolean b, final BookmarksFolder bookmarksFolder, final BookmarksRep bookmarksRep, final a_2 clickCallback, final int n, final int n2) {
        this.classId = 1;
        this.firstField = s;
        this.secondField = imageVector;
        this.flag = b;
        this.fourthField = bookmarksFolder;
        this.fifthField = bookmarksRep;
        this.callback = clickCallback;
        this.changedFlags = n;
        this.defaultFlags = n2;
    }

    /**
     * For classId 2, the String lands in secondField and the Modifier2 in firstField, the reverse
     * of the parameter order; case 2 reads them back so that TextActionButton still gets the
     * String first.
     */
    public ComposeWrapper(final String s, final Modifier2 modifier2, final n_2 function2, final n_2 function3, final boolean b, final a_2 clickCallback, final int n, final int n2) {
        this.classId = 2;
        this.secondField = s;
        this.firstField = modifier2;
        this.fourthField = function2;
        this.fifthField = function3;
        this.flag = b;
        this.callback = clickCallback;
        this.changedFlags = n;
        this.defaultFlags = n2;
    }

    /**
     * For classId 3, BrowserState is the fourth parameter but is kept in secondField, and the
     * second a_2 goes to fourthField. The default branch restores the order
     * PrivacyProtectionSection takes: modifier, callback, fourthField, BrowserState, view model,
     * flag.
     */
    public ComposeWrapper(final Modifier2 modifier2, final a_2 clickCallback, final a_2 clickCallback2, final BrowserState browserState, final ZeusAppViewModel mainViewModel, final boolean b, final int n, final int n2) {
        this.classId = 3;
        this.firstField = modifier2;
        this.callback = clickCallback;
        this.fourthField = clickCallback2;
        this.secondField = browserState;
        this.fifthField = mainViewModel;
        this.flag = b;
        this.changedFlags = n;
        this.defaultFlags = n2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Only classIds 0 to 2 have their own case; classId 3 reaches the default branch.
        switch (classId) {
            case 0: {
                final Modifier2 modifier2 = (Modifier2) firstField;
                final FolderWithBookmarks folderWithBookmarks = (FolderWithBookmarks) secondField;
                final a_2 clickCallback = (a_2) fourthField;
                final a_2 clickCallback2 = (a_2) fifthField;
                final Composer composer = (Composer) o;
                ((Integer) o2).intValue();
                // The same flag handling recurs in every case: for example, changedFlags 0 becomes
                // 1 before updateChangedFlags, while defaultFlags passes through untouched.
                BookmarkDialogsKt.DeleteFolderDialog(modifier2, folderWithBookmarks, (a_2) callback, flag, clickCallback, clickCallback2, composer, ComposeHelpers.updateChangedFlags(changedFlags | 0x1), defaultFlags);
                break;
            }
            case 1: {
                final String s = (String) firstField;
                final ImageVector imageVector = (ImageVector) secondField;
                final BookmarksFolder bookmarksFolder = (BookmarksFolder) fourthField;
                final BookmarksRep bookmarksRep = (BookmarksRep) fifthField;
                final Composer composer2 = (Composer) o;
                ((Integer) o2).intValue();
                FolderPickerDialogs.showFolderPicker(s, imageVector, flag, bookmarksFolder, bookmarksRep, (a_2) callback, composer2, ComposeHelpers.updateChangedFlags(changedFlags | 0x1), defaultFlags);
                break;
            }
            case 2: {
                final String s2 = (String) secondField;
                final Modifier2 modifier3 = (Modifier2) firstField;
                final n_2 function2 = (n_2) fourthField;
                final n_2 function3 = (n_2) fifthField;
                final Composer composer3 = (Composer) o;
                ((Integer) o2).intValue();
                BrowserToolbarKt.TextActionButton(s2, modifier3, function2, function3, flag, (a_2) callback, composer3, ComposeHelpers.updateChangedFlags(changedFlags | 0x1), defaultFlags);
                break;
            }
            default: {
                final Modifier2 modifier4 = (Modifier2) firstField;
                final a_2 clickCallback3 = (a_2) fourthField;
                final BrowserState browserState = (BrowserState) secondField;
                final ZeusAppViewModel mainViewModel = (ZeusAppViewModel) fifthField;
                final Composer composer4 = (Composer) o;
                ((Integer) o2).intValue();
                BrowserComposables.PrivacyProtectionSection(modifier4, (a_2) callback, clickCallback3, browserState, mainViewModel, flag, composer4, ComposeHelpers.updateChangedFlags(changedFlags | 0x1), defaultFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
