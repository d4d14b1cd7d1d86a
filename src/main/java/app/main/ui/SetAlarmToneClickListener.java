/*
 * Handles a tap on the alarm-tone row: it copies the tone into the tone directory, then decides by
 * API level whether the tone can be set now. Below API 23 the tone is set at once, API 23 to 28
 * also needs storage and write-settings access, and from API 29 only write-settings is needed. On
 * 23 and up the first tap shows a prompt, and the prompt's positive listener records
 * PERMISSIONS_PROMPT in the activity's preferences. Later taps request what is missing and return,
 * so setAsTone runs on a tap where every check passes, or from the API 29 prompt listener.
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

/**
 * Sets the tone file through setAsTone with type 4, once the permissions for the running API level
 * are held.
 */
public final class SetAlarmToneClickListener
    implements View.OnClickListener
{
    /**
     * Supplies the preferences, file helpers and setAsTone used by every step; assigned once in
     * the constructor.
     */
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // Runs before the File is built, so that path names the copied tone.
        mainActivity.copyRawResourceToFile();
        // The same File goes to setAsTone at the end and to the API 29 prompt listener.
        final File file = new File(mainActivity.getToneDirectory(), mainActivity.toneFileName);
        int androidVersion = Build.VERSION.SDK_INT;
        // API 22 and below set the tone with no checks.
        if (androidVersion > Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Becomes true only when canWrite passes in the API 23 to 28 branch; the API 29 branch
            // never reads it.
            boolean writeSystemPermissionGranted = false;
            // API 23 to 28 require WRITE_EXTERNAL_STORAGE and write-settings together.
            if (androidVersion >= Build.VERSION_CODES.M && androidVersion < Build.VERSION_CODES.Q) {
                final SharedPreferences preferences = mainActivity.preferences;
                String permissionPrompt = "PERMISSIONS_PROMPT";
                // A missing key reads as false, so a fresh install always sees the prompt before
                // any permission request.
                final boolean permissionPromptDisplayed = preferences.getBoolean(permissionPrompt, false);
                // While PERMISSIONS_PROMPT is false, the tap only shows the dialog;
                // storagePermissionGranted stays false and the method returns.
                if (!permissionPromptDisplayed) {
                    AlertDialog.Builder dialogBuilder = new MaterialAlertDialogBuilder(mainActivity);
                    dialogBuilder.setTitle("Permission Requests");
                    dialogBuilder.setMessage("Please grant the required permissions to allow for setting your ringtone");
                    // GOT IT stores PERMISSIONS_PROMPT and starts the permission requests, but it
                    // does not set a tone itself.
                    StoragePermissionClickListener positiveListener = new StoragePermissionClickListener(mainActivity);
                    dialogBuilder.setPositiveButton("GOT IT", positiveListener);
                    // CANCEL writes nothing, so PERMISSIONS_PROMPT stays false and the next tap
                    // shows the same dialog again.
                    StoragePromptCancelClickListener negativeListener = StoragePromptCancelClickListener.instance;
                    dialogBuilder.setNegativeButton("CANCEL", negativeListener);
                    dialogBuilder.show();
                }
                // Assigned on every path below; it is false whenever a storage request is sent,
                // because that answer arrives later rather than during this call.
                boolean storagePermissionGranted;
                if (permissionPromptDisplayed) {
                    String[] finalPermissionArray = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                    if (!MainActivity.hasPermissions(mainActivity, finalPermissionArray)) {
                        // Request code 112 is the code the activity's onRequestPermissionsResult
                        // answers with a toast; the answer never resumes this method.
                        ActivityCompat.requestPermissions(mainActivity, finalPermissionArray, 112);
                        storagePermissionGranted = false;
                    } else {
                        storagePermissionGranted = true;
                    }
                    // Checked even after requesting storage, so both requests can start in one
                    // tap.
                    if (Settings.System.canWrite(mainActivity)) {
                        writeSystemPermissionGranted = true;
                    } else {
                        Intent settingsIntent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                        settingsIntent.setData(Uri.parse("package:" + mainActivity.getPackageName()));
                        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mainActivity.startActivity(settingsIntent);
                    }
                } else {
                    // The prompt was only just shown on this tap, so no request is made yet.
                    storagePermissionGranted = false;
                }

                // Granting does not resume this method; a further tap sets the tone.
                if (!writeSystemPermissionGranted || !storagePermissionGranted) {
                    return;
                }
            } else {
                if (androidVersion < Build.VERSION_CODES.Q) {
                    return;
                }
                // From API 29 only write-settings is needed.
                final SharedPreferences preferences = mainActivity.preferences;
                String permissionPrompt = "PERMISSIONS_PROMPT";
                // As in the branch above, a missing key reads as false, so the first tap always
                // shows the prompt.
                boolean permissionPromptDisplayed = preferences.getBoolean(permissionPrompt, false);
                if (!permissionPromptDisplayed) {
                    AlertDialog.Builder dialogBuilder = new MaterialAlertDialogBuilder(mainActivity);
                    dialogBuilder.setTitle("Permission Requests");
                    dialogBuilder.setMessage("Please grant the required permissions to allow for setting your ringtone");
                    // On confirm, this listener stores PERMISSIONS_PROMPT and sets the tone itself
                    // if writing is already allowed.
                    WriteSettingsDialogListener positiveListener = new WriteSettingsDialogListener(mainActivity, file);
                    dialogBuilder.setPositiveButton("GOT IT", positiveListener);
                    NoopClickListener negativeListener = NoopClickListener.instance;
                    dialogBuilder.setNegativeButton("CANCEL", negativeListener);
                    dialogBuilder.show();
                }
                // The first tap ends here even after showing the dialog; any tone setting on that
                // path is left to the positive listener.
                if (!permissionPromptDisplayed) {
                    return;
                }
                // Later taps open the write-settings page and return when writing is not allowed;
                // when it is allowed, control falls through to setAsTone.
                if (!Settings.System.canWrite(mainActivity)) {
                    Intent settingsIntent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                    settingsIntent.setData(Uri.parse("package:" + mainActivity.getPackageName()));
                    // setFlags replaces the flags while addFlags above ORs them in; on a fresh
                    // Intent both give the same value.
                    settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mainActivity.startActivity(settingsIntent);
                    return;
                }
            }
        }
        // Type 4 here; SetRingtoneClickListener passes 1 for the same file.
        mainActivity.setAsTone(file, RingtoneManager.TYPE_ALARM);
    }

    /**
     * Generate a SetAlarmToneClickListener
     * @param activity Instance of MainActivity
     */
    public SetAlarmToneClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
