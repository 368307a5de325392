package prefvalues

import prefs.Pref
import prefs.PrefStore

/** A stored Long setting. */
class LongPreference(store: PrefStore, key: String, default: Long) :
    Pref<Long>(store, key, default, { p, k -> p.getLong(k, default) }, { e, k, v -> e.putLong(k, v) })
