/*
 * Handles a dialog button for MainActivity with a chosen file. It records PERMISSIONS_PROMPT as
 * true, then, if the app may modify system settings, calls setAsTone with the file and
 * RingtoneManager.TYPE_RINGTONE. Otherwise it only opens the write-settings screen, and this click
 * does not set the tone.
 */
package app.main.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.provider.Settings;

import com.i.am.karnevale.trendingtiktoksongs.MainActivity;

import java.io.File;

public final class WriteSettingsClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    /**
     * Set at construction and read only when canWrite is true.
     */
    public final File file;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity activity = this.activity;
        File file = this.file;
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putBoolean("PERMISSIONS_PROMPT", true);
        editor.apply();
        if (Settings.System.canWrite(activity)) {
            activity.setAsTone(file, RingtoneManager.TYPE_RINGTONE);
        } else {
            // Send the user to the system screen that grants write-settings access
            Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
            PackageIntentStarter.startWithPackageData(activity, PackageIntentStarter.dataPrefix("package:"),
                    intent, Intent.FLAG_ACTIVITY_NEW_TASK, intent);
        }
    }

    public WriteSettingsClickListener(MainActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }
}
