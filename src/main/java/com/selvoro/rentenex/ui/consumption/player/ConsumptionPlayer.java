/*
 * Combines Player2 and progress-event registration into a fragment-backed player: initialize it
 * with a Context, swap media by URL with success and error callbacks, register a completion
 * callback, and pause, play, refresh or destroy it.
 */
package com.selvoro.rentenex.ui.consumption.player;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.selvoro.rentenex.ui.consumption.components.progressbar.ProgressEventListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import player.Player2;

public interface ConsumptionPlayer extends Player2, ProgressEventListener {
    Fragment getFragment();

    void initialize(Context context);

    void refresh();

    void changeMedia(String mediaUrl, Function0<Unit> onMediaChanged, Function0<Unit> onError);

    void onComplete(Function0<Unit> onComplete);

    @Override
    void pause();

    @Override
    void play();

    @Override
    void destroy();
}
