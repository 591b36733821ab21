package com.selvoro.core.listeners

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.core.view.GestureDetectorCompat
import org.koin.core.KoinComponent
import kotlin.math.abs

/**
 * Classe responsável por detectar gestos de toque (tap, swipe e long press) para views.

 * Implementa `View.OnTouchListener` para interceptar eventos de toque em uma view especifica.
 * Implementa `KoinComponent` para permitir a injeção de dependências.
 *
 * @param context O contexto usado para inicializar o [GestureDetectorCompat].
 * @param customClickListener Um listener opcional para eventos de clique simples, que fornece o [MotionEvent] completo.
 * @param onActionDown Callback para quando o evento `ACTION_DOWN` ocorre.
 * @param onActionUp Callback para quando o evento `ACTION_UP`, `ACTION_CANCEL` ou `ACTION_OUTSIDE` ocorre, ou um clique simples é detectado.
 * @param onSwipeRight Callback para quando um gesto de deslizar para a direita é detectado.
 * @param onSwipeLeft Callback para quando um gesto de deslizar para a esquerda é detectado.
 * @param onSwipeUp Callback para quando um gesto de deslizar para cima é detectado.
 * @param onSwipeDown Callback para quando um gesto de deslizar para baixo é detectado.
 * @param onLongPress Callback para quando um longo toque é detectado.
 */
class GesturesDetector(
    context: Context,
    private val customClickListener: CustomClickListener? = null,
    private val onActionDown: () -> Unit = { },
    private val onActionUp: () -> Unit = { },
    private val onSwipeRight: () -> Unit = { },
    private val onSwipeLeft: () -> Unit = { },
    private val onSwipeUp: () -> Unit = { },
    private val onSwipeDown: () -> Unit = { },
    private val onLongPress: () -> Unit = { }
) : View.OnTouchListener, KoinComponent {

    companion object {
        @VisibleForTesting
        const val HORIZONTAL_SWIPE_SENSIBILITY = 30

        @VisibleForTesting
        const val VERTICAL_SWIPE_SENSIBILITY = 30
    }

    // Each pair holds whether a swipe may still fire and the coordinate it is measured from.
    @VisibleForTesting
    var swipeStatusX = Pair(false, 0f)
    var swipeStatusY = Pair(false, 0f)

    private val simpleClickDetector = GestureDetectorCompat(
        context,
        object : GestureDetector.SimpleOnGestureListener() {
            // Returning true makes onTouchEvent report the tap on its ACTION_UP, which onTouch
            // treats as a click.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                this@GesturesDetector.onLongPress()
            }
        })

    /**
     * Este método é chamado toda vez que um evento de toque é detectado na view atrelada.
     * Ele primeiro tenta detectar um clique simples. Se não for um clique, ele analisa
     * os eventos de toque (ação para baixo, para cima, movendo) para identificar gestos de deslizar (swipe).
     *
     * @param view A view que recebeu o evento de toque.
     * @param event O objeto [MotionEvent] que descreve a ação que ocorreu.
     * @return `true` se o evento foi consumido pelo listener, `false` caso contrário.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // A recognised tap consumes the event here, so the action handling below is skipped for
        // it.
        if (simpleClickDetector.onTouchEvent(event)) {
            onActionUp()
            customClickListener?.onClickEvent(view, event)
            return true
        }

        val shouldDetectGesture = when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                onActionUp()
                false
            }

            // Returning true for the down keeps this gesture's later events coming to this
            // listener.
            MotionEvent.ACTION_DOWN -> {
                onActionDown()
                swipeStatusX = Pair(true, event.x)
                swipeStatusY = Pair(true, event.y)
                true
            }

            MotionEvent.ACTION_MOVE -> {
                // Um swipe detectado encerra o gesto atual antes da próxima verificação
                with(swipeStatusX) {
                    if (first) {
                        // Example: down at x=100, move to x=60 gives 40 > 30, so a left swipe
                        // fires.
                        val distance = second - event.x
                        // Thresholds are in pixels, like MotionEvent coordinates.
                        if (abs(distance) > HORIZONTAL_SWIPE_SENSIBILITY) {
                            if (distance > 0) onSwipeLeft() else onSwipeRight()
                            swipeStatusX = Pair(false, event.x)
                            swipeStatusY = Pair(false, event.y)
                        }
                    }
                }

                // The horizontal check runs first; if it fired, first is already false here, so a
                // diagonal move reports only the horizontal swipe.
                with(swipeStatusY) {
                    if (first) {
                        val distance = second - event.y
                        if (abs(distance) > VERTICAL_SWIPE_SENSIBILITY) {
                            // Screen y grows downward: down at y=100, move to y=140 gives -40, a
                            // down swipe.
                            if (distance > 0) onSwipeUp() else onSwipeDown()
                            swipeStatusX = Pair(false, event.x)
                            swipeStatusY = Pair(false, event.y)
                        }
                    }
                }

                true
            }

            else -> false
        }

        // Ending or unknown actions disarm both axes so stray moves cannot fire a swipe.
        if (!shouldDetectGesture) {
            swipeStatusX = Pair(false, event.x)
            swipeStatusY = Pair(false, event.y)
        }

        return shouldDetectGesture
    }
}
