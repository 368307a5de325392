// R8-merged static holders whose Compose members are icon getters, icon caches, painterResource,
// the key-hash outline and other small Compose helpers; the other members of these holders belong
// to the stand-ins of their own libraries. Each icon getter answers an ImageVector; the shown
// content description comes from the Icon call.
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package com.google.android.gms.internal.measurement

import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import androidx.sqlite.execSQL

class x4_2 private constructor() {
    companion object {
        @JvmField var c: i2.f_2? = null
        @JvmStatic fun q(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun v(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun t(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun p(): i2.f_2 = i2.f_2("Icon")

        /** Room: execSQL(connection, sql) */
        @JvmStatic fun i(connection: androidx.sqlite.SQLiteConnection, sql: String) = connection.execSQL(sql)

        /** SavedState: the view tree's SavedStateRegistryOwner (n gets it, E sets it). */
        @JvmStatic fun n(view: android.view.View) = view.findViewTreeSavedStateRegistryOwner()
        @JvmStatic fun E(view: android.view.View, owner: androidx.savedstate.SavedStateRegistryOwner?) =
            view.setViewTreeSavedStateRegistryOwner(owner)
    }
}
