// Stands in for a view holder of the release build under its R8 name, known only from one lambda
// (app.login.countrycode.MultiCaseLambda): C is its view, whose input method manager the lambda looks up.
package Uh

class f_2(@JvmField var C: Any?)
