// Stand-in for android.support.v4.media.session.c_2, a class the release build merged several AndroidX and view
// helpers into: the view, bundle, notification and colour members called here, handed on to AndroidX and Material.
package android.support.v4.media.session;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.os.BundleKt;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.color.MaterialColors;

import kotlin.Pair;

public final class c_2 {
    private c_2() {
    }

    /** bundleOf(pairs). */
    @SafeVarargs
    public static Bundle f(Pair<String, ? extends Object>... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    /** NotificationManagerCompat.areNotificationsEnabled(). */
    public static boolean d(NotificationManagerCompat manager) {
        return manager.areNotificationsEnabled();
    }

    /** Whether the package is installed. */
    public static boolean g(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The colour the theme attribute resolves to. */
    public static int P(Context context, int attr) {
        return MaterialColors.getColor(context, attr, Color.BLACK);
    }

    /** ViewBindings.findChildViewById(root, id). */
    public static View t(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    /** Density-independent pixels to pixels. */
    public static int x(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
