/*
 * Draws a name-entry card that switches between an editable state and a submitted, read-only state
 * based on the submit flag. While not submitted, the card casts a faint shadow, the text field
 * accepts input through onNameChange, and a send button is shown, told whether the name is
 * non-empty. Once submitted, the shadow turns fully transparent, the field is disabled with muted
 * text, the send button is removed and an edit icon appears as the suffix. The whole card is
 * clickable and calls onEditClick.
 */
package ir.sollevik.dev.helloworld.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.sollevik.dev.helloworld.R
import ir.sollevik.dev.helloworld.ui.theme.notoSans

/**
 * The field holds no text state of its own, so typed text only appears if the caller passes the
 * value from onNameChange back in as name.
 */
@Composable
fun NameTextField(
    name: String,
    onNameChange: (name: String) -> Unit,
    onSendClick: () -> Unit,
    onEditClick: () -> Unit,
    modifier: Modifier = Modifier,
    submit: Boolean
) {
    // remember keeps one shape instance across recompositions, so the shadow, clip and Surface all
    // share it.
    val shape = remember { RoundedCornerShape(10.dp) }
    // A spread of -2dp shrinks the shadow inside the card's edge, and the 4dp downward offset
    // makes it show mostly below the card.
    val shadow = remember {
        Shadow(20.dp, Color.Black.copy(alpha = 0.05f), (-2).dp, DpOffset(0.dp, 4.dp))
    }
    // This matches the visible shadow except for its zero alpha, so toggling submit only hides the
    // shadow while the dropShadow modifier stays in the chain.
    val noShadow = remember {
        Shadow(20.dp, Color.Black.copy(alpha = 0f), (-2).dp, DpOffset(0.dp, 4.dp))
    }
    // Padding comes first, so the shadow, clip and click area cover only the inner card and not
    // the 30dp and 24dp margins around it.
    Surface(
        modifier = modifier
            .padding(vertical = 30.dp, horizontal = 24.dp)
            .fillMaxWidth()
            .dropShadow(shape, if (submit) noShadow else shadow)
            .clip(shape)
            .clickable(
                onClick = { onEditClick() }
            ),
        shape = shape,
        color = MaterialTheme.colorScheme.surface,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp, end = 6.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            // When submitted, the name is drawn in the muted onSurfaceVariant color to match its
            // disabled state.
            val color = if (submit) {
                MaterialTheme.colorScheme.onSurfaceVariant
            } else {
                MaterialTheme.colorScheme.onSurface
            }
            // weight(1f) lets the field take whatever width the send button leaves in the row.
            TextField(
                modifier = Modifier.weight(1f),
                value = name,
                onValueChange = onNameChange,
                textStyle = TextStyle(
                    color = color,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = notoSans
                ),
                enabled = !submit,

                placeholder = {
                    Text(text = stringResource(R.string.name_text_field_hint))
                },
                prefix = {
                    Text(
                        text = stringResource(R.string.name_text_field_prefix),
                        modifier = Modifier.padding(start = 2.dp)
                    )
                },
                singleLine = true,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    errorContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    focusedPrefixColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    unfocusedPrefixColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    focusedSuffixColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    unfocusedSuffixColor = MaterialTheme.colorScheme.onSurfaceVariant
                ),
                suffix = {
                    if (submit) {
                        // The icon has no content description, and editing is reached through the
                        // card's own click handler.
                        Icon(
                            Icons.Default.Edit,
                            contentDescription = null,
                            modifier = Modifier.padding(end = 8.dp)
                        )
                    }
                },
            )
            // Once submitted the button is removed entirely, and the edit suffix becomes the only
            // trailing element.
            if (!submit) {
                SendNameButton(
                    name.isNotEmpty(),
                    onClick = onSendClick
                )
            }

        }
    }
}
