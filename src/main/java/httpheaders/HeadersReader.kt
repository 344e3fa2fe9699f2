package httpheaders

import C6.u_2
import Q6.g_2

/**
 * Parses HTTP headers from an HTTP request or response. Instances are stateful and not thread safe.
 *
 */
internal class HeadersReader(
  private val source: g_2,
) {
  /** Remaining bytes allowed for the current header block. This only decreases. */
  private var headerLimit = 256L * 1024L

  fun readHeaders(): u_2 {
    val result = u_2.a_2()
    while (true) {
      val line = readLine()
      // An empty line ends the header block.
      if (line.isEmpty()) break

      result.c(line)
    }
    return result.f()
  }

  fun readLine(): String {
    val line = source.F(headerLimit)
    // The limit is shared across lines, so it caps the whole block at 256 KiB, not each line.
    headerLimit -= line.length
    return line
  }
}
