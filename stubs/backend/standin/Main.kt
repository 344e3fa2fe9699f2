// Starts the stand-in of the backend and of the auth emulator (Backend.kt) on 127.0.0.1, at the
// port given as the first argument (default 8080), and says how to point the app at it.
package standin

fun main(args: Array<String>) {
    val port = Backend().start(args.firstOrNull()?.toInt() ?: 8080)
    println("Stand-in backend and auth emulator listening on http://127.0.0.1:$port/")
    println("Point the app at it with -Drequ.apiBaseUrl=http://127.0.0.1:$port/api/")
}
