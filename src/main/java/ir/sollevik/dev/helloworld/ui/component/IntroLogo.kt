/*
 * Provides two stateless composables for an intro screen: one stacks a logo above a bold centered
 * title, the other shows a centered info paragraph, with the caller arranging them.
 */
package ir.sollevik.dev.helloworld.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.sollevik.dev.helloworld.R

@Composable
fun IntroLogo() {
    // The 90 dp top padding lowers the group, and spacedBy adds 10 dp between image and title.
    Column(
        modifier = Modifier
            .padding(top = 90.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(
            10.dp
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // Drawn at a fixed 120 dp square whatever the drawable's own size.
        Image(
            painterResource(R.drawable.logo),
            "",
            modifier = Modifier
                .size(120.dp)
        )

        // A 36 sp line height on 30 sp text keeps wrapped title lines close together.
        Text(
            text = stringResource(R.string.title_intro),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 30.sp, fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 36.sp
        )
    }

}

@Composable
fun IntroInfo(){
    // onSurfaceVariant sets this text in a different color role than the title's onBackground.
    Text(
        text = stringResource(R.string.introinfo),
        modifier = Modifier
            .padding(horizontal = 30.dp, vertical = 10.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = 18.sp,
        textAlign = TextAlign.Center
    )
}
