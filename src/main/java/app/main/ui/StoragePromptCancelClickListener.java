/*
 * Acts as the shared CANCEL handler for SetAlarmToneClickListener's API 23 to 28 prompt. Because
 * it stores nothing, PERMISSIONS_PROMPT stays false and the next tap on the tone row shows the
 * prompt again.
 */
package app.main.ui;

import android.content.DialogInterface;

import com.i.am.karnevale.trendingtiktoksongs.MainActivity;

/**
 * Click listener for the permission prompt's cancel button; it holds no state, so instance is
 * shared.
 */
public final class StoragePromptCancelClickListener implements DialogInterface.OnClickListener {
    public static final StoragePromptCancelClickListener instance = new StoragePromptCancelClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only touches MainActivity's static state; the click does nothing else.
        int[] values = MainActivity.rawSongIds;
    }
}
