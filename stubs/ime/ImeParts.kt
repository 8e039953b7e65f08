// Stands in for Compose's text-input ImeOptions/ImeAction as the merged lambda class
// app.callbacks.MultiCaseLambda reads them (case 19): the IME action as its int value.
package ime

class ImeActionValue(@JvmField val value: Int)

class ImeOptions(@JvmField val imeAction: Int)
