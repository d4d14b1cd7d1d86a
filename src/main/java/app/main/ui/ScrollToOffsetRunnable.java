/*
 * Stops any touch nested scroll on MainActivity's scrollView, then smoothly scrolls it to x 0 and
 * y of offset minus 250.
 */
package app.main.ui;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.i.am.karnevale.trendingtiktoksongs.MainActivity;

public final class ScrollToOffsetRunnable implements Runnable {
    public final MainActivity activity;
    public final float offset;

    public ScrollToOffsetRunnable(MainActivity activity, float offset) {
        this.activity = activity;
        this.offset = offset;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        float offset = this.offset;
        activity.scrollView.stopNestedScroll(ViewCompat.TYPE_TOUCH);
        NestedScrollView view = activity.scrollView;
        // smoothScrollBy takes deltas, so subtracting the current positions gives absolute
        // targets: offset 1000 from scrollY 300 moves by 450, ending at 750.
        view.smoothScrollBy(0 - view.getScrollX(), (int) offset - 250 - view.getScrollY());
    }
}
