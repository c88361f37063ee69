/*
 * Draws a full-width rounded card with a soft shadow, showing a greeting line above a name, both
 * centered. When vibeText is empty, the greeting falls back to the welcome_back string. Each of
 * the two texts sits in its own AnimatedContent, so a new value slides and fades in instead of
 * replacing the old one at once. The name gets a gradient that blends onSurface toward the theme's
 * tertiary color. Only the shape and the shadow are remembered across recompositions.
 */
package ir.sollevik.dev.helloworld.ui.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import ir.sollevik.dev.helloworld.R

@Composable
fun GreetCard(
    name: String,
    vibeText: String,
) {
    // The shape is remembered so one instance is reused, and it is passed to both dropShadow and
    // Surface so the shadow outline matches the card's corners.
    val shape = remember { RoundedCornerShape(10.dp) }
    val shadow =
        remember {
            // A spread of -2dp shrinks the shadow slightly inside the card edges, the 4dp offset
            // pushes it downward, and alpha 0.05 keeps it faint.
            Shadow(
                radius = 20.dp,
                color = Color.Black.copy(alpha = 0.05f),
                spread = (-2).dp,
                offset = DpOffset(x = 0.dp, y = 4.dp),
            )
        }

    // Only an exactly empty string triggers the fallback, so a string of spaces is shown as given.
    val displayText = if (vibeText.isEmpty()) stringResource(R.string.welcome_back) else vibeText

    // Padding comes before fillMaxWidth and dropShadow, so the 24dp and 16dp margins stay outside
    // the card and the shadow is drawn around the inner area.
    Surface(
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .fillMaxWidth()
            .dropShadow(shape, shadow),
        shape = shape,
        color = MaterialTheme.colorScheme.surface
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The transition runs when displayText changes by equality. The new text starts half
            // its height lower (40px tall text begins 20px down) while the old one leaves upward,
            // and both fades take 350ms.
            AnimatedContent(
                targetState = displayText,
                transitionSpec = {
                    (slideInVertically { it / 2 } + fadeIn(tween(350))) togetherWith
                            (slideOutVertically { -it / 2 } + fadeOut(tween(350)))
                },
                label = "VibeTextAnimation"
            ) { target ->
                Text(
                    text = target,
                    style = MaterialTheme.typography.bodyLarge,
                    maxLines = 1,
                    color = MaterialTheme.colorScheme.onSurface
                )
            }

            Spacer(Modifier.height(4.dp))

            // The name uses the same transition. Up to the 0.5 stop, the gradient is onSurface
            // mixed 30% toward tertiary, and it reaches full tertiary at the end.
            AnimatedContent(
                targetState = name,
                transitionSpec = {
                    (slideInVertically { it / 2 } + fadeIn(tween(350))) togetherWith
                            (slideOutVertically { -it / 2 } + fadeOut(tween(350)))
                },
                label = "NameTextAnimation"
            ) { target ->
                Text(
                    text = target,
                    style = MaterialTheme.typography.headlineLarge.copy(
                        brush = Brush.linearGradient(
                            colorStops = arrayOf(
                                0.5f to lerp(
                                    MaterialTheme.colorScheme.onSurface,
                                    MaterialTheme.colorScheme.tertiary,
                                    0.3f
                                ),
                                1f to MaterialTheme.colorScheme.tertiary
                            )
                        )
                    ),
                    maxLines = 1,
                )
            }
        }
    }
}
