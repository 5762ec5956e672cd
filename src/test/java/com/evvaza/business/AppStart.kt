/*
 * Boots the application the way a launcher would and captures what ends up on screen. The one test
 * resolves the launch intent and builds that activity through setup, so it is created, started and
 * resumed. It then drains the main looper so posted work and dialogs appear, and walks every
 * window the window manager holds, lowest type first. Each visible window adds an indented view
 * tree to a text report and is painted onto one bitmap sized to the activity's decor view, dimmed
 * first if it asks. Both outputs go under target/appstart and are echoed to the console.
 */
package com.evvaza.business

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.ImageView
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as Android does and shows what it shows: Robolectric creates the application the
 * manifest names (no @Config(application)), then the activity of the manifest's MAIN/LAUNCHER
 * intent filter is created, started and resumed. Every window then on screen (the activity's and
 * any dialog over it) is written as text to the console and target/appstart/screen.txt, and drawn
 * into target/appstart/screen.png. Not part of `mvn test` (its name has no Test); README says how
 * to run it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        // This is the instance Robolectric built from the manifest, so the application's own
        // startup code has already run by this point.
        val app = RuntimeEnvironment.getApplication()
        // getLaunchIntentForPackage returns null when no activity declares MAIN/LAUNCHER. The
        // elvis turns that into a failed test with a readable message instead of a null pointer
        // later on.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        // The component is only a class name, so it is loaded by reflection. asSubclass throws
        // ClassCastException if the launcher entry names something that is not an Activity, which
        // buildActivity needs.
        val activityClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        // Idling runs the messages already posted during create and resume, such as a dialog shown
        // through a post. Without it those windows would not yet be registered and would be left
        // out of the dump.
        shadowOf(Looper.getMainLooper()).idle()

        val text = StringBuilder("${app.javaClass.name} started ${activity.javaClass.name}\n")
        // The bitmap takes its size from the decor view, so layout must already have run. A width
        // or height of zero would make createBitmap throw.
        val screen = Bitmap.createBitmap(activity.window.decorView.width, activity.window.decorView.height,
            Bitmap.Config.ARGB_8888)
        val canvas = Canvas(screen)
        for ((root, params) in windows()) {
            // A hidden window is neither dumped nor drawn.
            if (root.visibility != View.VISIBLE) continue
            // TYPE_BASE_APPLICATION marks the activity's own window. Any other type, such as a
            // dialog, is labelled as lying over it.
            val base = params.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION
            text.append("\n== ${if (base) "activity window" else "window over it"} (${root.width}x${root.height})\n")
            // Starting from android.R.id.content leaves the decor's own containers out of the
            // text. A window without that id, such as a bare popup view, is dumped from its root
            // instead.
            dump(root.findViewById(android.R.id.content) ?: root, 0, text)
            if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                // The dim is painted over everything drawn so far and before this window itself. A
                // dimAmount of 0.6 gives black at alpha 153.
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val frame = Rect()
            // Places a box of the root's size inside the screen by the window's gravity and x/y
            // offsets. For example, a 300x200 root with CENTER on a 720x1280 bitmap lands at left
            // 210, top 540.
            Gravity.apply(params.gravity, root.width, root.height, Rect(0, 0, screen.width, screen.height),
                params.x, params.y, frame)
            // save and restore bracket the translation, so the next window is placed from the
            // origin again.
            canvas.save()
            canvas.translate(frame.left.toFloat(), frame.top.toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        // The path is relative to the directory the test runs in. mkdirs does nothing if the
        // folder already exists.
        val out = File("target/appstart").apply { mkdirs() }
        File(out, "screen.txt").writeText(text.toString())
        // PNG is lossless, so the quality argument does not change the output. use closes the
        // stream after compress.
        File(out, "screen.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println(text)
        println("written: ${File(out, "screen.txt").absolutePath}, ${File(out, "screen.png").absolutePath}")
    }

    /** The windows the window manager holds, bottom first (by window type, as Android stacks them). */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<Pair<View, WindowManager.LayoutParams>> {
        // WindowManagerGlobal is the process-wide registry that every added window goes through,
        // dialogs included.
        val global = WindowManagerGlobal.getInstance()
        // mViews and mParams are private parallel lists that hold one entry per window at the same
        // index. They are read by reflection.
        fun field(name: String) = WindowManagerGlobal::class.java.getDeclaredField(name)
            .apply { isAccessible = true }.get(global) as List<Any>
        // zip pairs each root with its params by index. sortedBy is stable, so windows of equal
        // type keep the order in which they were added.
        return (field("mViews") as List<View>).zip(field("mParams") as List<WindowManager.LayoutParams>)
            .sortedBy { it.second.type }
    }

    /** One line for each shown view: its class, id, text and size; children indented. */
    private fun dump(view: View, depth: Int, out: StringBuilder) {
        // An invisible or gone view drops its whole subtree from the text.
        if (view.visibility != View.VISIBLE) return
        out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (view.id != View.NO_ID) {
            // getResourceEntryName throws for an id that no resource entry backs, such as a
            // generated one. runCatching then just leaves out the #name instead of failing the
            // run.
            runCatching { view.resources.getResourceEntryName(view.id) }.onSuccess { out.append(" #").append(it) }
        }
        if (view is TextView) {
            // Text wins over hint: the hint is printed only when the field is empty.
            if (view.text.isNotEmpty()) out.append(" \"").append(view.text).append('"')
            else if (!view.hint.isNullOrEmpty()) out.append(" hint \"").append(view.hint).append('"')
        }
        if (view is ImageView && view.drawable != null) out.append(" image ").append(view.drawable.javaClass.simpleName)
        view.contentDescription?.let { out.append(" [").append(it).append(']') }
        // Sizes are in pixels after layout, so a view that was never laid out prints 0x0.
        out.append("  ").append(view.width).append('x').append(view.height).append('\n')
        // The recursion is depth-first in child index order, so siblings appear in the order their
        // parent draws them.
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, out)
    }
}
