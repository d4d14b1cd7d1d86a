/*
 * Handles a dialog button for MainActivity. It records PERMISSIONS_PROMPT as true in preferences,
 * requests WRITE_EXTERNAL_STORAGE if it isn't granted, and opens the write-settings screen for
 * this package when the app can't modify system settings. Both checks run on every click, so one
 * click can raise a permission request and open the settings screen.
 */
package app.main.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.i.am.karnevale.trendingtiktoksongs.MainActivity;

public final class WritePermissionClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity activity = this.activity;
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putBoolean("PERMISSIONS_PROMPT", true);
        // apply writes asynchronously, so saving the flag doesn't block the click.
        editor.apply();
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        if (!MainActivity.hasPermissions(activity, permissions)) {
            // 112 is the request code sent with this request; StoragePermissionClickListener uses
            // the same value.
            ActivityCompat.requestPermissions(activity, permissions, 112);
        } else {
            Log.d("myApp", "showBottomSheetTrackOptions: +Positive");
        }
        if (Settings.System.canWrite(activity)) {
            Log.d("myApp", "showBottomSheetTrackOptions: +Positive");
        } else {
            // Send the user to the system screen that grants write-settings access
            Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
            PackageIntentStarter.startWithPackageData(activity, PackageIntentStarter.dataPrefix("package:"),
                    intent, Intent.FLAG_ACTIVITY_NEW_TASK, intent);
        }
    }

    public WritePermissionClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
