// Stand-in for a base class of the app's copy of Jackson's internals, under the short name a release build gave
// it: introspection.DefaultMarker is a singleton of it; none of its members is called.
package If;

public class s_2 {
}
