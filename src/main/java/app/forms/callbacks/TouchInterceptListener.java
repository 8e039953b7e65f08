/*
 * Each instance fixes one mode at construction and applies it on every touch. Mode 0 and any
 * unlisted value let the answer field's parent intercept again. Modes 1 to 3 stop the touched
 * view's parent from intercepting, and mode 4 consumes the event.
 */
package app.forms.callbacks;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.branelor.chippewahillsmi.R;
import com.google.android.material.search.SearchView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Controls, depending on the mode, whether parent views may intercept touch events.
 */
public final class TouchInterceptListener implements View.OnTouchListener {
    public final int mode;

    public TouchInterceptListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.mode) {
            case 0: {
                // findViewById checks the touched view itself and its descendants; if no answer
                // field is found, nothing changes.
                TextInputEditText editText = view.findViewById(R.id.et_answer_response);
                if (editText != null) {
                    ViewParent viewParent = editText.getParent();
                    if (viewParent != null) {
                        viewParent.requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            }
            case 1: {
                // Blocking interception means an enclosing scrolling container won't take over the
                // rest of this gesture.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }
            case 2: {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }
            case 3: {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }
            case 4: {
                // Consuming the event skips the view's own touch handling.
                return true;
            }
            default: {
                TextInputEditText editText = view.findViewById(R.id.et_answer_response);
                if (editText != null) {
                    ViewParent viewParent = editText.getParent();
                    if (viewParent != null) {
                        viewParent.requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            }
        }

        // All other modes return false, so the view still handles the event itself.
        return false;
    }
}
