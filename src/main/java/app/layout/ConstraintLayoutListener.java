/*
 * A global-layout callback that waits until a view has been laid out, then feeds that view's
 * measured height into the MotionLayout's player constraint set.
 */
package app.layout;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import alrotor.player.PlayerLayoutIds;

public final class ConstraintLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MotionLayout layout;
    public final View view;

    public ConstraintLayoutListener(View view, MotionLayout layout) {
        this.view = view;
        this.layout = layout;
    }

    // Runs once: applies the view's measured height as a margin in the player constraint set
    @Override
    public final void onGlobalLayout() {
        ViewTreeObserver viewTreeObserver = this.view.getViewTreeObserver();

        // Removed before doing any work, so later layout passes do not apply the margin again.
        viewTreeObserver.removeOnGlobalLayoutListener(this);
        int height = this.view.getHeight();
        ConstraintSet targetConstraintSet = this.layout.getConstraintSet(PlayerLayoutIds.PLAYER_LAYOUT);

        // Side 4 is ConstraintSet.BOTTOM, so the height becomes the bottom margin of the view with
        // id MARGIN_SIDE.
        targetConstraintSet.setMargin(PlayerLayoutIds.MARGIN_SIDE, 4, height);
        this.layout.updateState(PlayerLayoutIds.PLAYER_LAYOUT, targetConstraintSet);
    }
}
