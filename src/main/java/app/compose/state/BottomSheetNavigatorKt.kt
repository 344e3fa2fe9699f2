package app.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.get
import app.compose.ComposeLambda4
import app.compose.state.BottomSheetState.BottomSheetValue

/**
 * remember has no key, so a different sheetState passed on a later composition is ignored and the
 * navigator keeps the first one.
 */
@Composable
fun rememberBottomSheetNavigator(
    sheetState: BottomSheetState = rememberBottomSheetState(
        initialValue = BottomSheetValue.Hidden,
    ),
): BottomSheetNavigator =
    remember { BottomSheetNavigator(sheetState) }

/**
 * bottomSheet로 사용할 composable의 destination을 생성해 그래프에 추가
 *
 * @param route 경로
 * @param arguments destination에 추가할 인자 목록
 * @param deepLinks destination에 추가할 딥링크 목록
 * @param content 하단에 나타날 composable
 */
fun NavGraphBuilder.addBottomSheetDestination(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: ComposeLambda4,
) {
    // The lookup in provider throws unless a BottomSheetNavigator was added to the navigator
    // provider before this graph is built.
    addDestination(
        BottomSheetNavigator.Back(
            provider[BottomSheetNavigator::class],
            content,
        ).apply {
            this.route = route
            // Each NamedNavArgument is destructured into its name and its NavArgument.
            arguments.forEach { (argumentName, argument) ->
                addArgument(argumentName, argument)
            }
            deepLinks.forEach { deepLink ->
                addDeepLink(deepLink)
            }
        }
    )
}
