/*
 * Shared initialization-status callback; a() ignores its argument and only reads
 * MainActivity.rawSongIds into a local.
 */
package app.main.ui;

import com.i.am.karnevale.trendingtiktoksongs.MainActivity;

public final class NoopCallback
    implements c.b.b.a.a.w.c_2
{
    public static final NoopCallback instance = new NoopCallback();

    @Override
    public final void a(c.b.b.a.a.w.b_2 initializationStatus) {
        int[] songIds = MainActivity.rawSongIds;
    }
}
