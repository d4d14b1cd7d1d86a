package app.main.ui;

import android.content.DialogInterface;

import com.i.am.karnevale.trendingtiktoksongs.MainActivity;

/**
 * Holds no state, so the single INSTANCE can be shared by every dialog that uses it.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only touches MainActivity's static state; the click does nothing else.
        int[] values = MainActivity.rawSongIds;
    }
}
