/*
 * Sets a bundled sound as the phone ringtone after walking the user through the permissions each
 * Android version needs. It first copies the raw resource to a file, then picks a path by SDK
 * level. Up to 22 it sets the tone at once; from 23 to 28 it needs both WRITE_EXTERNAL_STORAGE and
 * the write-settings grant; from 29 it needs only the write-settings grant. The PERMISSIONS_PROMPT
 * preference decides whether the explanation dialog is shown. This method only reads that
 * preference, so the dialog appears on every click until another component stores true.
 */
package app.main.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.i.am.karnevale.trendingtiktoksongs.MainActivity;

import java.io.File;

public final class SetRingtoneClickListener implements View.OnClickListener {

    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // The copy runs on every click, before any permission check, even when the method then
        // returns without setting the tone.
        mainActivity.copyRawResourceToFile();
        File file = new File(mainActivity.getToneDirectory(), mainActivity.toneFileName);
        int androidVersion = Build.VERSION.SDK_INT;

        // On 22 and below no runtime grant is checked, and the code falls straight through to
        // setAsTone.
        if (androidVersion > Build.VERSION_CODES.LOLLIPOP_MR1) {
            boolean writeSettingsPermissionGranted = false;
            if (androidVersion >= Build.VERSION_CODES.M && androidVersion < Build.VERSION_CODES.Q) {
                SharedPreferences preferences = mainActivity.preferences;
                String key = "PERMISSIONS_PROMPT";
                boolean permissionPreviouslyRequested = preferences.getBoolean(key, false);
                // The dialog is shown without waiting and the code below runs on at once.
                // storagePermissionGranted stays false on this path, so the click ends without
                // setting the tone.
                if (!permissionPreviouslyRequested) {
                    AlertDialog.Builder dialogBuilder = new MaterialAlertDialogBuilder(mainActivity);
                    dialogBuilder.setTitle("Permission Requests");
                    dialogBuilder.setMessage("Please grant the required permissions to allow for setting your ringtone");
                    WritePermissionClickListener positiveListener = new WritePermissionClickListener(mainActivity);
                    dialogBuilder.setPositiveButton("GOT IT", positiveListener);
                    PromptCancelClickListener negativeListener = PromptCancelClickListener.instance;
                    dialogBuilder.setNegativeButton("CANCEL", negativeListener);
                    dialogBuilder.show();
                }

                boolean storagePermissionGranted;
                if (permissionPreviouslyRequested) {
                    String[] storagePermissionString = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                    if (!MainActivity.hasPermissions(mainActivity, storagePermissionString)) {
                        // The request is asynchronous and its result reaches the activity's
                        // permission callback with code 112. This click therefore still returns,
                        // and the write-settings check below runs anyway.
                        ActivityCompat.requestPermissions(mainActivity, storagePermissionString, 112);
                        storagePermissionGranted = false;
                    } else {
                        storagePermissionGranted = true;
                    }

                    if (Settings.System.canWrite(mainActivity)) {
                        writeSettingsPermissionGranted = true;
                    } else {
                        Intent settingsIntent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                        settingsIntent.setData(Uri.parse("package:" + mainActivity.getPackageName()));
                        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Opening the system screen leaves writeSettingsPermissionGranted false,
                        // so this click returns and the user must tap again after granting.
                        mainActivity.startActivity(settingsIntent);
                    }
                } else {
                    storagePermissionGranted = false;
                }

                // Example on API 26 with the prompt stored: storage granted but canWrite false
                // opens settings and returns here. With both granted, the code falls through to
                // setAsTone.
                if (!writeSettingsPermissionGranted || !storagePermissionGranted) {
                    return;
                }
            } else {
                if (androidVersion < Build.VERSION_CODES.Q) {
                    return;
                }
                SharedPreferences sharedPreferences = mainActivity.preferences;
                String key = "PERMISSIONS_PROMPT";
                boolean permissionPreviouslyRequested = sharedPreferences.getBoolean(key, false);
                if (!permissionPreviouslyRequested) {
                    AlertDialog.Builder dialogBuilder = new MaterialAlertDialogBuilder(mainActivity);
                    dialogBuilder.setTitle("Permission Requests");
                    dialogBuilder.setMessage("Please grant the required permissions to allow for setting your ringtone");
                    WriteSettingsClickListener positiveListener = new WriteSettingsClickListener(mainActivity, file);
                    dialogBuilder.setPositiveButton("GOT IT", positiveListener);
                    NoOpClickListener negativeListener = NoOpClickListener.INSTANCE;
                    dialogBuilder.setNegativeButton("CANCEL", negativeListener);
                    dialogBuilder.show();
                }

                // As on older versions, a first click only shows the dialog and sets nothing.
                if (!permissionPreviouslyRequested) {
                    return;
                }
                // Example on API 30 with the prompt stored: canWrite true skips this block and
                // sets the ringtone, while false opens the settings screen and returns.
                if (!Settings.System.canWrite(mainActivity)) {
                    Intent settingsIntent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                    settingsIntent.setData(Uri.parse("package:" + mainActivity.getPackageName()));
                    settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mainActivity.startActivity(settingsIntent);
                    return;
                }
            }
        }
        // Type 1 here; SetAlarmToneClickListener passes 4 for the same file.
        mainActivity.setAsTone(file, RingtoneManager.TYPE_RINGTONE);
    }

    /**
     * Construct the SetRingtoneClickListener used
     * @param activity Instance of MainActivity
     */
    public SetRingtoneClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
