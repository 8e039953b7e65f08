// Stand-in for a class of the app's copy of Jackson's internals, under the short name a release build gave it:
// only its value, i(), which introspection.LazyValueFunction reads, is called.
package Yf;

public interface i_2 {
    Object i();
}
