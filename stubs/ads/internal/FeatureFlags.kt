// Stand-in under R8's merged name com.google.android.gms.internal.ads.m3_2: the crash
// reporter's feature flags (collect reports, collect ANRs, collect build ids) that the settings
// carry. Only the constructor is called.
package com.google.android.gms.internal.ads

class m3_2(
    @JvmField val collectReports: Boolean,
    @JvmField val collectAnrs: Boolean,
    @JvmField val collectBuildIds: Boolean,
)
