// Stand-in for android.support.v4.media.session.c_2, a class the release build merged several AndroidX, view and date
// helpers into: the view, bundle, notification, colour, view-model and activity-result members called here, handed
// on to AndroidX and Material; and the app's date and link helpers merged in with them (f0, i0, L, and the stream cards' H, J, z), on the app's
// date parser (app.request.toTimestamp) and Uri.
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

    /**
     * A date shown in a form's answer ("MMM d, yyyy" or "yyyy-MM-dd") written again in the given java.text.DateFormat
     * style (QuestionFormAdapter passes 2, MEDIUM); the text as it is when it can't be read.
     */
    public static String C(int style, String date) {
        for (String pattern : new String[]{"MMM d, yyyy", "yyyy-MM-dd"}) {
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault());
            format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            format.setLenient(false);
            try {
                java.util.Date parsed = format.parse(date);
                java.text.DateFormat out = java.text.DateFormat.getDateInstance(style, java.util.Locale.getDefault());
                out.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
                return out.format(parsed);
            } catch (java.text.ParseException ignored) {
            }
        }
        return date;
    }

    /** The constant of the enum class named [name] (as Enum.valueOf), or [fallback] when it has none by that name. */
    public static <E extends Enum<E>> E n0(KClass<E> type, String name, E fallback) {
        for (E constant : kotlin.jvm.JvmClassMappingKt.getJavaClass(type).getEnumConstants()) {
            if (constant.name().equals(name)) return constant;
        }
        return fallback;
    }

    /** Density-independent pixels to pixels. */
    public static int x(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** The date of a local ISO date-time ("2024-05-01T10:00:00"), read by the app's own parser; null when unreadable. */
    public static java.util.Date f0(String value) {
        return value == null ? null : app.request.DateExtensionsKt.toTimestamp(value);
    }

    /** A calendar at the date-time f0 reads from value; at the epoch when there is none. */
    public static java.util.Calendar i0(String value) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        java.util.Date date = f0(value);
        calendar.setTimeInMillis(date != null ? date.getTime() : 0L);
        return calendar;
    }

    /** The file name a link points at: its last path segment, or the link itself when it has none. */
    public static String L(String url) {
        String segment = android.net.Uri.parse(url).getLastPathSegment();
        return segment != null && !segment.isEmpty() ? segment : url;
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

    // The app's date helpers merged here: a calendar's date ("MMM d, yyyy") and time ("h:mm a") as the
    // classwork cards show them; "Unknown" for no date.
    /** The date of a date-time text as the stream cards show it ("MMM d, yyyy", "MMM d" without the year); "Unknown" for none. */
    public static String H(String value, boolean withYear) {
        java.util.Date date = f0(value);
        if (date == null) return "Unknown";
        return new java.text.SimpleDateFormat(withYear ? "MMM d, yyyy" : "MMM d", java.util.Locale.getDefault()).format(date);
    }

    /** The time of a date-time text ("h:mm a"); "Unknown" for none. */
    public static String J(String value) {
        java.util.Date date = f0(value);
        if (date == null) return "Unknown";
        return new java.text.SimpleDateFormat("h:mm a", java.util.Locale.getDefault()).format(date);
    }

    /** The full date of a date-time text ("MMM d, yyyy"); "Unknown" when it has no readable date. */
    public static String z(String value) {
        return H(value, true);
    }

    public static String A(java.util.Calendar calendar) {
        if (calendar == null) return "Unknown";
        return new java.text.SimpleDateFormat("MMM d, yyyy", java.util.Locale.getDefault()).format(calendar.getTime());
    }

    public static String E(java.util.Calendar calendar) {
        if (calendar == null) return "Unknown";
        return new java.text.SimpleDateFormat("h:mm a", java.util.Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * Writes bitmap to a file named fileName in directory (PNG for a .png name, JPEG otherwise) and returns the
     * file, or null when it can't be written (the picked image the attachments view model uploads).
     */
    public static java.io.File h0(android.graphics.Bitmap bitmap, String fileName, String directory) {
        java.io.File file = new java.io.File(directory, fileName);
        android.graphics.Bitmap.CompressFormat format = fileName.toLowerCase(java.util.Locale.ROOT).endsWith(".png")
                ? android.graphics.Bitmap.CompressFormat.PNG : android.graphics.Bitmap.CompressFormat.JPEG;
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            if (bitmap == null || !bitmap.compress(format, 100, out)) return null;
        } catch (java.io.IOException e) {
            return null;
        }
        return file;
    }

    /** X with the default mask, for a screen's Kotlin lambda given last. */
    public static <T> Job X(Flow<? extends T> flow, LifecycleOwner owner, kotlin.jvm.functions.Function1<? super T, kotlin.Unit> action) {
        return X(flow, owner, action, 0);
    }

    /** X for an action written as a plain function of each value (the screens' Kotlin lambdas). */
    public static <T> Job X(Flow<? extends T> flow, LifecycleOwner owner, kotlin.jvm.functions.Function1<? super T, kotlin.Unit> action, int mask) {
        Function2<Object, Object, Object> each = new Function2<Object, Object, Object>() {
            @SuppressWarnings("unchecked")
            @Override
            public Object invoke(Object value, Object continuation) {
                action.invoke((T) value);
                return kotlin.Unit.INSTANCE;
            }
        };
        return X(flow, owner, (Object) each, mask);
    }

    // The app's confirmation dialog helper merged here: the title and message (string resources), a positive button
    // that runs onConfirm (a Function0 or a DialogInterface.OnClickListener) and a negative one that closes it.
    public static void Y(Context context, int title, int message, Object onConfirm) {
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onConfirm instanceof android.content.DialogInterface.OnClickListener) {
                        ((android.content.DialogInterface.OnClickListener) onConfirm).onClick(dialog, which);
                    } else if (onConfirm instanceof Function0) {
                        ((Function0<?>) onConfirm).invoke();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    // The app's answer checks merged here (the forms submit button): R says an e-mail address is not valid,
    // S that a phone number is not valid (Android's address and phone patterns).
    public static boolean R(String email) {
        return !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean S(String phone) {
        return !android.util.Patterns.PHONE.matcher(phone).matches();
    }

    // The app's date parsing merged here (the forms' date answers): v gives the calendar day of a "yyyy-MM-dd" date
    // (UTC), or the current time when it can't be read.
    public static java.util.Calendar v(String date) {
        java.util.Calendar calendar = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        try {
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT);
            format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            java.util.Date parsed = format.parse(date);
            if (parsed != null) {
                calendar.setTime(parsed);
            }
        } catch (java.text.ParseException e) {
            // not a date: the current time stays
        }
        return calendar;
    }

    /** Whether the link is to a Google Drive or Google Docs file (the app's link helper merged in here). */
    public static boolean Q(String url) {
        return app.utils.ViewUtilsKt.isGoogleLink(url);
    }

    /** The fragment's cache directory path (where the attachments sheet copies picked files). */
    public static String y(Fragment fragment) {
        return fragment.requireContext().getCacheDir().getPath();
    }
}
