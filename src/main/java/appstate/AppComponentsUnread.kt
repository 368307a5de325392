package appstate

import app.adapter.TaggedWrapper

/**
 * AppComponents' TaggedWrapper field, which nothing read, as the first commit had it (its init's
 * write of the tabs provider stands in AppComponents, on the app's tab manager). Stays out of the
 * build until the types it names exist.
 */
class AppComponentsUnread(
    val tabsState: TabsState,
    val taggedWrapper: TaggedWrapper
) {}
