// Stand-in for a library's singly linked node under the short name a release build gave it: e holds the node's
// value, f the next node (null at the end of the chain).
package J3;

public final class e_2 {
    public Object e;
    public e_2 f;
}
