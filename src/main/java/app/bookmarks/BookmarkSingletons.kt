@file:JvmMultifileClass
@file:JvmName("BookmarkComposables")

package app.bookmarks

import app.ui2.ScreenLambda
import shared.StaticContentLambda

// The bookmarks composables' shared lambdas that nothing in the tree uses, moved here from
// BookmarkComposables.kt (same facade) so the bookmarks screens do not wait on their lambda
// groups (app.ui2.ScreenLambda kind 5, shared.StaticContentLambda kinds 9-11), which are nowhere
// in the tree.

val BOOKMARKS_FOLDER_LAMBDA = q1.b_2(ScreenLambda(5), false, 4382491)

val BOOKMARKS_DIVIDER_LAMBDA = q1.b_2(StaticContentLambda(9), false, -1862934177)

val BOOKMARKS_LIST_LAMBDA = q1.b_2(StaticContentLambda(10), false, -1284168032)

val BOOKMARKS_FOOTER_LAMBDA = q1.b_2(StaticContentLambda(11), false, -126635742)
