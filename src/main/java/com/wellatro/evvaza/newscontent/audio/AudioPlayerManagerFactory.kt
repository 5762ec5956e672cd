/*
 * Function object that builds a new AudioPlayerManager on every invoke call.
 */
package com.wellatro.evvaza.newscontent.audio

object AudioPlayerManagerFactory : () -> AudioPlayerManager {
    override fun invoke(): AudioPlayerManager {
        return AudioPlayerManager()
    }
}
