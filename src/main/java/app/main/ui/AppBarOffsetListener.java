/*
 * Watches MainActivity's app bar offset and keeps the toolbar flat; on the first offset strictly
 * between fully expanded and fully collapsed, it slides mediaControlsCard to translationY 0 over
 * one second.
 */
package app.main.ui;

import com.google.android.material.appbar.AppBarLayout;
import com.i.am.karnevale.trendingtiktoksongs.MainActivity;

import java.util.Objects;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final MainActivity activity;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        MainActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // The offset runs from 0 when fully expanded down to minus the total scroll range when
        // collapsed, hence the abs; with a range of 300, -300 matches.
        if (Math.abs(offset) == appBarLayout.getTotalScrollRange() || offset == 0) {
            activity.toolbar.setElevation(0.0F);
        } else {
            activity.toolbar.setElevation(0.0F);
            // Slide the controls into view the first time the bar is partly collapsed
            if (!activity.cardExpanded) {
                activity.mediaControlsCard.animate().translationY(0.0F).setDuration(1000L);
                activity.cardExpanded = true;
            }
        }
    }

    public AppBarOffsetListener(MainActivity activity) {
        this.activity = activity;
    }
}
