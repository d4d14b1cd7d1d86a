/*
 * Shared dialog button listener; onClick ignores the dialog and the button index and only reads
 * MainActivity.rawSongIds into a local.
 */
package app.main.ui;

import android.content.DialogInterface;

import com.i.am.karnevale.trendingtiktoksongs.MainActivity;

public final class NoopClickListener
    implements DialogInterface.OnClickListener
{
    public static final NoopClickListener instance = new NoopClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        int[] songIds = MainActivity.rawSongIds;
    }
}
