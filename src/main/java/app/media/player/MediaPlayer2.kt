/*
 * Playback control contract paired with PlayerView; by default, start uses position -1 and begins
 * playing at once.
 */
package app.media.player

interface MediaPlayer2 {
    fun start(position: Int = -1, playWhenReady: Boolean = true)
    fun pause()
    fun stop()
    fun release()
    fun next()
    fun previous()
    fun attachView(view: PlayerView)
    fun isPlaying(): Boolean
    fun seekTo(position: Int)
}
