/*
 * Single loading operation in Kotlin continuation style: it takes a Continuation and returns
 * Object.
 */
package app.size;

import kotlin.coroutines.Continuation;

public interface ImageLoader {
    Object load(Continuation continuation);
}
