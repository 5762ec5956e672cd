/*
 * Declares what a player offers: bindAudioView connects it to the view it reports to, and the
 * other methods control playback of the list.
 */
package com.wellatro.evvaza.newscontent.audio

/**
 * A playlist player an IAudioView drives: start at a percentage (negative resumes), seek, step
 * through the list, pause, stop and release.
 */
interface IAudioPlayer {
    fun start(progress: Int, user: Boolean)

    fun bindAudioView(view: IAudioView)

    fun seekTo(progress: Int)

    fun isPlaying(): Boolean

    fun next()

    fun pause()

    fun previous()

    fun release()

    fun stop()
}
