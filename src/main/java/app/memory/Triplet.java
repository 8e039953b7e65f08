/*
 * Three mutable ints; the no-argument and int-flag constructors both leave all three at zero, and
 * the flag is ignored.
 */
package app.memory;

public final class Triplet {

    public int first;

    public int second;

    public int third;

    public Triplet() {
        this.first = 0;
        this.second = 0;
        this.third = 0;
    }

    public Triplet(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public Triplet(int flag) {
    }
}
