/*
 * Wraps a filled icon button around a send icon whose description comes from a string resource, so
 * tests and screen readers can find it by that text.
 */
package ir.sollevik.dev.helloworld.ui.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.sollevik.dev.helloworld.R

// Filled in the primary color while enabled, greyed out while disabled.
@Composable
fun SendNameButton(enabled: Boolean, onClick: () -> Unit) {
    // A disabled button ignores clicks, so onClick runs only while enabled is true.
    FilledIconButton(onClick = onClick, enabled = enabled) {
        Icon(Icons.AutoMirrored.Filled.Send, contentDescription = stringResource(R.string.send_name))
    }
}
