/*
 * Turns a call into an exchange: it tries connect plans until one yields a connection, builds a
 * codec for that connection and returns what the chain produces with the exchange. The call is
 * shared state, with its flags checked and set under synchronized(call), and every exit from the
 * loop other than success throws.
 */
package connect

import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Opens a connection to the target server and proceeds to the next interceptor.
 */

object ConnectInterceptor : qj.u_2 {
    override fun a(chain: vj.f_2): qj.b0_2 {
        val call = chain.a
        // A failed check throws IllegalStateException before any connect work starts.
        synchronized(call) {
            check(call.G) { "released" }
            check(!call.F)
            check(!call.E)
        }
        val exchangeFinder = call.A!!
        // Later failures are attached to the first as suppressed, so one exception reports every
        // attempt.
        var firstException: IOException? = null
        while (!exchangeFinder.a.d()) {
            val connection = try {
                val plan = exchangeFinder.a.f()
                if (!plan.a()) {
                    var result = plan.c()
                    // Neither a follow-up plan nor a failure yet: run the next connect step.
                    if (result.b == null && result.c == null) {
                        result = plan.f()
                    }
                    val nextPlan = result.b
                    val failure = result.c
                    if (failure != null) {
                        throw failure
                    }
                    // A follow-up plan was produced; try it before anything else.
                    if (nextPlan != null) {
                        exchangeFinder.a.e().addFirst(nextPlan)
                        continue
                    }
                }
                // Reached when a() is true, or when the steps gave back neither a plan nor a
                // failure; its result is the connection.
                plan.b()
            } catch (e: IOException) {
                if (firstException == null) {
                    firstException = e
                } else {
                    firstException.addSuppressed(e)
                }
                // When c(null) returns false, the collected exception is thrown; otherwise the
                // loop tries again.
                if (!exchangeFinder.a.c(null)) {
                    throw firstException
                }
                continue
            }
            val client = call.s
            val socket = connection.e!!
            val source = connection.h!!
            val sink = connection.i!!
            val http2Connection = connection.k
            // A non-null k selects the xj codec; otherwise the socket, source and sink get
            // timeouts from chain.g and chain.h in milliseconds.
            val codec: vj.d = if (http2Connection != null) {
                xj.o_2(client, connection, chain, http2Connection)
            } else {
                socket.soTimeout = chain.g
                source.c().g(chain.g.toLong(), TimeUnit.MILLISECONDS)
                sink.c().g(chain.h.toLong(), TimeUnit.MILLISECONDS)
                wj.b_2(client, connection, source, sink)
            }
            val exchange = uj.c_2(call, call.w, exchangeFinder, codec)
            call.D = exchange
            call.I = exchange
            // Setting E and F makes the checks at the top fail on any later pass for this call.
            synchronized(call) {
                call.E = true
                call.F = true
            }
            if (call.H) {
                throw IOException("Canceled")
            }
            return vj.f_2.b(chain, 0, exchange, null, 61).c(chain.e)
        }
        throw IOException("Canceled")
    }
}
