// Stand-ins for Compose foundation's Column/Row measure policies under the names app.compose.LanguageSettingsContent
// (a decompiled inline Column and Row) calls them: columnMeasurePolicy / rowMeasurePolicy in their compiled form
// (the Composer handed in), which Kotlin code can't call; hand on to ColumnKt / RowKt.
package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    public static MeasurePolicy measurePolicy(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
