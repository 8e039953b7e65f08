/*
 * Static one-call wrappers around Android APIs that exist only on newer releases, covering typed
 * parcelable list reads, package info flags and text layout setup. Callers must reach them only on
 * releases that provide these APIs.
 */
package app.crashlytics;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;

import app.attachments.AttachmentLink;

import app.imageeditor.ImageEdit;

import com.branelor.attachments.provider.domain.models.Attachment;

import java.util.ArrayList;

public abstract class ApiCompat {

    public static ArrayList getParcelableLinks(Bundle bundle) {
        // Returns the list stored under "linksList", typed as AttachmentLink; the platform gives
        // null when the key is missing.
        return bundle.getParcelableArrayList("linksList", AttachmentLink.class);
    }

    public static ArrayList getParcelableImages(Bundle bundle) {
        return bundle.getParcelableArrayList("images", ImageEdit.class);
    }

    public static PackageManager.PackageInfoFlags createPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0);
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics createBoringMetrics(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // Passing null metrics makes the platform allocate a new Metrics object, and true turns on
        // fallback line spacing. The result is null when the text cannot use a BoringLayout, for
        // example when it holds a line break.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, (BoringLayout.Metrics) null);
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static BoringLayout newBoringLayout(CharSequence charSequence, TextPaint textPaint, int width, Layout.Alignment alignment, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, boolean useFallbackLineSpacing, TextUtils.TruncateAt truncateAt, int ellipsizedWidth) {
        // The parameters are reordered: useFallbackLineSpacing comes before truncateAt here but
        // goes last to the platform constructor, so keep both lists in step when editing.
        return new BoringLayout(charSequence, textPaint, width, alignment, spacingMult, spacingAdd, metrics, includePad, truncateAt, ellipsizedWidth, useFallbackLineSpacing);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static ArrayList getParcelableImagesExtra(Intent intent) {
        return intent.getParcelableArrayListExtra("images", ImageEdit.class);
    }

    public static ArrayList getParcelableAttachments(Bundle bundle) {
        return bundle.getParcelableArrayList("attachmentsList", Attachment.class);
    }
}
