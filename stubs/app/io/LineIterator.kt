// Stands in for kotlin.io's LinesSequence iterator (private in the library) under the name the release build left
// it (app.lambdas.SwitchIterable, kind 2): the lines of the sequence's BufferedReader, read as they are asked for.
package app.io

import app.lambdas.SwitchIterable
import java.io.BufferedReader

class LineIterator(sequence: SwitchIterable) : Iterator<String> by (sequence.source as BufferedReader).lineSequence().iterator()
