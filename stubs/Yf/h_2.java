// Stand-in for an annotated member (a field, method or constructor parameter) of the app's copy of Jackson's
// internals, under the short name a release build gave it: it is only handed to the annotation lookups of Yf.I_2.
package Yf;

public class h_2 {
}
