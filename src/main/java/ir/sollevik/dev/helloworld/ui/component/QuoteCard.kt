/*
 * Shows one randomly picked quote on a rounded, shadowed card with a heart toggle under it. The
 * quote and the toggle state are both saveable, so rotation keeps the same quote and heart. Each
 * toggle change goes to onCelebrate, and the caller shows or hides its celebration from that. The
 * card itself only swaps the filled and outlined heart icons.
 */
package ir.sollevik.dev.helloworld.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import ir.sollevik.dev.helloworld.R

@Composable
fun QuoteCard(onCelebrate: (Boolean) -> Unit) {
    // The same shape and shadow as GreetCard, so the two cards can take each other's place.
    val shape = remember { RoundedCornerShape(10.dp) }
    // The shadow has a 20 dp blur, is black at 5% alpha, has a -2 dp spread and is moved 4 dp
    // down, so it shows mostly below the card.
    val shadow = remember {
        Shadow(20.dp, Color.Black.copy(alpha = 0.05f), (-2).dp, DpOffset(0.dp, 4.dp))
    }
    // Read on every composition, so the array follows the current locale, but only the first pick
    // is kept.
    val quotes = stringArrayResource(R.array.quotes)
    // The picked string itself is saved, so after recreation the same quote returns rather than a
    // new random one. random() throws on an empty array, so the quotes array needs at least one
    // item.
    val quote = rememberSaveable { quotes.random() }
    // Starts off when the card is first composed, so the heart is outlined until it is tapped.
    var celebrating by rememberSaveable { mutableStateOf(false) }

    // dropShadow comes after padding and fillMaxWidth, so the shadow follows the card's own bounds
    // and not the padded margin around it.
    Surface(
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .fillMaxWidth()
            .dropShadow(shape, shadow),
        shape = shape,
        color = MaterialTheme.colorScheme.surface
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = quote,
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Center,
                color = MaterialTheme.colorScheme.onSurface
            )
            // A filled heart while celebrating; another tap ends the celebration.
            IconToggleButton(
                checked = celebrating,
                onCheckedChange = {
                    celebrating = it
                    onCelebrate(it)
                }
            ) {
                Icon(
                    if (celebrating) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                    contentDescription = stringResource(R.string.celebrate),
                    tint = MaterialTheme.colorScheme.tertiary
                )
            }
        }
    }
}
