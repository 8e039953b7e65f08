// Stands in for Compose's SplineBasedFloatDecayAnimationSpec as the release build reads it: its fling
// calculator (androidx.compose.animation.FlingCalculator), a private field in the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.animation

import androidx.compose.animation.FlingCalculator

class DecaySpec(@JvmField val calculator: FlingCalculator)
