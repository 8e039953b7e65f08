// Stands in for Compose's ShaderBrush under the name style.BrushStyle gives the brush of a text's foreground.
package graphics

typealias BrushColor = androidx.compose.ui.graphics.ShaderBrush
