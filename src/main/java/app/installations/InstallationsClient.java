package app.installations;

import com.google.firebase.installations.InstallationTokenResult;

import com.google.android.gms.tasks.Task;

/**
 * Provides the installation identifier and the installation token of the app.
 */
public interface InstallationsClient {

  /** Fetches the installation identifier as a {@link String}. */
  Task<String> getId();

  /**
   * Fetches the installation token {@link InstallationTokenResult}.
   *
   * <p>The {@code refresh} parameter asks for a fresh token.
   */
  Task<InstallationTokenResult> getToken(boolean refresh);
}
