package messenger.ipc;

/**
 * Why a request to the messaging service failed: 0 the service could not be bound, 2 it went away,
 * 3 no reply in time, 4 a reply it could not use.
 */
public final class IpcException extends Exception {

  public final int errorCode;

  public IpcException(int errorCode, String message, Throwable cause) {
    super(message, cause);
    this.errorCode = errorCode;
  }
}
