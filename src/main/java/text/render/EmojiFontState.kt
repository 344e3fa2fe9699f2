/*
 * Reports whether the emoji font is ready as an animated-float state. Once EmojiCompat is
 * configured it caches one; until then each read gives a not-loaded state and checks again.
 */
package text.render

import androidx.emoji2.text.EmojiCompat
import runtime.AnimatedFloat
import runtime.MutableState
import runtime.mutableStateOf

internal class EmojiFontState : FontStateSource {

    private var cachedState: AnimatedFloat? =
        if (EmojiCompat.isConfigured()) createFontState() else null

    override val fontState: AnimatedFloat
        get() {
            return cachedState
                ?: if (EmojiCompat.isConfigured()) createFontState().also { cachedState = it }
                else FontStates.notLoaded()
        }

    private fun createFontState(): AnimatedFloat {
        val emojiCompat = EmojiCompat.get()
        return when {
            // If loading already succeeded the state is fixed as ready; otherwise a false flag is
            // returned and the init callback sets it.
            emojiCompat.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED ->
                FixedState(ready = true)
            else -> mutableStateOf(false).also { state ->
                emojiCompat.registerInitCallback(EmojiFontCallback(state, this))
            }
        }
    }

    private class EmojiFontCallback(
        private val state: MutableState<Boolean>,
        private val owner: EmojiFontState
    ) : EmojiCompat.InitCallback() {

        /**
         * On failure the cache becomes not loaded, while the flag already handed out stays false.
         */
        override fun onFailed(throwable: Throwable?) {
            owner.cachedState = FontStates.notLoaded()
        }

        override fun onInitialized() {
            state.value = true
            owner.cachedState = FixedState(ready = true)
        }
    }
}
