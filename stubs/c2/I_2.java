// Stand-in for c2.I_2, the class the release build merged several AndroidX Activity result contracts into
// (chosen by the int the constructor takes): 2 = PickVisualMedia, 4 = RequestPermission,
// 5 = StartActivityForResult, 6 = StartIntentSenderForResult; each handed on to androidx.activity.
package c2;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class I_2 extends ActivityResultContract<Object, Object> {
    private final ActivityResultContract delegate;

    public I_2(int kind) {
        switch (kind) {
            case 2: delegate = new ActivityResultContracts.PickVisualMedia(); break;
            case 4: delegate = new ActivityResultContracts.RequestPermission(); break;
            case 5: delegate = new ActivityResultContracts.StartActivityForResult(); break;
            case 6: delegate = new ActivityResultContracts.StartIntentSenderForResult(); break;
            default: throw new IllegalArgumentException("Unknown contract kind " + kind);
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return delegate.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return delegate.parseResult(resultCode, intent);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        return delegate.getSynchronousResult(context, input);
    }
}
