package app.installations;

import com.google.firebase.installations.g_2;

import u7.j_2;

/**
 * Provides the installation identifier and the installation token of the app.
 */
public interface InstallationsClient {

  /** Fetches the installation identifier as a {@link String}. */
  j_2<String> getId();

  /**
   * Fetches the installation token {@link g_2}.
   *
   * <p>The {@code refresh} parameter asks for a fresh token.
   */
  j_2<g_2> getToken(boolean refresh);
}
