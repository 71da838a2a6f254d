package com.galdarel.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The signed-in state (server URL, token, admin) and the admin panel URL, kept in SharedPreferences. */
public final class SessionManager {
  private static final String KEY_SERVER_URL = "server_url";
  private static final String KEY_TOKEN = "token";
  private static final String KEY_ADMIN_ID = "admin_id";
  private static final String KEY_ADMIN_USERNAME = "admin_username";
  private static final String KEY_ADMIN_NAME = "admin_name";
  private static final String KEY_ADMIN_WEB_URL = "admin_web_url";

  private final SharedPreferences prefs;

  public SessionManager(Context context) {
    prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE);
  }

  public boolean isLoggedIn() {
    return !getToken().isEmpty();
  }

  /** The raw token; callers send "Bearer " + token. */
  public String getToken() {
    return prefs.getString(KEY_TOKEN, "");
  }

  public String getServerUrl() {
    return prefs.getString(KEY_SERVER_URL, "");
  }

  public String getAdminWebUrl() {
    return prefs.getString(KEY_ADMIN_WEB_URL, "");
  }

  public void setAdminWebUrl(String url) {
    prefs.edit().putString(KEY_ADMIN_WEB_URL, url).apply();
  }

  /** The stored server URL as a Retrofit base URL. */
  public String normalizedBaseUrl() {
    return normalizedBaseUrl(getServerUrl());
  }

  /**
   * Trims, adds "https://" when no http/https scheme is given, and ends with exactly one "/":
   * "example.com/api//" gives "https://example.com/api/".
   */
  public static String normalizedBaseUrl(String url) {
    String u = url.trim();
    if (!u.matches("(?i)https?://.*")) {
      u = "https://" + u;
    }
    return u.replaceAll("/+$", "") + "/";
  }

  /** The admin panel URL without a trailing "/", so "/brand" etc. can be appended. */
  public String panelWebUrl() {
    return getAdminWebUrl().trim().replaceAll("/+$", "");
  }

  public void saveLogin(String serverUrl, String token, String adminId, String username,
      String name) {
    prefs.edit()
        .putString(KEY_SERVER_URL, serverUrl)
        .putString(KEY_TOKEN, token)
        .putString(KEY_ADMIN_ID, adminId)
        .putString(KEY_ADMIN_USERNAME, username)
        .putString(KEY_ADMIN_NAME, name)
        .apply();
  }

  /** Signs out (HTTP 401) but keeps the server URL and the admin panel URL. */
  public void clear() {
    prefs.edit()
        .remove(KEY_TOKEN)
        .remove(KEY_ADMIN_ID)
        .remove(KEY_ADMIN_USERNAME)
        .remove(KEY_ADMIN_NAME)
        .apply();
  }

  /** Logout / Switch Website: drops everything. */
  public void clearAll() {
    prefs.edit().clear().apply();
  }
}
