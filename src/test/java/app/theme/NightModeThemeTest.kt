/*
 * Opens LifeAccountAuthActivity while the stored night-mode flag is set. It checks that a
 * YdTextView colored by the theme's textColorPrimary shows the night color, then the day color,
 * then night again as the flag is flipped. After each flip the main looper is idled, so any
 * re-theming posted there runs before the color is read.
 */
package app.theme

import android.graphics.Color
import android.os.Looper
import app.prefs.NightModeConfig
import app.prefs.NightModePreferences
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.ui.auth.LifeAccountAuthActivity
import com.wellatro.nightmode.widget.YdTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A real BaseActivity screen (no @Config: the manifest's Application) themed by the stored flag. */
@RunWith(RobolectricTestRunner::class)
class NightModeThemeTest {
    /**
     * Compared with currentTextColor as packed ARGB ints.
     */
    private val day = Color.parseColor("#333333")   // subway_theme_day textColorPrimary
    private val night = Color.parseColor("#F6F6F6") // subway_theme_night textColorPrimary

    @Test
    fun aScreensYdWidgetsFollowTheStoredFlagAndASwitch() {
        // The manager gets a context and the flag is stored before the screen is built, so the
        // screen starts in night mode.
        NightModeManager.setContext(RuntimeEnvironment.getApplication())
        NightModePreferences.getInstance().setNightMode(true)

        val controller = Robolectric.buildActivity(LifeAccountAuthActivity::class.java).setup()
        val screen = controller.get()
        // its layout: android:textColor="?android:attr/textColorPrimary"
        val title = screen.findViewById<YdTextView>(R.id.tv_provide_services)!!
        assertEquals(night, title.currentTextColor)

        // Writing the flag must also update NightModeConfig, which the next assertion reads.
        NightModePreferences.getInstance().setNightMode(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, NightModeConfig.getInstance().isNightMode)
        assertEquals(day, title.currentTextColor)

        NightModePreferences.getInstance().setNightMode(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(night, title.currentTextColor)
        controller.pause().stop().destroy()  // the page stack is app-wide: leave no screen on it
    }
}
