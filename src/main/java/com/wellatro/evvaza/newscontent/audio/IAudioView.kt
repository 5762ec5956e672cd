/*
 * Declares what a player may call on its view: the player itself, the current text, and three
 * switches that enable controls.
 */
package com.wellatro.evvaza.newscontent.audio

/**
 * The view of an IAudioPlayer: it is handed the player when bound and told what plays now and
 * which of its buttons work.
 */
interface IAudioView {
    fun attachPlayer(player: IAudioPlayer)

    fun setContent(content: String)

    fun setPlayEnable(enable: Boolean)

    fun setPrevEnable(enable: Boolean)

    fun setNextEnable(enable: Boolean)
}
