/*
 * Proxies a single attached playback service and its device. Control calls such as play, pause,
 * seek, volume, language and castMedia are forwarded to the service. Service callbacks are fanned
 * out to separate playback, volume and language listener lists. attach must run first: until a
 * service is stored, every forwarded call is a null-safe no-op. The locally tracked media changes
 * only when the service reports a new content id while PLAYING or PAUSED. It is cleared on IDLE,
 * stop, end of playback or release, and every change is broadcast through onMediaChanged. When the
 * timer fires, listeners that report themselves active are sent the current media and playback
 * info again. release undoes attach.
 */
package app.cast

import tn.CastDevice2
import tn.DeviceService2
import tn.PlaybackListener as PlaybackServiceListener
import mn.Language
import mn.LanguageSettings
import mn.MediaInfo2
import app.device.VolumeInfo
import logging.Logger
import app.util2.TimeoutScheduler
import app.util3.ListenerList
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo

/**
 * This class is a proxy to [DeviceService2.PlaybackService] and echoes all its updates
 *
 * IMPORTANTE!
 * Para determinar que o video foi alterado, a condição deve ser baseado no id do conteúdo e não nas demais propriedades suscetíveis de mudanças.
 * Essa validação é feita no momento que uma mensagem [onUpdatedPlaybackInfo2] é recebida.
 */
@Suppress("UNUSED_PARAMETER")
class DevicePlayback(
        private val playbackInfoTimer: TimeoutScheduler = TimeoutScheduler.CountdownTimer(
                1000
        )
) : PlaybackServiceListener, TimeoutScheduler.TimeoutListener {

    // region Devices
    private var service: DeviceService2.PlaybackService? = null
    /**
     * Set by attach and cleared by release.
     */
    private var device: CastDevice2? = null

    fun getDevice() = device

    // endregion

    // region Info
    private var playbackInfo: PlaybackInfo? = null
    /**
     * Queries the service live instead of returning the cached field. It returns null before
     * attach.
     */
    fun getPlaybackInfo() = service?.getPlaybackInfo()

    /**
     * The cached info from before the most recent update. onEndPlayingMedia2 hands this snapshot
     * to onPlaybackFinished.
     */
    private var previousInfo: PlaybackInfo? = null

    /**
     * The media this object believes is current. It is compared by id against the service's media
     * on each playback update.
     */
    private var media: MediaInfo2? = null

    fun getMedia() = media

    /**
     * Notifies listeners on every call, even when the value is null or has not changed.
     */
    private fun updateMedia(media: MediaInfo2?) {
        this.media = media
        playbackListeners.getAll().mapNotNull { it.get() }.forEach {
            it.onMediaChanged(media, this)
        }
    }

    /**
     * These listeners receive only the mute flag from volume updates.
     */
    private val volumeListeners: ListenerList<VolumeListener> =
            ListenerList()
    fun getVolumeInfo() = service?.getVolumeInfo()

    /**
     * Notified only by selectLanguage and changeLanguage. onReceiveLanguage just logs.
     */
    private val languageListeners: ListenerList<LanguageListener> =
            ListenerList()

    fun getLanguage() = service?.getLanguage()

    // endregion

    // region Controls

    private fun log(message: String) {
        Logger.instance.getLogger().log(TAG, message)
    }

    fun setMute(mute: Boolean) {
        log("setMute($mute)")
        service?.setMute(mute)
    }

    fun setVolume(value: Float) {
        log("setVolume($value)")
        service?.setVolume(value)
    }

    fun stop() {
        log("stop()")
        // Media is cleared and announced before the service is told to stop, so listeners see null
        // media even when no service is attached.
        updateMedia(null)
        service?.stop()
    }

    // endregion

    // region Listeners
    private val playbackListeners: ListenerList<PlaybackListener> =
            ListenerList()

    interface VolumeListener {
        fun onMuteChanged(mute: Boolean)
    }

    interface LanguageListener {
        fun onLanguageChanged(language: LanguageSettings)
    }

    interface PlaybackListener {
        fun onMediaChanged(
                media: MediaInfo2?,
                playback: DevicePlayback
        )

        /**
         * Decides whether this listener receives the re-sent media and info when the timer fires.
         */
        fun isActive(): Boolean

        fun onPlaybackInfoChanged(
                playbackInfo: PlaybackInfo,
                devicePlayback: DevicePlayback
        )

        /**
         * The info is nullable because the snapshot passed in is null until at least two updates
         * have arrived.
         */
        fun onPlaybackFinished(playbackInfo: PlaybackInfo?, devicePlayback: DevicePlayback)
    }

    // endregion

    // region API 2

    override fun onReceiveLanguage(languageSettings: LanguageSettings) {
        Logger.instance.getLogger().log(
                "DevicePlayback.onReceiveLanguage",
                "LanguageSettings: $languageSettings"
        )
    }

    /**
     * The argument is used only for logging and the IDLE check. Media and info are read back from
     * the service instead.
     */
    override fun onUpdatedPlaybackInfo2(playbackInfo: PlaybackInfo?) {
        log("onUpdatedPlaybackInfo($playbackInfo)")
        val media = service?.getMedia()
        // Shifting the cached info before overwriting it keeps the previous snapshot for
        // onPlaybackFinished.
        this.previousInfo = this.playbackInfo

        this.playbackInfo = service?.getPlaybackInfo()
        // Atualiza os dados da mídia
        if (this.media?.id != media?.id) {
            // Somente atualiza toda as informações caso realmente esteja tocando
            if (this.playbackInfo?.state == PlaybackInfo.State.PLAYING) {
                // For example, with tracked id "a" and the service reporting id "b": in PLAYING or
                // PAUSED the media becomes "b". In any other state it stays "a", but listeners
                // still get the new info below.
                updateMedia(media)
            } else if (this.playbackInfo?.state == PlaybackInfo.State.PAUSED) {
                // Somente atualizar os dados
                updateMedia(media)
            }
        }

        // Listeners get the fetched info only when it is non-null, whether or not the media
        // changed.
        this.playbackInfo?.let { playbackInfo ->
            playbackListeners.getAll().mapNotNull { it.get() }.forEach {
                it.onPlaybackInfoChanged(playbackInfo, this)
            }
        }
        // This checks the argument's state, not the info just fetched from the service, and it
        // runs after the listeners were notified.
        if (playbackInfo?.state == PlaybackInfo.State.IDLE) {
            updateMedia(null)
        }
    }

    /**
     * Calls get() once to filter and again to collect, so a listener whose get() turns null in
     * between is dropped.
     */
    override fun onTimeout(scheduler: TimeoutScheduler, id: String) {
        val activeListeners = playbackListeners.getAll()
                .filter {
                    it.get()?.isActive() == true
                }.mapNotNull {
                    it.get()
                }
        // Nothing is fetched when no listener is active.
        if (activeListeners.isEmpty())
            return

        val playbackInfo = getPlaybackInfo()
        val media = this.media

        // Aciona o listener para informar que informação é válida
        activeListeners.forEach {
            // Media is sent even when it is null. Playback info is sent only when the service
            // returns some.
            it.onMediaChanged(media, this)
            playbackInfo?.let { playbackInfo ->
                it.onPlaybackInfoChanged(playbackInfo, this)
            }
        }
    }

    /**
     * Only isMuted from the volume info reaches the listeners.
     */
    override fun onUpdatedVolumeInfo2(volumeInfo: VolumeInfo) {
        log("onUpdatedVolumeInfo($volumeInfo)")
        volumeListeners.getAll().mapNotNull { it.get() }.forEach {
            it.onMuteChanged(volumeInfo.isMuted)
        }
    }

    /**
     * stop clears the media first, so listeners see null media before onPlaybackFinished. That
     * call receives the snapshot taken before the last update.
     */
    override fun onEndPlayingMedia2(service: DeviceService2.PlaybackService) {
        log("onEndPlayingMedia($service)")
        stop()
        playbackListeners.getAll()
                .mapNotNull { it.get() }
                .forEach {
                    it.onPlaybackFinished(previousInfo, this)
                }
    }

    // endregion

    // region Controls

    fun addLanguageListener(languageListener: LanguageListener) {
        log("addLanguageListener($languageListener)")
        languageListeners.add(languageListener)
    }

    fun addPlaybackListener(listener: PlaybackListener) {
        log("addPlaybackListener($listener)")
        playbackListeners.add(listener)
    }

    fun addVolumeListener(devicePlaybackListener: VolumeListener) {
        log("addVolumeListener($devicePlaybackListener)")
        volumeListeners.add(devicePlaybackListener)
    }

    fun applySeconds(seconds: Int) {
        log("applySeconds($seconds)")
        service?.applySeconds(seconds)
    }

    /**
     * The local media is set right after forwarding, without waiting for the service. Later
     * updates compare against this id.
     */
    fun castMedia(media: MediaInfo2) {
        log("castMedia($media)")
        service?.castMedia(media)
        updateMedia(media)
    }

    fun pause() {
        log("pause()")
        service?.pause()
    }

    fun play() {
        log("play()")
        service?.play()
    }

    /**
     * The timer is cancelled and the service listener detached before listeners are told the media
     * is null. After this, every control call does nothing.
     */
    fun release() {
        playbackInfoTimer.cancel()
        service?.setListener(null)
        service = null
        device = null
        updateMedia(null)
    }

    fun removePlaybackListener(playbackListener: PlaybackListener) {
        log("removePlaybackListener($playbackListener)")
        playbackListeners.remove(playbackListener)
    }

    fun removeVolumeListener(l: VolumeListener) {
        log("removeVolumeListener($l)")
        volumeListeners.remove(l)
    }

    fun requestMuteState() {
        log("requestMuteState()")
        service?.requestMuteState()
    }

    fun seek(value: Float) {
        log("seek($value)")
        service?.seek(value)
    }

    // endregion

    init {
        // Registered once at construction, so the timer started in attach calls onTimeout.
        playbackInfoTimer.setListener(this)
    }

    fun attach(device: CastDevice2, service: DeviceService2.PlaybackService) {
        log("castMedia($device, $service)")

        // The timer starts before the device and service are stored.
        playbackInfoTimer.start("update_playback_info_timer", 1000)

        this.device = device
        this.service = service
        service.setListener(this)
    }
    /**
     * After forwarding the choice, the language is read back from the service. Listeners are
     * notified only when that read is non-null.
     */
    fun selectLanguage(language: Language) {
        service?.selectLanguage(language)
        getLanguage()?.let {
            languageListeners.getAll().mapNotNull { it.get() }
                    .forEach { listener ->
                        listener.onLanguageChanged(it)
                    }
        }
    }

    /**
     * Works the same way as selectLanguage, but forwards a nullable language to changeLanguage.
     */
    fun changeLanguage(newLanguage: Language?) {
        service?.changeLanguage(newLanguage)
        getLanguage()?.let {
            languageListeners.getAll().mapNotNull { it.get() }
                    .forEach { listener ->
                        listener.onLanguageChanged(it)
                    }
        }
    }

    companion object {
        /**
         * Used as the log tag by log().
         */
        private val TAG: String = DevicePlayback::class.java.simpleName
    }
}
