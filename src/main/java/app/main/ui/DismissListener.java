/*
 * Shared dialog dismiss listener, used through one static instance. onDismiss only reads
 * MainActivity.rawSongIds into a local, which can start MainActivity's class initialization if
 * that has not yet run.
 */
package app.main.ui;

import android.content.DialogInterface;

import com.i.am.karnevale.trendingtiktoksongs.MainActivity;

public final class DismissListener
    implements DialogInterface.OnDismissListener
{
    public static final DismissListener instance = new DismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface)
    {
        int[] songIds = MainActivity.rawSongIds;
    }
}
