/*
 * Forwards system memory-trim and low-memory callbacks to a MemoryHolder that is held only weakly,
 * so registering with the Context does not keep the holder alive. It also mirrors a state
 * observer's enabled flag into isActive. Once the holder has been collected, the next callback
 * calls release, which unregisters and shuts down the observer only once.
 */
package app.memory

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import core.MemoryHolder
import observer.EmptyStateObserver
import observer.StateObserver
import observer.StateObservers
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

internal class WeakComponentCallbacks(
    delegate: MemoryHolder,
    private val context: Context,
    enabled: Boolean
) : ComponentCallbacks2, StateObserver.Listener {

    private val delegateRef = WeakReference(delegate)
    /**
     * When disabled, an EmptyStateObserver is used, so the rest of the class works the same way.
     */
    private val registration: StateObserver = if (enabled) {
        delegate.touch()
        StateObservers.create(context, this, null)
    } else {
        EmptyStateObserver()
    }

    @Volatile
    var isActive = registration.isEnabled()
        private set

    private val released = AtomicBoolean(false)

    fun register() {
        context.registerComponentCallbacks(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (delegateRef.get() == null) {
            release()
        }
    }

    override fun onTrimMemory(level: Int) {
        val delegate = delegateRef.get()
        if (delegate != null) {
            delegate.touch()
            delegate.trimMemory(level)
        } else {
            release()
        }
    }

    override fun onLowMemory() {
        // Low memory is handled as the most severe trim level.
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
    }

    override fun onEnabledChanged(enabled: Boolean) {
        val delegate = delegateRef.get()
        if (delegate != null) {
            delegate.touch()
            isActive = enabled
        } else {
            release()
        }
    }

    fun release() {
        // getAndSet ensures that concurrent or repeated calls release only once.
        if (released.getAndSet(true)) {
            return
        }
        context.unregisterComponentCallbacks(this)
        registration.shutdown()
    }
}
