/*
 * Implements a no-argument callback over AppPrefs where $r8$classId picks either an action or a
 * read. Kind 0 clears the store, and kinds 1 and 2 set the cursor style to Arrow or Circle. Kinds
 * 3 to 6 map a stored preference to a value: speed mode by int code, cursor style by string,
 * resize option by int code and device type by string. Where a lookup finds no match it falls back
 * to a default. Any other kind returns the current value of speedModeFlow.
 */
package app.ui.content2;

import app.adblock.SortMode;
import app.adblock.SpeedMode;
import app.exoplayer.ResizeOption;
import prefs.AppPrefs;
import com.common.components.tracking.apptracking.client.DeviceType;

import com.google.android.gms.internal.play_billing.o1_2;

import java.util.Iterator;

import kp.a_2;

import uo.e0_2;

public final class ScreenStateProvider implements a_2 {
    public final int $r8$classId;
    public final AppPrefs $controller;

    public ScreenStateProvider(AppPrefs appPrefs, int i) {
        this.$r8$classId = i;
        this.$controller = appPrefs;
    }

    @Override // kp.a_2
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.$controller.store.clear();
                return e0_2.a;
            case 1:
                this.$controller.cursorStyle.set(SortMode.Arrow);
                return e0_2.a;
            case 2:
                this.$controller.cursorStyle.set(SortMode.Circle);
                return e0_2.a;
            case 3:
                // Linear search over SpeedMode.ALL for the first entry whose code equals the
                // stored int; a code matching no entry ends the loop with obj null, which returns
                // NORMAL.
                int i = this.$controller.getInt(AppPrefs.SPEED_MODE);
                SpeedMode.INSTANCE.getClass();
                Iterator it = SpeedMode.ALL.iterator();
                Object obj;
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (((SpeedMode) obj).code == i) {
                        break;
                    }
                }
                SpeedMode speedMode = (SpeedMode) obj;
                return speedMode == null ? SpeedMode.NORMAL : speedMode;
            case 4:
                // A null string is replaced by the o1_2.M key of Arrow, so an absent preference
                // looks up Arrow, while a stored string that matches no entry falls through to
                // Circle.
                String p = this.$controller.getString(AppPrefs.CURSOR_STYLE);
                if (p == null) {
                    p = o1_2.M(SortMode.Arrow);
                }
                SortMode.INSTANCE.getClass();
                Iterator it2 = SortMode.ALL.iterator();
                Object obj2;
                while (true) {
                    if (!it2.hasNext()) {
                        obj2 = null;
                        break;
                    }
                    obj2 = it2.next();
                    if (o1_2.M((SortMode) obj2).equals(p)) {
                        break;
                    }
                }
                SortMode sortMode = (SortMode) obj2;
                return sortMode == null ? SortMode.Circle : sortMode;
            case 5:
                // Same first-match search by code as the speed mode; no match yields
                // ResizeOption.S10.
                int i2 = this.$controller.getInt(AppPrefs.RESIZE_OPTION);
                Iterator it3 = ResizeOption.ALL.iterator();
                Object obj3;
                while (true) {
                    if (!it3.hasNext()) {
                        obj3 = null;
                        break;
                    }
                    obj3 = it3.next();
                    if (((ResizeOption) obj3).code == i2) {
                        break;
                    }
                }
                ResizeOption resizeOption = (ResizeOption) obj3;
                return resizeOption == null ? ResizeOption.S10 : resizeOption;
            case 6:
                String p2 = this.$controller.getString(AppPrefs.DEVICE_TYPE);
                if (p2 == null) {
                    // A null string is swapped for an empty one, so DeviceType.parse always
                    // receives a non-null argument.
                    p2 = "";
                }
                DeviceType.Companion.getClass();
                return DeviceType.parse(p2);
            default:
                // Unlike kind 3, this reads speedModeFlow's current value instead of the stored
                // int and applies no default.
                return (SpeedMode) this.$controller.speedModeFlow.getValue();
        }
    }
}
