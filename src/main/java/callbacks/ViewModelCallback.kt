package callbacks

import app.main.ZeusAppViewModel

/**
 * A no-argument callback over the view model whose body is chosen by kind (R8 merged several into
 * this class). Kind 5: whether the cookie-notice blocker is on (the tabs' NoticePlugin asks it).
 */
class ViewModelCallback(val viewModel: ZeusAppViewModel, val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            5 -> viewModel.rawAppPrefs.cookieBannerBlocker.value
            else -> throw IllegalArgumentException("ViewModelCallback kind $kind")
        }
}
