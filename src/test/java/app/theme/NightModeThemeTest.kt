package app.theme

import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import app.prefs.NightModeConfig
import app.prefs.NightModePreferences
import com.wellatro.nightmode.R
import com.wellatro.nightmode.base.NightAppCompatActivity
import com.wellatro.nightmode.widget.YdLinearLayout
import com.wellatro.nightmode.widget.YdTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NightModeThemeTest {

    /** A screen as BaseActivity builds one: day/night theme by the stored flag, Yd* views. */
    class ThemedActivity : NightAppCompatActivity() {
        lateinit var title: YdTextView
        var switchedTo: Boolean? = null

        override fun getCurrentTheme(isNightMode: Boolean) =
            if (isNightMode) R.style.subway_theme_night else R.style.subway_theme_day

        override fun updateCover(isNightMode: Boolean) {}

        override fun onNightModeChanged(isNightMode: Boolean) {
            switchedTo = isNightMode
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // as a layout writes it: android:textColor="?android:attr/textColorPrimary"
            val attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textColor, "?android:attr/textColorPrimary")
                .build()
            title = YdTextView(this, attrs)
            setContentView(YdLinearLayout(this).apply { addView(title) })
        }
    }

    private val day = Color.parseColor("#333333")   // subway_theme_day textColorPrimary
    private val night = Color.parseColor("#F6F6F6") // subway_theme_night textColorPrimary

    @Test
    fun ydWidgetsFollowTheStoredFlagAndASwitch() {
        NightModeManager.setContext(RuntimeEnvironment.getApplication())
        NightModePreferences.getInstance().setNightMode(true)

        val screen = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        assertEquals(night, screen.title.currentTextColor)

        NightModePreferences.getInstance().setNightMode(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, NightModeConfig.getInstance().isNightMode)
        assertEquals(false, screen.switchedTo)
        assertEquals(day, screen.title.currentTextColor)

        NightModePreferences.getInstance().setNightMode(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(night, screen.title.currentTextColor)
    }
}
