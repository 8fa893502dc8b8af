/*
 * Shows a context action bar when a mode starts and, when it finishes, clears the bar's visibility
 * animation and applies finalVisibility. A suppressFinish call skips that finish step until the
 * next onModeStarted resets the flag.
 */
package evrevel.mynameddd.livewp;

import androidx.appcompat.widget.ActionBarContextView;

public final class ActionModeCallbackImpl implements ActionModeCallback {
    /**
     * Never assigned in this class, so it stays 0 unless it is set from outside.
     */
    public int finalVisibility;
    public ActionBarContextView actionBarView;
    public boolean suppressed;

    public ActionModeCallbackImpl(ActionBarContextView view) {
        this.actionBarView = view;
        this.suppressed = false;
    }

    @Override
    public final void onModeFinished() {
        if(this.suppressed) return;
        this.actionBarView.visibilityAnim = null;
        ActionBarContextView.applyVisibility(this.actionBarView, this.finalVisibility);
    }

    @Override
    public final void suppressFinish() {
        this.suppressed = true;
    }

    @Override
    public final void onModeStarted() {
        ActionBarContextView.show(this.actionBarView);
        this.suppressed = false;
    }
}
