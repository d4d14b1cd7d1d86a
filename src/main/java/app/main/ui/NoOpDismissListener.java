package app.main.ui;

import android.content.DialogInterface;

import com.i.am.karnevale.trendingtiktoksongs.MainActivity;

/**
 * Despite the name, this is a click listener for dialog buttons; holds no state, so INSTANCE is
 * shared.
 */
public final class NoOpDismissListener implements DialogInterface.OnClickListener {
    public static final NoOpDismissListener INSTANCE = new NoOpDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only touches MainActivity's static state; the click does nothing else.
        int[] values = MainActivity.rawSongIds;
    }
}
