/*
 * Receives either a loaded RailVO or an error Throwable.
 */
package com.selvoro.shortsvideos.plugplay.presentation.viewmodel;

import com.selvoro.rentenex.ui.rail.RailVO;

public interface PlugPlayViewModelListener {
    void onError(Throwable ex);
    void onRailLoaded(RailVO railVO);
}
