/*
 * Positive-button handler for a permission dialog. It stores PERMISSIONS_PROMPT as true, then sets
 * the given file as the alarm tone if the app may write system settings. Otherwise it opens the
 * write-settings screen for this package.
 */
package app.main.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;

import com.i.am.karnevale.trendingtiktoksongs.MainActivity;

import java.io.File;

public final class WriteSettingsDialogListener
    implements DialogInterface.OnClickListener
{
    public final MainActivity activity;
    public final File file;

    public WriteSettingsDialogListener(MainActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        MainActivity containingActivity = this.activity;
        File file = this.file;
        SharedPreferences preferences = containingActivity.preferences;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("PERMISSIONS_PROMPT", true);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a later read of PERMISSIONS_PROMPT sees true.
        editor.apply();
        // The flag is stored before this check, so it is true on both branches, even if the user
        // leaves the settings screen without granting.
        if (Settings.System.canWrite(containingActivity)) {
            containingActivity.setAsTone(file, RingtoneManager.TYPE_ALARM);
        } else {
            Intent updatePermissionIntent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
            StringBuilder set = new StringBuilder();
            updatePermissionIntent.setData(Uri.parse((set.append("package:").append(containingActivity.getPackageName()).toString())));
            updatePermissionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            containingActivity.startActivity(updatePermissionIntent);
        }
    }
}
