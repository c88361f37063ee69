/*
 * Plays raw sound resources driven by a boolean. One shared helper serves both the one-shot chime
 * and the looping background sound.
 */
package ir.sollevik.dev.helloworld.ui.component

import android.media.MediaPlayer
import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import ir.sollevik.dev.helloworld.R

// Plays the welcome chime once when play turns true.
@Composable
fun WelcomeAudioPlayer(play: Boolean) = RawSoundPlayer(play, R.raw.welcome_chime, looping = false)

// Plays the background sound in a loop while play stays true.
@Composable
fun WelcomeBackgroundAudioPlayer(play: Boolean) =
    RawSoundPlayer(play, R.raw.welcome_background, looping = true)

// The player lives only while play is true: it is stopped and released when play turns false or
// the screen leaves.
@Composable
private fun RawSoundPlayer(play: Boolean, @RawRes sound: Int, looping: Boolean) {
    val context = LocalContext.current
    // Keyed on play, so each change disposes of the old player and builds a new one. While play is
    // false nothing is created, and dispose has nothing to do.
    DisposableEffect(play) {
        // MediaPlayer.create returns null when the resource cannot be prepared, and the safe calls
        // then skip playback.
        val player = if (play) MediaPlayer.create(context, sound) else null
        player?.isLooping = looping
        player?.start()
        onDispose {
            player?.stop()
            player?.release()
        }
    }
}
