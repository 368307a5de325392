package app.feedback

/**
 * The kind of a status line (ComposeDialogsKt.StatusMessage, shown by ComposeLambdaDispatch): by
 * ordinal, the negative color and error icon, the theme's plain color (the default), or the
 * positive color and add icon. Written from its callers.
 */
enum class StatusStyle { Negative, Neutral, Positive }
