/*
 * Holds weakly referenced bitmaps per key, each key's list sorted by descending priority so get2
 * yields the highest-priority bitmap still alive. put and get2 share a counter through maybeTrim
 * that periodically sweeps cleared references, and onTrimMemory triggers the same sweep under
 * memory pressure.
 */
package app.cache

import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
import android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
import android.graphics.Bitmap
import java.lang.ref.WeakReference

class LruBitmapCache : MemoryCache2 {
    class CacheEntry(
        val identityHash: Int,
        val reference: WeakReference<Bitmap>,
        val extras: Map<*, *>,
        val priority: Int
    )

    private val entries = LinkedHashMap<MemoryCacheContract.CacheKey, ArrayList<CacheEntry>>()
    private var accessCount = 0

    private fun maybeTrim() {
        // Post-increment tests the old value, so after a reset the eleventh call sweeps and resets
        // the count to 0.
        if (accessCount++ >= 10) {
            removeCollected()
        }
    }

    @Synchronized
    override fun onTrimMemory(level: Int) {
        // Only RUNNING_LOW or more severe levels sweep, except UI_HIDDEN.
        if (level < TRIM_MEMORY_RUNNING_LOW || level == TRIM_MEMORY_UI_HIDDEN) {
            return
        }

        removeCollected()
    }

    @Synchronized
    override fun get2(key: MemoryCacheContract.CacheKey): MemoryCacheContract.CacheResult? {
        val items = entries[key] ?: return null
        // The first surviving result is the highest-priority live bitmap; an unknown key returns
        // before counting.
        return items.mapNotNull { MemoryCacheContract.CacheResult(it.reference.get() ?: return@mapNotNull null, it.extras) }
            .firstOrNull().also {
                maybeTrim()
            }
    }

    @Synchronized
    override fun put(key: MemoryCacheContract.CacheKey, value: Bitmap, extras: Map<*, *>, priority: Int) {
        val items = entries.getOrPut(key) {
            ArrayList<CacheEntry>()
        }

        val bitmapHash = System.identityHashCode(value)
        val reference = WeakReference(value)
        val requested = CacheEntry(bitmapHash, reference, extras, priority)
        var added = false
        // Dropping the bitmap's old entry lets it be re-inserted at its new priority.
        items.removeAll { it.identityHash == bitmapHash && it.reference.get() === value }
        // Entries stay ordered by descending priority; the same bitmap replaces its old entry
        for (index in items.indices) {
            val existing = items[index]
            when {
                // Inserts before the first entry of equal or lower priority, so [5, 3] plus a new
                // 3 gives [5, new 3, old 3].
                priority < existing.priority -> continue
                existing.identityHash == bitmapHash && existing.reference.get() === value -> items[index] = requested
                else -> items.add(index, requested)
            }

            added = true
            break
        }

        if (!added) {
            items.add(requested)
        }

        maybeTrim()
    }

    fun removeCollected() {
        accessCount = 0
        val entryIterator = entries.iterator()
        while (entryIterator.hasNext()) {
            val item = entryIterator.next()
            // Single-entry lists are removed when empty or cleared; longer lists are pruned and
            // removed only if emptied.
            if (if (item.value.size <= 1) item.value.firstOrNull()?.reference?.get() == null else item.value.apply { removeAll { it.reference.get() == null } }
                            .isEmpty()
            ) {
                entryIterator.remove()
            }
        }
    }

    companion object
}
