/*
 * Defers a reset of a download progress button until the runnable is run. Variant 0 calls
 * resetFromError, and any other value, such as 1 or 5, calls resetFromSuccess. Each passes the
 * stored button to a static method.
 */
package app.ui.helpers;

import com.branelor.core.ui.customviews.DownloadButtonProgress;

public final class DownloadProgressRunnable implements Runnable {
    public final int variant;
    public final DownloadButtonProgress progress;

    public DownloadProgressRunnable(DownloadButtonProgress downloadButtonProgress, int i) {
        this.variant = i;
        this.progress = downloadButtonProgress;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                DownloadButtonProgress.resetFromError(this.progress);
                break;
            default:
                DownloadButtonProgress.resetFromSuccess(this.progress);
                break;
        }
    }
}
