/*
 * Computes count and rank values for an element from its matching members and passes them to an
 * x_2 sink. updateCount either forwards a stored b_2 directly or counts matching members and emits
 * one result. updateRank works from the element returned by q(): it counts that element's matching
 * members whose p().l0() is below this element's value and emits a rank. Both methods use
 * isClustered to choose which argument carries the count or index.
 */
package app.route

import c1.x_2
import d0.f_2
import d0.g_2
import x0.b_2
import x0.j_2
import x0.m_2
import x0.p_2
import kotlin.math.abs

object RouteHelper {

    /**
     * True when either lookup on element.m() is non-null. These are the same two lookups
     * updateCount tries, but updateCount emits nothing when only the second succeeds and no member
     * matches.
     */
    fun isEligible(element: m_2): Boolean =
        j_2.a(element.m(), p_2.a_5.a()) != null || j_2.a(element.m(), p_2.a_5.v()) != null

    fun updateCount(element: m_2, sink: x_2) {
        // A non-null b_2 wins outright: its b() and a() are forwarded, and the method returns even
        // if members would also match.
        j_2.a(element.m(), p_2.a_5.a())
            ?.let { bounds: b_2 ->
                return sink.m0(bounds.toResult())
            }

        val routes = mutableListOf<m_2>()
        val hasWayRoute = j_2.a(element.m(), p_2.a_5.v()) != null
        if (hasWayRoute) {
            element.s().forEach { member ->
                if (member.m().e(p_2.a_5.w())) {
                    routes.add(member)
                }
            }
        }

        val count = routes.size
        if (count > 0) {
            val isClustered = routes.isClustered()

            // Clustered members report (1, count), otherwise (count, 1). For example, three
            // clustered members give a(1, 3, …) and three unclustered ones give a(3, 1, …). A
            // single member counts as clustered and gives (1, 1).
            val total = if (isClustered) count else 1
            sink.m0(x_2.e_2.a(if (isClustered) 1 else count, total, false, 0))
        }
    }

    fun updateRank(element: m_2, sink: x_2) {
        // The item info value is read but not used
        android.support.v4.media.session.b_2.a(j_2.a(element.m(), p_2.a_5.b()))

        val wayRoute = element.q()
            ?.takeIf { j_2.a(it.m(), p_2.a_5.v()) != null } ?: return

        val bounds: b_2? = j_2.a(wayRoute.m(), p_2.a_5.a())
        // A b_2 with a negative b() or a() stops the rank, but a missing b_2 does not.
        if (bounds != null && bounds.isInvalid) return

        if (element.m().e(p_2.a_5.w())) {
            val routes = mutableListOf<m_2>()
            var index = 0

            wayRoute.s().forEach { member ->
                if (member.m().e(p_2.a_5.w())) {
                    routes.add(member)
                    // Members with an equal l0(), including the element itself, are not counted.
                    // With values 2, 5 and 7 and the element at 5, index is 1.
                    if (member.p().l0() < element.p().l0()) index++
                }
            }

            val count = routes.size
            if (count > 0) {
                val isClustered = routes.isClustered()

                // Clustered lists emit rank 0 and put index in the third argument. Otherwise index
                // goes first and the third argument is 0. When a returns null, the sink is not
                // called.
                val rank = if (isClustered) 0 else index
                x_2.f_2.a(
                    rank,
                    1,
                    if (isClustered) index else 0,
                    1,
                    false,
                    element.m().j(p_2.a_5.w(), FalseSupplier),
                )?.let { sink.n0(it) }
            }
        }
    }

    private fun b_2.toResult() =
        x_2.e_2.a(b(), a(), false, 0)

    private val b_2.isInvalid get() = b() < 0 || a() < 0

    // True when the summed gaps between neighbouring members are smaller vertically than horizontally
    private fun List<m_2>.isClustered(): Boolean {
        // Lists with fewer than two members count as clustered.
        if (this.size < 2) return true
        val deltas: List<f_2> = if (this.size != 0 && this.size != 1) {
            val result = ArrayList<f_2>()
            var previous = this[0]
            for (i in 0 until this.lastIndex) {
                val current = this[i + 1]
                // Each gap is built from the absolute differences of f_2.o and f_2.p between
                // consecutive members, so n members give n-1 gaps.
                result.add(
                    f_2.d(
                        g_2.a(
                            abs(f_2.o(previous.i().g()) - f_2.o(current.i().g())),
                            abs(f_2.p(previous.i().g()) - f_2.p(current.i().g())),
                        )
                    )
                )
                previous = current
            }
            result
        } else {
            emptyList()
        }
        val sum: f_2 = if (deltas.size == 1) {
            deltas.first()
        } else {
            if (deltas.isEmpty()) {
                throw UnsupportedOperationException("Empty collection can't be reduced.")
            }
            var accumulated = deltas.first()
            for (i in 1..deltas.lastIndex) {
                // Gaps are summed left to right through f_2.t, and the result then compares f_2.f
                // with f_2.e of that total.
                accumulated = f_2.d(f_2.t(accumulated.x(), deltas[i].x()))
            }
            accumulated
        }
        val total = sum.x()
        return f_2.f(total) < f_2.e(total)
    }
}
