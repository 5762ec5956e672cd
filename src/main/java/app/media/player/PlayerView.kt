package app.media.player

/**
 * 播放器view
 */
interface PlayerView {

    /**
     * 设置播放器
     */
    fun attachPlayer(player: MediaPlayer2)

    /**
     * 设置播放内容
     */
    fun setContent(content: String)

    /**
     * 设置播放状态
     */
    fun setPlaying(playing: Boolean)

    /**
     * 设置播放按钮可用状态
     */
    fun setPlayEnable(enable: Boolean)

    /**
     * 设置上一首按钮可用状态
     */
    fun setPrevEnable(enable: Boolean)

    /**
     * 设置下一首按钮可用状态
     */
    fun setNextEnable(enable: Boolean)
}
