// Stand-in for android.support.v4.media.session.c_2, a class the release build merged several AndroidX and view
// helpers into: the view, bundle, notification, colour, view-model and activity-result members called here, handed
// on to AndroidX and Material.
package android.support.v4.media.session;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.color.MaterialColors;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import kotlin.reflect.KClass;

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

    /** Tints the drawable (if any) with the colour the theme attribute resolves to (DrawableCompat.setTint). */
    public static void c0(android.graphics.drawable.Drawable drawable, Context context, int attr) {
        if (drawable != null) androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, P(context, attr));
    }

    /** ViewBindings.findChildViewById(root, id). */
    public static View t(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    /** The app's date helper merged here: a calendar's date ("MMM d, yyyy") as the classwork cards show it; "Unknown" for none. */
    public static String A(java.util.Calendar calendar) {
        if (calendar == null) return "Unknown";
        return new java.text.SimpleDateFormat("MMM d, yyyy", java.util.Locale.getDefault()).format(calendar.getTime());
    }

    /** The app's time helper merged here: a calendar's time ("h:mm a"); "Unknown" for none. */
    public static String E(java.util.Calendar calendar) {
        if (calendar == null) return "Unknown";
        return new java.text.SimpleDateFormat("h:mm a", java.util.Locale.getDefault()).format(calendar.getTime());
    }

    /** Density-independent pixels to pixels. */
    public static int x(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** createViewModelLazy(fragment, class, storeProducer, extrasProducer, factoryProducer), a ViewModelLazy. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <VM extends ViewModel> ViewModelLazy<VM> j(Fragment fragment, KClass viewModelClass,
            Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        return (ViewModelLazy<VM>) FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer,
                extrasProducer, factoryProducer);
    }

    /** Asks, through the launcher (a StartActivityForResult one), for a new document named fileName of mimeType. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void i(ActivityResultLauncher launcher, String fileName, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_TITLE, fileName);
        launcher.launch(intent);
    }

    /**
     * Collects flow while owner is at least STARTED (stopping below, starting again when it comes back), handing
     * each value to action, a suspend (T) -> Unit; mask marks the defaulted arguments.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job X(Flow flow, LifecycleOwner owner, Object action, int mask) {
        return extensions.FlowLifecycleExtensionsKt.collectWithLifecycle(flow, owner, Lifecycle.State.STARTED, (Function2) action);
    }
}
