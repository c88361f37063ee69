/*
 * Sets the activity's Compose content and swaps between the name screen and the About screen on
 * one boolean. The name screen's callback sets it, and back clears it only while About shows. The
 * keyed provider lets the name screen's saved values outlive its removal.
 */
package ir.sollevik.dev.helloworld

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.setValue
import ir.sollevik.dev.helloworld.ui.screen.AboutScreen
import ir.sollevik.dev.helloworld.ui.screen.NameInputScreen

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                // Saveable, so an open About screen stays open across rotation.
                var showAbout by rememberSaveable { mutableStateOf(false) }
                // Keeps the name screen's saved state while the About screen replaces it.
                val screens = rememberSaveableStateHolder()
                if (showAbout) {
                    BackHandler { showAbout = false }
                    AboutScreen()
                } else {
                    // The key must stay the same, or the name screen's saved state comes back
                    // empty.
                    screens.SaveableStateProvider("name") {
                        NameInputScreen(onNavigateToAbout = { showAbout = true })
                    }
                }
            }
        }
    }
}
