/*
 * Wraps MMKV's default store behind named getters and setters for session data, profile fields and
 * the app language. Every setter goes through save, which stores null as an empty string. Every
 * getter goes through get, which returns an empty string for a missing key, so callers cannot tell
 * an unset value from a stored empty one. init must run before any other method, because MMKV has
 * to be initialized before defaultMMKV is used.
 */
package com.lanletix.ota.tools;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * The stored session and settings. Every value is a String; a missing one reads as "".
 */
public class MMKVTools {
    /**
     * These strings are the stored keys; renaming one leaves values saved under the old name
     * unreadable.
     */
    private static final String KEY_TOKEN = "token";
    private static final String KEY_UID = "uid";
    private static final String KEY_AREA = "area";
    private static final String KEY_INVITATION_CODE = "invitation_code";
    private static final String KEY_REGISTER_TIME = "register_time";
    private static final String KEY_LEVEL = "level";
    private static final String KEY_LEVEL_NAME = "level_name";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_NICK = "nick";
    private static final String KEY_LOGIN_PASSWORD = "login_password";
    private static final String KEY_AUTHENTICATION_STATUS = "authentication_status";
    private static final String KEY_LANGUAGE = "language";

    public static void init(Context context) {
        MMKV.initialize(context);
    }

    /** Clears the session; the chosen language stays. */
    public static void clearAll(Context context) {
        // The language is read before clearing and written back afterwards. If none was stored,
        // getLanguage gives "zh", so after this call "zh" is stored explicitly.
        String language = getLanguage();
        MMKV.defaultMMKV().clearAll();
        saveLanguage(language);
    }

    private static void save(String key, String value) {
        MMKV.defaultMMKV().encode(key, value == null ? "" : value);
    }

    private static String get(String key) {
        return MMKV.defaultMMKV().decodeString(key, "");
    }

    /** The logged-in user's uid, sent as uid by every request. */
    public static void saveToken(String token) {
        save(KEY_TOKEN, token);
    }

    public static String getToken() {
        return get(KEY_TOKEN);
    }

    public static void saveUID(String uid) {
        save(KEY_UID, uid);
    }

    public static String getUID() {
        return get(KEY_UID);
    }

    public static void saveArea(String area) {
        save(KEY_AREA, area);
    }

    public static String getArea() {
        return get(KEY_AREA);
    }

    public static void saveInvitationCode(String code) {
        save(KEY_INVITATION_CODE, code);
    }

    public static String getInvitationCode() {
        return get(KEY_INVITATION_CODE);
    }

    public static void saveRegisterTime(String time) {
        save(KEY_REGISTER_TIME, time);
    }

    public static void saveLevel(String level) {
        save(KEY_LEVEL, level);
    }

    public static void saveLevelName(String levelName) {
        save(KEY_LEVEL_NAME, levelName);
    }

    public static void saveUserName(String userName) {
        save(KEY_USER_NAME, userName);
    }

    public static String getUserName() {
        return get(KEY_USER_NAME);
    }

    public static void saveNick(String nick) {
        save(KEY_NICK, nick);
    }

    public static String getNick() {
        return get(KEY_NICK);
    }

    public static void saveLoginPassword(String password) {
        save(KEY_LOGIN_PASSWORD, password);
    }

    public static String getLoginPassword() {
        return get(KEY_LOGIN_PASSWORD);
    }

    /** The real-name status, "0" to "3", as the server gives it. */
    public static void saveAuthenticationStatus(String status) {
        save(KEY_AUTHENTICATION_STATUS, status);
    }

    public static String getAuthenticationStatus() {
        return get(KEY_AUTHENTICATION_STATUS);
    }

    /** "zh" or "en". */
    public static void saveLanguage(String language) {
        save(KEY_LANGUAGE, language);
    }

    public static String getLanguage() {
        String language = get(KEY_LANGUAGE);
        // A missing key and a stored empty string both fall back to "zh".
        return language.isEmpty() ? "zh" : language;
    }
}
