/*
 * Draws forty coloured dots that fall down the whole area without end, with a confetti description
 * for accessibility. Each dot's random column, start height and speed are picked once and kept.
 * One infinite 0-to-1 animation moves every dot, and the modulo wraps each dot back to the top.
 */
package ir.sollevik.dev.helloworld.ui.component

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.sollevik.dev.helloworld.R
import kotlin.random.Random

/**
 * Dots take these colours in turn by index, so dot 5 gets the second colour because 5 % 4 = 1.
 */
private val confettiColors =
    listOf(Color(0xFFE91E63), Color(0xFFFFC107), Color(0xFF4CAF50), Color(0xFF2196F3))

@Composable
fun ConfettiAnimation() {
    // Each piece has its own column, start height and speed; all fall together and wrap around.
    val pieces = remember { List(40) { Triple(Random.nextFloat(), Random.nextFloat(), 0.5f + Random.nextFloat()) } }
    val fall by rememberInfiniteTransition(label = "Confetti").animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(2000, easing = LinearEasing)),
        label = "ConfettiFall"
    )
    Canvas(Modifier.fillMaxSize(), contentDescription = stringResource(R.string.confetti)) {
        // Example: y 0.8, speed 1.2 and fall 0.5 give (0.8 + 0.6) % 1 = 0.4, so the dot sits 40%
        // down. Speeds run from 0.5 to 1.5 heights per 2-second cycle.
        pieces.forEachIndexed { i, (x, y, speed) ->
            drawCircle(
                confettiColors[i % confettiColors.size],
                radius = 6.dp.toPx(),
                center = Offset(x * size.width, (y + fall * speed) % 1f * size.height)
            )
        }
    }
}
