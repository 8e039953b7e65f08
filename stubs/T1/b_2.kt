// Stands in for datastore-preferences' PreferenceDataStoreSingletonDelegate under its minified name
// (T1.b_2): `a` is the store's name (the real field is private). Plain holder.
package T1

class b_2(@JvmField val a: String)
