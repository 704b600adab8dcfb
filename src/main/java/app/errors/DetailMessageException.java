package app.errors;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Exception with an associated detail message that must not be empty.
 */
public class DetailMessageException extends Exception {

  /** Creates an exception without a detail message. */
  @Deprecated
  protected DetailMessageException() {
    super();
  }

  /**
   * Creates an exception with the given detail message.
   *
   * @param detailMessage The detail message, which must not be empty.
   */
  public DetailMessageException(String detailMessage) {
    super(detailMessage);
    // The check can only run after super(), because Java requires the superclass constructor call
    // to come first.
    Preconditions.checkNotEmpty(detailMessage, "Detail message must not be empty");
  }

  /**
   * Creates an exception with the given detail message and cause.
   *
   * @param detailMessage The detail message, which must not be empty.
   * @param cause A {@link Throwable} that caused this exception.
   */
  public DetailMessageException(String detailMessage, Throwable cause) {
    super(detailMessage, cause);
    Preconditions.checkNotEmpty(detailMessage, "Detail message must not be empty");
  }
}
