// Stands in for Compose's text input service for a view (TextInputServiceAndroid, internal) under its R8 name:
// a, the view a BaseInputConnection is made for.
package W0

import android.view.View

class D_2(@JvmField val a: View)
