package app.data;

import java.util.concurrent.Callable;

/** Result whose message is produced by a callable. */
public final class CallableTask extends CertificateResult {

  /** Supplies the message. */
  public final Callable callable;

  /**
   * Takes a callable.
   *
   * @param callable the callable
   */
  public CallableTask(Callable callable) {
    super(false, 1, 5, null, null, null);
    this.callable = callable;
  }

  @Override
  public final String getErrorMessage() {
    try {
      return (String) callable.call();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
