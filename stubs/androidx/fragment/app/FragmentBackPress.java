// Stand-in access to androidx.fragment's package-private FragmentManager.handleOnBackPressed(): the back handling of
// FragmentManager's own OnBackPressedCallback, which the release build inlined into NavigationBackCallback (type 5).
// Kotlin can't reach the manager's private fields from another package; this class, in the library's package, can
// call the method they belong to.
package androidx.fragment.app;

public final class FragmentBackPress {
    private FragmentBackPress() {
    }

    public static void handle(FragmentManager fragmentManager) {
        fragmentManager.handleOnBackPressed();
    }
}
