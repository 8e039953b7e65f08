// Stand-in for h2.P_2, the release build's name for AndroidX Lifecycle's MutableLiveData: the constructors and
// the members called here (k = postValue, d = getValue, i and m = setValue), handed on to androidx.lifecycle.MutableLiveData.
package h2;

import androidx.lifecycle.MutableLiveData;

public class P_2<T> extends MutableLiveData<T> {
    public P_2() {
        super();
    }

    public P_2(T value) {
        super(value);
    }

    /** postValue(value). */
    public void k(T value) {
        postValue(value);
    }

    /** setValue(value), as the assignment detail collector (StaffUiEventCollector case 11) calls it. */
    public void i(T value) {
        setValue(value);
    }

    /** setValue(value), under the other name that collector calls it by. */
    public void m(T value) {
        setValue(value);
    }

    /** getValue(). */
    public T d() {
        return getValue();
    }
}
