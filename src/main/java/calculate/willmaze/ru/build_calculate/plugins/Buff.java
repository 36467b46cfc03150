/*
 * Keeps small values in the app's private shared preferences file named "cache" under keys the
 * caller chooses. Each setter opens an editor, writes one value and applies it asynchronously.
 * Getters return "", 0 or false for missing keys. Lists are flattened into a single string with a
 * separator character and split back into an array on read.
 */
package calculate.willmaze.ru.build_calculate.plugins;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class Buff {

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public Buff(Context context) {
        preferences = context.getSharedPreferences("cache",Context.MODE_PRIVATE);
    }

    public void clear() {
        preferences.edit().clear().apply();
    }

    public void remove(String name) {
        preferences.edit().remove(name).apply();
    }

    public void setString(String name, String data) {
        editor = preferences.edit();
        editor.putString(name, data);
        editor.apply();
    }

    public void setLong(String name, Long data) {
        editor = preferences.edit();
        editor.putLong(name, data);
        editor.apply();
    }

    public void setBoolean(String name, Boolean data) {
        editor = preferences.edit();
        editor.putBoolean(name,data);
        editor.apply();
    }

    public void setArray(String name, ArrayList data) {
        StringBuilder temp = new StringBuilder();
        for (int i=0;i<data.size();i++)
            temp.append(data.get(i)).append("\uffeb");
        editor = preferences.edit();
        editor.putString(name, temp.toString());
        editor.apply();
    }

    public String getString(String name) {
        return preferences.getString(name,"");
    }

    public Long getLong(String name) {
        return preferences.getLong(name,0L);
    }

    public Boolean getBoolean(String name) {
        return preferences.getBoolean(name, false);
    }

    public String[] getArray(String name) {
        String temp=preferences.getString(name,"");
        // split drops trailing empty pieces, so the final separator adds no empty element. A
        // missing key or an empty list reads back as an array holding one empty string.
        return temp.split("\uffeb");
    }

}
