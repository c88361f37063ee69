/*
 * Shows a waving image above a scrollable row of mode chips and reports each tapped chip to the
 * caller. The chosen mode lives in saveable state and marks the selected chip. Changing it
 * restarts an effect that lifts the image 24 dp in 150 ms and springs it back. The chips are the
 * translated greetings array followed by a fixed Quote entry.
 */
package ir.sollevik.dev.helloworld.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import ir.sollevik.dev.helloworld.R

@Composable
fun GreetAnimation(onMode: (String) -> Unit) {
    // Starts empty, so no chip is selected until one is tapped. Tapping the selected chip again
    // keeps the same value: onMode still runs, but the hop does not replay.
    var chosen by rememberSaveable { mutableStateOf("") }
    // The wave hops up and bounces back when it first shows and again on every mode chosen.
    val lift = remember { Animatable(0f) }
    // A new key cancels any hop still running, and the next hop starts from wherever lift stands.
    LaunchedEffect(chosen) {
        lift.animateTo(-24f, tween(150))
        lift.animateTo(0f, spring(Spring.DampingRatioHighBouncy))
    }
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painterResource(R.drawable.greet_wave),
            null,
            modifier = Modifier
                .offset { IntOffset(0, lift.value.dp.roundToPx()) }
                .size(64.dp)
        )
        // "Quote" is compared literally by NameInputScreen, so it is not a translated string.
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            (stringArrayResource(R.array.greetings) + "Quote").forEach { mode ->
                FilterChip(
                    selected = mode == chosen,
                    onClick = {
                        chosen = mode
                        onMode(mode)
                    },
                    label = { Text(mode) }
                )
            }
        }
    }
}
