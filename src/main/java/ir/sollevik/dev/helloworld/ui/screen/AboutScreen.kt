/*
 * Shows the app name and a short description, centred on the plain background, for the About
 * screen that MainActivity opens. It takes no arguments and holds no state, so leaving it only
 * needs it to be removed from composition.
 */
package ir.sollevik.dev.helloworld.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.sollevik.dev.helloworld.R

@Composable
fun AboutScreen() {
    // innerPadding comes first, so the background fills only the area inside the scaffold's
    // insets, and the 30 dp side margin is added inside that.
    Scaffold { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(horizontal = 30.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Sizes are fixed sp values rather than theme typography, so they still scale with the
            // user's font size.
            Text(
                text = stringResource(R.string.app_name),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 30.sp, fontWeight = FontWeight.Bold
            )
            Text(
                text = stringResource(R.string.about_text),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 18.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
