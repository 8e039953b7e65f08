// Stand-in for Vm.c_2, the release build's name for timber.log.Timber: a = its Forest (the logging calls made
// here), b = the planted trees and c = their array as the inlined Timber.plant uses them; hands on to Timber.
package Vm;

import java.util.ArrayList;
import java.util.Collection;

import timber.log.Timber;

public final class c_2 {
    private c_2() {
    }

    /** Timber.Forest: the calls the app makes on it. */
    public static final Forest a = new Forest();

    /** The planted trees; adding one plants it in Timber. */
    public static final ArrayList<b_2> b = new ArrayList<b_2>() {
        @Override
        public boolean add(b_2 tree) {
            Timber.plant(tree);
            return super.add(tree);
        }

        @Override
        public boolean addAll(Collection<? extends b_2> trees) {
            for (b_2 tree : trees) {
                Timber.plant(tree);
            }
            return super.addAll(trees);
        }
    };

    /** The planted trees as an array. */
    public static volatile b_2[] c = new b_2[0];

    public static final class Forest {
        private Forest() {
        }

        /** Timber.d(message, args). */
        public void a(String message, Object... args) {
            Timber.d(message, args);
        }

        /** Timber.e(message, args). */
        public void c(String message, Object... args) {
            Timber.e(message, args);
        }

        /** Timber.d(message, args). */
        public void d(String message, Object... args) {
            Timber.d(message, args);
        }

        /** Timber.e(t, message, args). */
        public void h(Throwable t, String message, Object... args) {
            Timber.e(t, message, args);
        }

        /** Timber.e(t). */
        public void j(Throwable t) {
            Timber.e(t);
        }
    }
}
