package com.selvoro.core.listeners

import android.view.MotionEvent
import android.view.View

/**
 * Interface para receber callbacks de eventos de clique em uma view.
 * Ao contrário do [android.view.View.OnClickListener], esta interface fornece ao callback
 * o [MotionEvent] completo, permitindo acessar detalhes como coordenadas do toque, pressure, etc.
 */
interface CustomClickListener {
    /**
     * In GesturesDetector, event is the ACTION_UP that completed the tap.
     */
    fun onClickEvent(view: View, event: MotionEvent)
}
