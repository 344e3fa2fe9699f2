package app.crossfade

import app.request.ErrorResult
import app.request.ImageReady
import app.request.ImageResult
import app.source.DataSource
import app.transition.TransitionParams

/**
 * A [Dispatcher] that builds [TransitionParams] from the current drawable of the [DrawableSource]
 * and the [ImageResult], and hands them to the [DrawableSource].
 *
 * @param imageLoader The [DrawableSource] that receives the params.
 * @param result The [ImageResult] to dispatch.
 * @param durationMillis The duration in milliseconds, must be > 0.
 * @param fadeEnabled Passed on as preferExactIntrinsicSize.
 */
class CrossfadeTransition(
    private val imageLoader: DrawableSource,
    private val result: ImageResult,
    val durationMillis: Int,
    val fadeEnabled: Boolean
) : Dispatcher {

    /**
     * Rejects 0 and negative durations at construction with an IllegalArgumentException, so a
     * transition never exists with a non-positive duration.
     */
    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun dispatch() {
        // The source is read from imageLoader before onSuccess or onError runs. fadeStart is false
        // only for a sampled ImageReady; an ErrorResult always fades.
        val params = TransitionParams(
            source = imageLoader.getDrawable(),
            target = result.drawable,
            request = result.request.options,
            durationMillis = durationMillis,
            fadeStart = result !is ImageReady || !result.isSampled, // Don't fade if ImageReady.isSampled == true.
            preferExactIntrinsicSize = fadeEnabled
        )
        // A result that is neither ImageReady nor ErrorResult reaches neither callback.
        when (result) {
            is ImageReady -> imageLoader.onSuccess(params)
            is ErrorResult -> imageLoader.onError(params)
        }
    }

    /**
     * Creates new instances of [CrossfadeTransition].
     */
    class CrossfadeFactory(
        private val durationMillis: Int = 100,
        private val fadeEnabled: Boolean = false
    ) : Dispatcher.DispatcherFactory {

        /**
         * Checked here too, so a bad duration fails when the factory is built rather than on the
         * first create().
         */
        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: DrawableSource, result: ImageResult): Dispatcher {
            // Errors and memory-cache hits go to the shared default factory, so this factory never
            // passes an ErrorResult to CrossfadeTransition.
            if (result !is ImageReady || result.dataSource == DataSource.MEMORY_CACHE) {
                return Dispatcher.DispatcherFactory.DEFAULT.create(target, result)
            } else {
                return CrossfadeTransition(
                    target,
                    result,
                    durationMillis,
                    fadeEnabled
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is CrossfadeFactory &&
                durationMillis == other.durationMillis &&
                fadeEnabled == other.fadeEnabled
        }

        /**
         * For the defaults: 100 * 31 + false.hashCode() (1237) = 4337.
         */
        override fun hashCode(): Int {
            return durationMillis * 31 + fadeEnabled.hashCode()
        }
    }
}
