package prefs

import app.database.ScopedRepository

/** The per-site settings (viewport, ad-block whitelist), kept in the database through dao. */
class ViewPortState(val dao: ScopedRepository)
