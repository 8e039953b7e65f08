// Stand-in for d4.b_2, an interface of a library that BlackHatApplication implements under its minified
// name; the sources call none of its members and implement none, so it declares none.
package d4

interface b_2
