// Stand-in for Vm.b_2, the release build's name for Timber's timber.log.Timber.Tree: a tree the app plants.
package Vm;

import timber.log.Timber;

public abstract class b_2 extends Timber.Tree {
}
