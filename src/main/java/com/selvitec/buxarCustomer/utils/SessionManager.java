/*
 * Wraps one private SharedPreferences file holding four user settings: circle, start character,
 * full name and minimum length. Each save writes its key and commits at once. Each getter reads
 * the stored value, or a default of an empty string or zero.
 */
package com.selvitec.buxarCustomer.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {

    public static final String PREF_NAME = "pref_name";
    private final SharedPreferences sharedPref;
    /**
     * One editor is reused by every save method, and each commit flushes whatever it holds.
     */
    private final SharedPreferences.Editor editorSettingsFile;

    public static final String _minLength = "minLength";
   public static final String _fullName = "fullName";
    public static final String _startCharacter = "startCharacter";
  public static final String _circle = "circle";


    public SessionManager(Context context) {
        sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editorSettingsFile = sharedPref.edit();
    }


    public void saveCircle(String circle) {
        editorSettingsFile.putString(_circle, circle);
        // commit writes to storage synchronously before returning.
        editorSettingsFile.commit();
    }

    public void saveStartCharacter(String startCharacter) {
        editorSettingsFile.putString(_startCharacter, startCharacter);
        editorSettingsFile.commit();
    }

    public void saveFullName(String fullName) {
        editorSettingsFile.putString(_fullName, fullName);
        editorSettingsFile.commit();
    }

    public void saveMinLength(int minLength) {
        editorSettingsFile.putInt(_minLength, minLength);
        editorSettingsFile.commit();
    }



    public String getCircle() {
        // An empty string is returned when no circle has been saved.
        return sharedPref.getString(_circle,"");
    }

    public String getStartCharacter() {
        return sharedPref.getString(_startCharacter,"");
    }

    public String getFullName() {
        return sharedPref.getString(_fullName,"");
    }

    public int getMinLength() {
        // Zero is returned when no minimum length has been saved.
        return sharedPref.getInt(_minLength,0);
    }



}
