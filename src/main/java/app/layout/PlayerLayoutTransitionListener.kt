package app.layout

import androidx.constraintlayout.motion.widget.MotionLayout
import alrotor.player.PlayerIds
import com.selvoro.audiopubplayer.presentation.view.AlroTorPlayerLayout

class PlayerLayoutTransitionListener(val playerControls: AlroTorPlayerView) :
    MotionLayout.TransitionListener {
    override fun onTransitionStarted(motionLayout: MotionLayout?, start: Int, end: Int) {}
    override fun onTransitionChange(motionLayout: MotionLayout?, start: Int, end: Int, progress: Float) {}
    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        val playerLayout = motionLayout as AlroTorPlayerLayout
        // Reports true only when the completed state is the expanded one; any other end state
        // reports false. The cast throws if the layout is not an AlroTorPlayerLayout.
        playerControls.onPlayerStateChanged(playerLayout.currentState == PlayerIds.expandedState)
    }
    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
}
