// Stand-in for NPAW Youbora lib6 (not served by any registry): the adapter base. It keeps the plugin it is
// attached to and the view's flags, moves the flags on the start/join/pause/resume/seek/buffer/stop events
// and hands each event that applies, with its params, to the plugin. The getters are what a player
// adapter overrides to describe the playback; here they know nothing.
package com.npaw.youbora.lib6.adapter;

import com.npaw.youbora.lib6.plugin.Plugin;
import java.util.HashMap;
import java.util.Map;

public class BaseAdapter {
    private Plugin plugin;
    private final PlaybackFlags flags = new PlaybackFlags();
    private long joinFrom;
    private long seekFrom;
    private long bufferFrom;

    public Plugin getPlugin() {
        return plugin;
    }

    public void setPlugin(Plugin plugin) {
        this.plugin = plugin;
    }

    public PlaybackFlags getFlags() {
        return flags;
    }

    /** Hooks a player adapter fills to listen to its player. */
    public void registerListeners() {
    }

    public void unregisterListeners() {
    }

    public void fireStart() {
        fireStart(new HashMap<>());
    }

    public void fireStart(Map<String, String> params) {
        if (flags.started) return;
        flags.started = true;
        joinFrom = now();
        send("start", params);
    }

    public void fireJoin() {
        fireJoin(new HashMap<>());
    }

    public void fireJoin(Map<String, String> params) {
        if (!flags.started || flags.joined) return;
        flags.joined = true;
        params = new HashMap<>(params);
        params.put("joinDuration", String.valueOf(now() - joinFrom));
        send("join", params);
    }

    public void firePause() {
        firePause(new HashMap<>());
    }

    public void firePause(Map<String, String> params) {
        if (!flags.joined || flags.paused) return;
        flags.paused = true;
        send("pause", params);
    }

    public void fireResume() {
        fireResume(new HashMap<>());
    }

    public void fireResume(Map<String, String> params) {
        if (!flags.joined || !flags.paused) return;
        flags.paused = false;
        send("resume", params);
    }

    public void fireSeekBegin() {
        if (!flags.joined || flags.seeking) return;
        flags.seeking = true;
        seekFrom = now();
    }

    public void fireSeekEnd() {
        fireSeekEnd(new HashMap<>());
    }

    public void fireSeekEnd(Map<String, String> params) {
        if (!flags.seeking) return;
        flags.seeking = false;
        params = new HashMap<>(params);
        params.put("seekDuration", String.valueOf(now() - seekFrom));
        send("seek", params);
    }

    public void fireBufferBegin() {
        fireBufferBegin(false, new HashMap<>());
    }

    /** A buffer that a seek causes counts as part of the seek. */
    public void fireBufferBegin(boolean isSeek, Map<String, String> params) {
        if (!flags.joined || flags.buffering || flags.seeking) return;
        if (isSeek) {
            fireSeekBegin();
            return;
        }
        flags.buffering = true;
        bufferFrom = now();
    }

    public void fireBufferEnd() {
        fireBufferEnd(new HashMap<>());
    }

    public void fireBufferEnd(Map<String, String> params) {
        if (!flags.buffering) return;
        flags.buffering = false;
        params = new HashMap<>(params);
        params.put("bufferDuration", String.valueOf(now() - bufferFrom));
        send("bufferUnderrun", params);
    }

    public void fireStop() {
        fireStop(new HashMap<>());
    }

    public void fireStop(Map<String, String> params) {
        if (!flags.started) return;
        flags.reset();
        send("stop", params);
    }

    public void fireError(Map<String, String> params) {
        send("error", params);
    }

    public void fireError(String code, String message) {
        fireError(code, message, null, null);
    }

    public void fireError(String code, String message, String metadata, Exception exception) {
        Map<String, String> params = new HashMap<>();
        if (code != null) params.put("errorCode", code);
        if (message != null) params.put("msg", message);
        else if (exception != null) params.put("msg", String.valueOf(exception.getMessage()));
        if (metadata != null) params.put("errorMetadata", metadata);
        fireError(params);
    }

    public void fireEvent(String eventName, Map<String, ?> dimensions) {
        fireEvent(eventName, dimensions, new HashMap<>(), new HashMap<>());
    }

    public void fireEvent(String eventName, Map<String, ?> dimensions, Map<String, Double> values, Map<String, ?> topLevelDimensions) {
        Map<String, String> params = new HashMap<>();
        params.put("name", eventName);
        params.put("dimensions", String.valueOf(dimensions));
        params.put("values", String.valueOf(values));
        params.put("topLevelDimensions", String.valueOf(topLevelDimensions));
        send("event", params);
    }

    /**
     * Hands the event straight to the attached plugin and drops it while none is attached, whereas
     * the library's adapter notifies the event listeners added to it, through which its plugin
     * reports the view to the analytics service.
     */
    private void send(String event, Map<String, String> params) {
        if (plugin != null) plugin.onAdapterEvent(this, event, params);
    }

    private static long now() {
        return System.nanoTime() / 1_000_000;
    }

    public String getAudioCodec() {
        return null;
    }

    public Long getBitrate() {
        return null;
    }

    public Integer getDroppedFrames() {
        return null;
    }

    public Double getDuration() {
        return null;
    }

    public Double getFramesPerSecond() {
        return null;
    }

    public Boolean getIsLive() {
        return null;
    }

    public Double getLatency() {
        return null;
    }

    public String getPlayerName() {
        return null;
    }

    public String getPlayerVersion() {
        return null;
    }

    public Double getPlayhead() {
        return null;
    }

    /** Without a player's own rate: stopped while paused, else normal speed. */
    public Double getPlayrate() {
        return flags.paused ? 0.0 : 1.0;
    }

    public String getRendition() {
        return null;
    }

    public String getResource() {
        return null;
    }

    public Long getThroughput() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public Long getTotalBytes() {
        return null;
    }

    public String getUrlToParse() {
        return null;
    }

    public String getVersion() {
        return null;
    }

    public String getVideoCodec() {
        return null;
    }
}
