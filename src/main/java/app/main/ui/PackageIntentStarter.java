/*
 * Two helpers that work as a pair: dataPrefix starts a new builder holding the prefix, and
 * startWithPackageData appends the package name to it, sets the result as the intent's data,
 * replaces the flags and starts started.
 */
package app.main.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Builds the write-settings intent for this package: data "package:" + the package name, the
 * given flags, then starts it.
 */
public final class PackageIntentStarter {

    public static StringBuilder dataPrefix(String prefix) {
        return new StringBuilder().append(prefix);
    }

    public static void startWithPackageData(Context context, StringBuilder data, Intent intent, int flags, Intent started) {
        intent.setData(Uri.parse(data.append(context.getPackageName()).toString()));
        intent.setFlags(flags);
        context.startActivity(started);
    }
}
