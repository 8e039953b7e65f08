package listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.branelor.core.ui.video.Hilt_VideoPlayerActivity;

// Hilt's generated OnContextAvailableListener of Hilt_VideoPlayerActivity (Hilt_VideoPlayerActivity$1):
// on the first context it asks the activity's component once (nothing is injected into the activity).
public final class VideoPlayerContextListener implements OnContextAvailableListener {
    public final Object owner;
    public final int kind;

    public VideoPlayerContextListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_VideoPlayerActivity activity = (Hilt_VideoPlayerActivity) owner;
        if (!activity.injected) {
            activity.injected = true;
            activity.generatedComponent().getClass();
        }
    }
}
