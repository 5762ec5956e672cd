/*
 * A lazily created singleton wraps one Android MediaPlayer around a list of audio URLs and a
 * current index, and it keeps a weakly held IAudioView updated with the track label and the
 * previous, next and play button states. prepareAsync loads a source and registers the four
 * listeners, and the prepared listener then reports the duration back to whoever asked. next and
 * previous reset the player, move the index and prepare again, and they start playback when a
 * user-initiated start has turned on auto play. setAudioList must fill the list before
 * prepareAsync is called without a URL.
 */
package com.wellatro.evvaza.newscontent.audio

import android.media.MediaPlayer
import java.lang.ref.WeakReference

/**
 * 音频播放使用类
 *
 */
class AudioPlayerManager internal constructor() : IAudioPlayer {

    companion object {
        const val STATE_IDLE = 0x00

        const val STATE_PREPARING = 0x01

        const val STATE_PAUSED = 0x02

        /**
         * 单例
         */
        val instance: AudioPlayerManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AudioPlayerManager() }
    }

    /**
     * 是否自动播放
     */
    private var isAutoPlay = false

    /**
     * 是否单曲循环播放
     */
    private var singleLoop = false

    /**
     * 准备完成回调
     */
    private var prepareCallback: (() -> Unit)? = null

    /**
     * 准备状态回调
     */
    private var prepareResult: ((Boolean, Long) -> Unit)? = null

    /**
     * 错误回调
     */
    private var errorCallback: (() -> Unit)? = null

    /**
     * 缓存回调
     */
    private var bufferCallback: ((Int) -> Unit)? = null

    /**
     * 播放结束回调
     */
    private var completeCallback: (() -> Unit)? = null

    /**
     * 当前播放器
     */
    private var audioPlayer: MediaPlayer? = null

    /**
     * 音频播放视图
     */
    private var audioView: WeakReference<IAudioView>? = null

    /**
     * 当前索引
     */
    private var currentIndex = 0

    /**
     * 播放器长度
     */
    private var duration = 0

    /**
     * 播放列表
     */
    private val audioList = mutableListOf<String>()

    /**
     * 暂停恢复状态
     */
    private var status = STATE_PAUSED

    /**
     * progress is a percentage, and a negative value resumes from the current position; for
     * example, a duration of 200000 ms with progress 25 gives 200000*25/100+0.5 = 50000.5, which
     * becomes 50000 ms.
     */
    override fun start(progress: Int, user: Boolean) {
        if (audioPlayer == null || audioPlayer?.duration == 0) {
            return
        }

        // Only user starts turn auto play on, and internal calls pass false, so after the first
        // user start every later track change or completion plays automatically.
        if (user) {
            isAutoPlay = true
        }

        if (progress >= 0) {
            // progress 为百分比，换算为毫秒位置
            val currentPro = (audioPlayer!!.duration.toFloat() * progress / 100 + 0.5f).toInt()
            audioPlayer?.seekTo(currentPro)
            audioPlayer?.start()
        } else {
            audioPlayer?.start()
        }
    }

    override fun bindAudioView(view: IAudioView) {
        audioView = WeakReference(view)

        view.attachPlayer(this)
    }

    override fun seekTo(progress: Int) {
        val duration = audioPlayer?.duration ?: 0
        if (duration == 0) {
            return
        }
        // Uses the same percentage scale as start but truncates without rounding, so duration
        // 200000 ms with progress 33 seeks to 66000 ms.
        audioPlayer?.seekTo((progress * duration.toFloat() / 100).toInt())
    }

    override fun isPlaying(): Boolean = audioPlayer?.isPlaying == true

    override fun next() {
        if (audioPlayer?.isPlaying == true) {
            audioPlayer?.stop()
        }

        // MediaPlayer accepts setDataSource only in the idle state, so the player is reset before
        // prepareAsync loads the next URL.
        audioPlayer?.reset()

        currentIndex++

        if (currentIndex >= audioList.size) {
            currentIndex--
            updateNavButtons(currentIndex)
            return
        }

        updateNavButtons(currentIndex)

        // The label is 1-based, so index 2 shows track 3.
        audioView?.get()?.setContent("第" + (currentIndex + 1) + "首")

        prepareAsync {
            success, _ ->
            if (success) {
                audioView?.get()?.setPlayEnable(true)
                if (isAutoPlay) {
                    start(0, false)
                }
            }
        }
    }

    override fun pause() {
        audioPlayer?.pause()
    }

    override fun previous() {
        if (audioPlayer?.isPlaying == true) {
            audioPlayer?.stop()
        }

        audioPlayer?.reset()

        currentIndex--

        if (currentIndex < 0) {
            currentIndex = 0
            updateNavButtons(currentIndex)
            return
        }

        updateNavButtons(currentIndex)

        audioView?.get()?.setContent("第" + (currentIndex + 1) + "首")

        if (currentIndex == 0) {
            audioView?.get()?.setPrevEnable(false)
        }

        prepareAsync {
            success, _ ->
            if (success) {
                audioView?.get()?.setPlayEnable(true)
                if (isAutoPlay) {
                    start(0, false)
                }
            }
        }
    }

    /**
     * Once audioPlayer is null, the next prepareAsync builds a fresh MediaPlayer; completeCallback
     * and prepareResult stay set.
     */
    override fun release() {
        audioView?.clear()
        audioView = null
        prepareCallback = null
        errorCallback = null
        bufferCallback = null
        audioPlayer?.reset()
        audioPlayer?.release()
        audioPlayer = null
    }

    override fun stop() {
        audioPlayer?.stop()
    }

    /**
     * 准备播放
     * @param url 播放链接
     * @param result 准备结果
     */
    fun prepareAsync(url: String? = null, result: ((Boolean, Long) -> Unit)? = null) {
        var dataSource = url
        // 链接为空，选用播放列表的下标
        if (dataSource.isNullOrEmpty()) {
            dataSource = if (currentIndex >= audioList.size) {
                null
            } else {
                audioList[currentIndex]
            }
        }

        if (dataSource.isNullOrEmpty()) {
            result?.invoke(false, 0)
            return
        }
        // Each call replaces the stored result, so only the latest caller hears about success; a
        // failure after this point reaches only errorCallback.
        prepareResult = result

        if (audioPlayer == null) {
            audioPlayer = MediaPlayer()
        }

        audioPlayer?.run {
            setDataSource(dataSource)
            setOnPreparedListener(prepareListener)
            setOnErrorListener(errorListener)
            setOnBufferingUpdateListener(bufferListener)
            setOnCompletionListener(completeListener)
            prepareAsync()
        }
    }

    /**
     * index is not checked against the list, and an out-of-range value only surfaces when
     * prepareAsync reports false.
     */
    fun setAudioList(list: List<String>, index: Int = 0) {
        currentIndex = index
        audioList.clear()
        audioList.addAll(list)
    }

    /**
     * With 3 tracks, index 0 disables previous, index 1 enables both, and index 2 disables next;
     * the edges only disable one side and leave the other as it was, and with a single track both
     * are disabled.
     */
    private fun updateNavButtons(currentIndex: Int) {
        if (currentIndex == 0) {
            audioView?.get()?.setPrevEnable(false)
        }

        if (currentIndex >= audioList.size - 1) {
            audioView?.get()?.setNextEnable(false)
        }

        if (currentIndex > 0 && currentIndex < audioList.size - 1) {
            audioView?.get()?.setPrevEnable(true)
            audioView?.get()?.setNextEnable(true)
        }

    }

    fun setOnBufferListener(bufferUpdate: (Int) -> Unit) {
        this.bufferCallback = bufferUpdate
    }

    fun setOnCompleteListener(onComplete: () -> Unit) {
        this.completeCallback = onComplete
    }

    fun setOnErrorListener(onError: () -> Unit) {
        this.errorCallback = onError
    }

    fun setOnPrepareListener(onPrepare: () -> Unit) {
        this.prepareCallback = onPrepare
    }

    /**
     * Fires the plain prepare callback first, then the stored result with the duration in
     * milliseconds as a Long.
     */
    private val prepareListener = MediaPlayer.OnPreparedListener {
        mp ->
        prepareCallback?.invoke()
        prepareResult?.invoke(true, mp.duration.toLong())
    }

    private val errorListener = MediaPlayer.OnErrorListener {
        mediaPlayer, what, extra ->
        errorCallback?.invoke()
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        true
    }

    private val bufferListener = MediaPlayer.OnBufferingUpdateListener {
        mp, percent ->
        bufferCallback?.invoke(percent)
    }

    private val completeListener = MediaPlayer.OnCompletionListener {
        mp ->
        if (completeCallback != null) {
            completeCallback?.invoke()
        } else if (isAutoPlay) {
            next()
        }
    }

    fun restartAudio() {

    }

    fun pauseForVideo() {

    }

    /**
     * Holds a current and a resume state, starting as STATE_IDLE and STATE_PAUSED.
     */
    class AudioPauseStatus {
        var status = STATE_IDLE
        var resumeStatus = STATE_PAUSED
    }
}
