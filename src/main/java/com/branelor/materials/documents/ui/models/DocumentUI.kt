/*
 * Abstract base for list entries, holding an id that subclasses supply.
 */
package com.branelor.materials.documents.ui.models

import android.os.Parcelable
import androidx.annotation.Keep

@Keep
abstract class DocumentUI(
    var id: Long = 0L,
) : Parcelable
