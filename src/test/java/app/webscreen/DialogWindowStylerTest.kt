package app.webscreen

import android.app.Activity
import android.app.Application
import android.view.WindowManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A dialog's window as its effect styles it: the dim its variant picks, and panning for the keyboard. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogWindowStylerTest {
    @Test
    fun variantPicksTheDimAndOthersKeepIt() {
        val window = Robolectric.buildActivity(Activity::class.java).setup().get().window
        DialogWindowStyler(window, null, 1).invokeSuspend(Unit)
        assertEquals(0.9f, window.attributes.dimAmount, 0f)
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN, window.attributes.softInputMode)

        DialogWindowStyler(window, null, 2).invokeSuspend(Unit)
        assertEquals(0.9f, window.attributes.dimAmount, 0f)
    }
}
