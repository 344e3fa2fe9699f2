/*
 * Stack-trace-free cancellation exception, keeping each construction cheap to throw.
 */
package u;

import java.util.concurrent.CancellationException;

final class c_2 extends CancellationException {
  public c_2() {}

  @Override
  public Throwable fillInStackTrace() {
    setStackTrace(new StackTraceElement[0]);
    return this;
  }
}
