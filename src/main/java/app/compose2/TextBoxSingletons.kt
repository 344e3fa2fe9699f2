/*
 * Holds shared composable lambdas in a companion object, so callers can reuse one layout without
 * owning it. textFieldLambda gets the placeholder, icon and inner field as slots from its caller
 * and places them in one row. controlLambda builds a column and hands its dropdown items the
 * column scope, a remembered visibility flag and the country-selection object as callback.
 */
package app.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import com.seldafen.base.account.phone.PhoneNumber

class TextBoxSingletons private constructor() {

    companion object {
        /**
         * The private constructor means this is the only instance, created once with the class.
         */
        val instance = TextBoxSingletons()

        // Decoration of a text field: the placeholder and the input share a weighted box,
        // the icon follows it in the same row.
        val textFieldLambda: @Composable TextFieldScope.(
            placeholder: @Composable () -> Unit,
            leftIcon: @Composable () -> Unit,
            innerTextField: @Composable () -> Unit
        ) -> Unit = { placeholder, leftIcon, innerTextField ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Row measures the icon first, so weight 1f with fill = false lets this box take
                // at most the remaining width without stretching to it. Placeholder and field are
                // stacked here, with the field drawn on top.
                Box(
                    modifier = Modifier
                        .padding(
                            start = AppDimens.space16,
                            top = AppDimens.space12,
                            bottom = AppDimens.space12
                        )
                        .weight(
                            1f,
                            fill = false
                        )
                    ,
                    contentAlignment = Alignment.CenterStart,
                    content = {
                        // composable function to display a placeholder
                        placeholder()

                        innerTextField()
                    }
                )

                // composable function to display an icon
                leftIcon()
            }
        }

        val controlLambda: @Composable () -> Unit = {
            Column(verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // remember keeps this flag across recompositions, and it starts as true on first
                // composition.
                val showDropdown = remember { mutableStateOf(true) }
                CountryDropdownMenuItems(this, showDropdown, CountrySelectionLambda)
            }
        }
    }

    object CountrySelectionLambda : Function1<PhoneNumber.Country, Unit> {
        override fun invoke(country: PhoneNumber.Country) {
        }

    }
}
