package app.search

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

/** A one-line search box: [value] as typed, [onChange] on each edit, [placeholder] while it is empty. */
@Composable
fun SearchField(
    value: TextFieldValue,
    modifier: Modifier = Modifier,
    onChange: (TextFieldValue) -> Unit,
    placeholder: String,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        modifier = modifier,
        placeholder = { Text(placeholder) },
        singleLine = true,
    )
}
