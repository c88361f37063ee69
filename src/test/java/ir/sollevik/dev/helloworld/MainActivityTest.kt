/*
 * Drives MainActivity under Robolectric through the Compose test rule. It checks the screen flow,
 * when Send is enabled, the greeting modes, the quote celebration, the sounds and the trip to
 * About and back. Nodes are found by the app's English texts and content descriptions, so changing
 * those resources breaks these tests. Each test starts with a fresh activity, and most begin by
 * sending a name.
 */
package ir.sollevik.dev.helloworld

import android.media.MediaPlayer
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.espresso.Espresso.pressBack
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so each use searches the tree again. onNode fails when more than one node matches,
     * so the screen must keep a single editable field.
     */
    private val field get() = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText))
    private val sendButton get() = compose.onNodeWithContentDescription("Send")

    private fun send(name: String) {
        field.performTextInput(name)
        sendButton.performClick()
    }

    // The greeting's own text, not the mode chip or the field that may hold the same words.
    private fun greeting(text: String): SemanticsNodeInteraction =
        compose.onNode(hasText(text) and !hasClickAction() and !hasSetTextAction())

    /**
     * Checks the input state of the name screen: the heading, the hint text and an enabled field.
     */
    private fun assertNameScreen() {
        compose.onNode(hasContentDescription("")).assertIsDisplayed()
        compose.onNodeWithText("Hello there!").assertIsDisplayed()
        compose.onNodeWithText("Type your name and send it, and the app greets you.").assertIsDisplayed()
        field.assertIsEnabled()
    }

    @Test
    fun startsOnTheNameScreen() {
        assertNameScreen()
        compose.onNodeWithText("Your name").assertIsDisplayed()
        compose.onNodeWithContentDescription("About").assertIsDisplayed()
    }

    @Test
    fun sendIsEnabledOnlyForATypedName() {
        sendButton.assertIsNotEnabled()
        field.performTextInput("Ada")
        sendButton.assertIsEnabled()
    }

    /**
     * Before any chip is tapped, the default mode shows Welcome back together with the name.
     */
    @Test
    fun sendingTheNameShowsTheGreeting() {
        send("Ada")
        compose.onNode(hasContentDescription("")).assertDoesNotExist()
        compose.onNodeWithText("Hello there!").assertDoesNotExist()
        field.assertIsNotEnabled()
        greeting("Welcome back").assertIsDisplayed()
        greeting("Ada").assertIsDisplayed()
    }

    /**
     * Each chip is clicked while no greeting shows the same word, so onNodeWithText matches only
     * the chip. Each new mode replaces the previous greeting text.
     */
    @Test
    fun choosingAModeShowsItsText() {
        send("Ada")
        compose.onNodeWithText("Hello").performClick()
        greeting("Hello").assertIsDisplayed()
        greeting("Welcome back").assertDoesNotExist()
        compose.onNodeWithText("Hey").performClick()
        greeting("Hey").assertIsDisplayed()
        greeting("Hello").assertDoesNotExist()
    }

    /**
     * The quote can be any item of the array, so the matcher ORs one text matcher per quote, and
     * reduce needs the array to be non-empty. The third tap leaves the heart on before the switch
     * to Hi, which checks that leaving Quote mode also removes the confetti.
     */
    @Test
    fun quoteModeCelebratesWithConfetti() {
        send("Ada")
        compose.onNodeWithText("Quote").performClick()
        val quotes = compose.activity.resources.getStringArray(R.array.quotes)
        compose.onNode(quotes.map { hasText(it) }.reduce { a, b -> a or b }).assertIsDisplayed()
        greeting("Ada").assertDoesNotExist()
        val celebrate = compose.onNodeWithContentDescription("Celebrate")
        val confetti = compose.onNodeWithContentDescription("Confetti")
        celebrate.performClick()
        confetti.assertIsDisplayed()
        celebrate.performClick()
        confetti.assertDoesNotExist()
        celebrate.performClick()
        compose.onNodeWithText("Hi").performClick()
        confetti.assertDoesNotExist()
        greeting("Hi").assertIsDisplayed()
        greeting("Ada").assertIsDisplayed()
    }

    /**
     * Clicking the field after sending reopens input. Replacing the text rather than appending to
     * it makes the new greeting show Grace alone.
     */
    @Test
    fun tappingTheSentNameEditsIt() {
        send("Ada")
        field.performClick()
        assertNameScreen()
        field.performTextReplacement("Grace")
        sendButton.performClick()
        greeting("Grace").assertIsDisplayed()
    }

    /**
     * The create listener records every MediaPlayer in creation order, chime first and background
     * second. Media info for both resource URIs gives each shadow player a 60-second duration and
     * no preparation delay, so they can prepare and start. Going back to input must release both
     * players. A second send then creates two new players, which is why drop(2) is used.
     */
    @Test
    fun soundsPlayWhileTheGreetingIsAccepted() {
        val players = mutableListOf<Pair<MediaPlayer, ShadowMediaPlayer>>()
        ShadowMediaPlayer.setCreateListener { player, shadow -> players += player to shadow }
        for (sound in listOf(R.raw.welcome_chime, R.raw.welcome_background)) {
            val source = "android.resource://${compose.activity.packageName}/$sound"
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), ShadowMediaPlayer.MediaInfo(60_000, 0))
        }
        // Nothing may play on the input screen before a name is sent.
        compose.waitForIdle()
        assertEquals(0, players.size)

        send("Ada")
        compose.waitForIdle()
        assertEquals(listOf(State.STARTED, State.STARTED), players.map { it.second.state })
        assertEquals(listOf(false, true), players.map { it.first.isLooping })

        field.performClick()
        compose.waitForIdle()
        assertEquals(listOf(State.END, State.END), players.map { it.second.state })

        sendButton.performClick()
        compose.waitForIdle()
        assertEquals(listOf(State.STARTED, State.STARTED), players.drop(2).map { it.second.state })
    }

    /**
     * Text that was typed but not sent must still be there after back. This relies on the keyed
     * saveable state holder in MainActivity.
     */
    @Test
    fun aboutOpensAndBackReturnsWithTheName() {
        field.performTextInput("Ada")
        compose.onNodeWithContentDescription("About").performClick()
        compose.onNodeWithText("Hello World").assertIsDisplayed()
        pressBack()
        field.assertIsEnabled()
        compose.onNode(hasSetTextAction() and hasText("Ada")).assertIsDisplayed()
    }
}
