/*
 * Starts a delayed transition on a view root: beginDelayedTransition clones the given or shared
 * default transition, pauses transitions already running on that root, captures values and
 * attaches a SceneRootListener for attach-state and pre-draw events. The sceneRoots list keeps a
 * root from getting a second delayed transition while it is listed, and the running transitions
 * per root live in a per-thread map held weakly.
 */
package app.transition;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import com.branelor.chippewahillsmi.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class TransitionManager2 {

    public static final DefaultTransition defaultTransition = new DefaultTransition();

    public static final ThreadLocal runningTransitions = new ThreadLocal();

    public static final ArrayList sceneRoots = new ArrayList();

    public static void beginDelayedTransition(ViewGroup sceneRoot, Node transition) {
        // Roots that are not yet laid out, or already in sceneRoots, are ignored.
        if (!sceneRoots.contains(sceneRoot) && sceneRoot.isLaidOut()) {
            sceneRoots.add(sceneRoot);
            Node transitionClone = transition == null ? defaultTransition : transition;
            // The clone is used so this run never works on the shared default or the caller's
            // object directly.
            transitionClone = transitionClone.clone();
            ArrayMap runningTransitions = getRunningTransitions();
            ArrayList sceneTransitions = (ArrayList) runningTransitions.get(sceneRoot);

            if (sceneTransitions != null && sceneTransitions.size() > 0) {
                // Transitions already running on this root are paused before the new one captures
                // its values.
                for (Node it : (ArrayList<Node>) sceneTransitions) {
                    it.pause(sceneRoot);
                }
            }

            // Values are captured before the listener is registered.
            transitionClone.captureValues(sceneRoot, true);
            // a scene already set on this root is not handled here
            if (sceneRoot.getTag(R.id.transition_current_scene) != null) {
                throw new ClassCastException();
            }
            // Clears the current-scene tag so the root records no scene.
            sceneRoot.setTag(R.id.transition_current_scene, null);

            // The listener is given the clone and the root, and is registered for both
            // attach-state changes and pre-draw callbacks.
            SceneRootListener listener = new SceneRootListener();
            listener.transition = transitionClone;
            listener.sceneRoot = sceneRoot;
            sceneRoot.addOnAttachStateChangeListener(listener);
            sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);

        }
    }

    public static ArrayMap getRunningTransitions() {
        // Each thread keeps its map behind a WeakReference, so it can be reclaimed; if the
        // reference is absent or cleared, a new empty map is stored and returned.
        Reference reference = (WeakReference) runningTransitions.get();
        if (reference != null) {
            ArrayMap transitions = (ArrayMap) reference.get();
            if (transitions != null)
                return transitions;
        }

        var transitions = new ArrayMap<>(0);
        runningTransitions.set(new WeakReference(transitions));
        return transitions;
    }
}
