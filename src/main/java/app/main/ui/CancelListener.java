/*
 * Shared dialog cancel listener, used through one static instance. onCancel only reads
 * MainActivity.rawSongIds into a local, which can start MainActivity's class initialization if
 * that has not yet run.
 */
package app.main.ui;

import android.content.DialogInterface;

import com.i.am.karnevale.trendingtiktoksongs.MainActivity;

public final class CancelListener
    implements DialogInterface.OnCancelListener
{
    public static final CancelListener instance = new CancelListener();

    @Override
    public final void onCancel(DialogInterface dialogInterface)
    {
        int[] songIds = MainActivity.rawSongIds;
    }
}
