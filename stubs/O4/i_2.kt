// Stands in for a class the release build merged under its minified name (O4.i_2): a holder of captured values
// C, D, E and F, as StaffUiEventCollector case 19 (C a shared flow, D an A0.y_2) and ActionDispatcher's crop
// result case (E the crop screen's callback, F the output URI) read them.
package O4

class i_2(@JvmField val C: Any?, @JvmField val D: Any?, @JvmField val E: Any?, @JvmField val F: Any?)
