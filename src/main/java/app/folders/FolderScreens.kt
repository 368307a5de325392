package app.folders

/**
 * The folder screens' composable lambdas the folder editor's name field uses: its label (the
 * "folder name" text), its placeholder (empty) and its leading icon (the edit icon). They are
 * built once, so every composition passes the same instances.
 */
object FolderScreens {
    @JvmField
    val label = q1.b_2(FolderNameLabel(), false, -1170640381)

    @JvmField
    val placeholder = q1.b_2(FolderNamePlaceholder(), false, -1367318944)

    @JvmField
    val leadingIcon = q1.b_2(FolderNameIcon(), false, 1120540735)
}
