/*
 * Defines a Noto Sans family: the regular file serves normal text and the bold file serves
 * FontWeight.Bold.
 */
package ir.sollevik.dev.helloworld.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import ir.sollevik.dev.helloworld.R

val notoSans = FontFamily(
    Font(R.font.noto_sans_regular),
    Font(R.font.noto_sans_bold, FontWeight.Bold)
)
