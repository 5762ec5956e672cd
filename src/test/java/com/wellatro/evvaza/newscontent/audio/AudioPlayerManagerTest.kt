/*
 * Drives AudioPlayerManagerFactory through a two-track playlist on Robolectric's shadow
 * MediaPlayer and records what the player tells its bound view. Both tracks are registered with
 * the shadow so that preparing them succeeds. The test then prepares, starts, steps to the next
 * track and releases, checking the play state and the view's calls along the way.
 */
package com.wellatro.evvaza.newscontent.audio

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AudioPlayerManagerTest {
    /**
     * Records every view callback as a string, so the order of updates can be checked in one
     * assertion.
     */
    private class View : IAudioView {
        val heard = mutableListOf<String>()
        override fun attachPlayer(player: IAudioPlayer) { heard += "attached" }
        override fun setContent(content: String) { heard += content }
        override fun setPlayEnable(enable: Boolean) { heard += "play $enable" }
        override fun setPrevEnable(enable: Boolean) { heard += "prev $enable" }
        override fun setNextEnable(enable: Boolean) { heard += "next $enable" }
    }

    @Test
    fun thePlaylistPreparesPlaysAndStepsToTheNextTrack() {
        val tracks = listOf("http://audio.example/1.mp3", "http://audio.example/2.mp3")
        // MediaInfo(60_000, 0) gives each source a 60 s duration and no preparation delay, so
        // preparing completes as soon as the looper is idled.
        tracks.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it), MediaInfo(60_000, 0)) }
        val player = AudioPlayerManagerFactory()
        val view = View()
        player.bindAudioView(view)
        player.setAudioList(tracks)

        val prepared = mutableListOf<Pair<Boolean, Long>>()
        // The callback gets a success flag and the duration in milliseconds.
        player.prepareAsync { ok, duration -> prepared += ok to duration }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true to 60_000L), prepared)

        // The true passed here is what turns on the auto play that next() relies on below.
        player.start(50, true)
        assertTrue(player.isPlaying())

        // Auto play is on: the next track is prepared and started.
        player.next()
        shadowOf(Looper.getMainLooper()).idle()
        // Moving to the second and last track disables next, shows its label and enables play, in
        // that order after the attach.
        assertEquals(listOf("attached", "next false", "第2首", "play true"), view.heard)
        assertTrue(player.isPlaying())
        player.release()
        // After release the player reports that it is not playing.
        assertFalse(player.isPlaying())
    }
}
