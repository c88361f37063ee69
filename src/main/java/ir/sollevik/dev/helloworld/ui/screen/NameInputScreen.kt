/*
 * Shows a name entry screen that, once the name is submitted, swaps its intro content for a
 * greeting animation followed by either a greeting card or a quote card. Four saved state values
 * drive everything: the typed name, a submitted flag flipped by the text field's send and edit
 * callbacks, the mode reported by the greeting animation, and a confetti flag set by the quote
 * card. The submitted flag also sets the content alignment and is passed to both audio players. An
 * info button composed after the Scaffold calls onNavigateToAbout.
 */
package ir.sollevik.dev.helloworld.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.sollevik.dev.helloworld.R
import ir.sollevik.dev.helloworld.ui.component.ConfettiAnimation
import ir.sollevik.dev.helloworld.ui.component.GreetAnimation
import ir.sollevik.dev.helloworld.ui.component.GreetCard
import ir.sollevik.dev.helloworld.ui.component.IntroInfo
import ir.sollevik.dev.helloworld.ui.component.IntroLogo
import ir.sollevik.dev.helloworld.ui.component.NameTextField
import ir.sollevik.dev.helloworld.ui.component.QuoteCard
import ir.sollevik.dev.helloworld.ui.component.WelcomeAudioPlayer
import ir.sollevik.dev.helloworld.ui.component.WelcomeBackgroundAudioPlayer

@Composable
fun NameInputScreen(
    modifier: Modifier = Modifier,
    onNavigateToAbout: () -> Unit = {},
) {
    // rememberSaveable keeps these values across configuration changes; strings and booleans need
    // no custom saver.
    var name by rememberSaveable { mutableStateOf("") }
    var greetingAccepted by rememberSaveable { mutableStateOf(false) }
    // Starts empty until GreetAnimation reports a mode, and any value other than "Quote",
    // including empty, renders GreetCard.
    var selectedMode by rememberSaveable { mutableStateOf("") }
    // Holds whatever QuoteCard last reported, so the confetti check below also requires Quote
    // mode.
    var showConfetti by rememberSaveable { mutableStateOf(false) }

    val keyboardController = LocalSoftwareKeyboardController.current

    Scaffold { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
            contentAlignment = if (greetingAccepted) Alignment.BottomCenter else Alignment.TopCenter
        ) {
            // imePadding keeps the column above the soft keyboard, and verticalScroll lets it
            // scroll when it is taller than the space left.
            Column(
                modifier = Modifier
                    .imePadding()
                    .padding(bottom = 16.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (!greetingAccepted) {
                    IntroLogo()
                }
                // Send hides the keyboard before marking the greeting accepted, and edit clears
                // the flag to bring back the intro layout while the typed name is kept. The
                // caller's modifier is applied here only.
                NameTextField(
                    name = name, onNameChange = { name = it },
                    onSendClick = {
                        keyboardController?.hide()
                        greetingAccepted = true
                    },
                    onEditClick = { greetingAccepted = false },
                    modifier = modifier,
                    submit = greetingAccepted
                )
                if (!greetingAccepted) {
                    IntroInfo()
                }
            }
            // Composed after the column inside the same Box, so this full-size layer draws over
            // it.
            if (greetingAccepted) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // Leaves 80 dp of room at the top before the greeting animation.
                        Spacer(Modifier.height(80.dp))
                        GreetAnimation { mode ->
                            selectedMode = mode
                        }
                        if (selectedMode == "Quote") {
                            QuoteCard { shouldCelebrate ->
                                showConfetti = shouldCelebrate
                            }
                        } else {
                            GreetCard(name, selectedMode)
                        }
                    }

                    // Centered over the card column, so confetti covers the whole area only while
                    // a quote is showing.
                    if (showConfetti && selectedMode == "Quote") {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            ConfettiAnimation()
                        }
                    }
                }
            }
        }

        // Both players receive only the accepted flag and are recomposed whenever it changes.
        WelcomeAudioPlayer(greetingAccepted)
        WelcomeBackgroundAudioPlayer(greetingAccepted)
    }
    // Composed after the Scaffold as a sibling, so its placement depends on the caller's parent
    // layout. The start and top padding inset the info button from the top-left corner.
    Box(
        modifier = Modifier
            .padding(start = 24.dp, top = 42.dp)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        IconButton(onClick = onNavigateToAbout) {
            Icon(Icons.Default.Info, contentDescription = stringResource(R.string.about))
        }
    }
}
