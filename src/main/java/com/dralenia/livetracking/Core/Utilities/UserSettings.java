/*
 * Reads and writes the app's settings and session data in one private SharedPreferences file,
 * using each key's toString() as the preference name. Typed helpers for string, int, long and
 * boolean values sit under domain methods for language, session tokens, the logged-in driver or
 * user, tracking state and the last location. Objects are stored as JSON text via Converter or
 * Gson and rebuilt on read, falling back to a fresh default object when the text is missing or
 * parsing throws. Methods without a Context parameter reach the store through
 * GlobalApplication.getAppContext(). The class also carries stateless helpers for dates, price
 * text and email or phone checks.
 */
package com.dralenia.livetracking.Core.Utilities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.DatePicker;

import com.dralenia.livetracking.Models.Api.Driver;
import com.dralenia.livetracking.Models.Api.DriverResult;
import com.dralenia.livetracking.Models.Location.LastLocation;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserSettings {
    /**
     * Name of the single preferences file every reader and writer here uses; values written under
     * any other name would not be seen by these methods.
     */
    public static final String PREFF_FILE_NAME = "RequeuePref";
    /**
     * Only openURL uses this, so it is set only through the Context constructor; the no-argument
     * constructor leaves it null.
     */
    private Context context;

    public UserSettings(Context context) {
        this.context = context;
    }

    public UserSettings() {

    }

    public static void setKeyValue(PreferencesType key, String value, Context context) {
        saveToPreferences(context, key, value);
    }

    /**
     * Reads the same store as getValue, but by the key's string form, and returns defaultValue
     * when the key is absent.
     */
    public static String getKeyValue(PreferencesType key, String defaultValue, Context context) {
        return readPreferences(context, key.toString(), defaultValue);
    }

    public static void setKeyValueBool(PreferencesType key, Boolean value, Context context) {
        saveToPreferencesBool(context, key, value);
    }

    public static Boolean getKeyValueBool(PreferencesType key, Boolean defaultValue, Context context) {
        return readPreferencesBool(context, key.toString(), defaultValue);
    }

    /**
     * Removals in one edit are applied before puts, so the new value is what remains; apply()
     * updates memory at once and writes to disk in the background.
     */
    public static void saveToPreferences(Context context, PreferencesType key, String allValues) {
        SharedPreferences preferences = context.getSharedPreferences(PREFF_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key.toString());
        editor.putString(key.toString(), allValues);
        editor.apply();
    }

    public static void saveValue(Context context, PreferencesType key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(PREFF_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key.toString(), value);
        editor.apply();
    }

    /**
     * A key written as int must be read back through the int getValue; reading it as another type
     * makes SharedPreferences throw ClassCastException.
     */
    public static void saveValue(Context context, PreferencesType key, int value) {
        SharedPreferences preferences = context.getSharedPreferences(PREFF_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key.toString(), value);
        editor.apply();
    }

    /**
     * Same rule as the int overload: a long must be read back with the long getValue, as getTime
     * does.
     */
    public static void saveValue(Context context, PreferencesType key, long value) {
        SharedPreferences preferences = context.getSharedPreferences(PREFF_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key.toString(), value);
        editor.apply();
    }

    public static String getValue(Context context, PreferencesType key, String defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(PREFF_FILE_NAME, Context.MODE_PRIVATE);
        return preferences.getString(key.toString(), defaultValue);
    }

    public static int getValue(Context context, PreferencesType key, int defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(PREFF_FILE_NAME, Context.MODE_PRIVATE);
        return preferences.getInt(key.toString(), defaultValue);
    }

    public static long getValue(Context context, PreferencesType key, long defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(PREFF_FILE_NAME, Context.MODE_PRIVATE);
        return preferences.getLong(key.toString(), defaultValue);
    }

    /**
     * Takes a raw string key rather than a PreferencesType, so it can read any name in the file.
     */
    public static String readPreferences(Context context, String key,
                                         String defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(
                PREFF_FILE_NAME, Context.MODE_PRIVATE);
        return preferences.getString(key, defaultValue);
    }


    public static void saveToPreferencesBool(Context context, PreferencesType key, Boolean allValues) {
        SharedPreferences preferences = context.getSharedPreferences(PREFF_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key.toString());
        editor.putBoolean(key.toString(), allValues);
        editor.apply();
    }

    public static Boolean readPreferencesBool(Context context, String key,
                                              Boolean defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(
                PREFF_FILE_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defaultValue);
    }

    public void openURL(String urlValue) {
        String url;
        if (!urlValue.startsWith("http://") && !urlValue.startsWith("https://")) {
            url = "http://" + urlValue;
        } else {
            url = urlValue;
        }
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(i);
    }

    /**
     * Any non-empty stored language code counts as set.
     */
    public static Boolean didSetLang(Context context) {
        String code = getKeyValue(PreferencesType.SeletectLagunage, "", context);
        if (code.isEmpty() || code == null) {
            return false;
        }
        return true;
    }

    /**
     * Exact, case-sensitive match on "ar"; an unset language reads as "" and gives false.
     */
    public static Boolean isArabic(Context context) {
        String code = getKeyValue(PreferencesType.SeletectLagunage, "", context);
        if (code.equals("ar")) {
            return true;
        }
        return false;
    }

    /**
     * Returns "0" rather than an empty string when no client code has been saved.
     */
    public static String getCode(Context context) {
        String code = getKeyValue(PreferencesType.ClientCode, "", context);
        if (code.isEmpty()) {
            return "0";
        } else {
            return code;
        }
    }

    /**
     * Starts from a new DriverResult so that an empty store or a parse exception still yields a
     * default object; parse errors are only printed.
     */
    public static DriverResult getUserObj(Context context) {
        DriverResult User = new DriverResult();
        String u = getKeyValue(PreferencesType.UserObj, "", context);
        if (!u.isEmpty()) {
            try {
                User = Converter.fromJSON(u, DriverResult.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return User;
    }

    /**
     * Same fallback as getUserObj, but for the driver JSON kept under DriverObj.
     */
    public static Driver getDriverObj(Context context) {
        Driver Driver = new Driver();
        String u = getKeyValue(PreferencesType.DriverObj, "", context);
        if (!u.isEmpty()) {
            try {
                Driver = Converter.fromJSON(u, Driver.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return Driver;
    }

    /**
     * Stores the user as JSON under UserObj and copies its access token to AccessToken, the value
     * isLoggedIn checks first.
     */
    public static void Login(DriverResult user, Context context) {
        String User = Converter.toJSON(user);
        saveValue(context, PreferencesType.UserObj, User);
        setAccessToken(user.getAccessToken(), context);
    }

    /**
     * Driver login keeps the driver under DriverObj, the record isLoggedIn reads, with the token
     * passed in separately.
     */
    public static void Login(Driver driver, String token, Context context) {
        String Driver = Converter.toJSON(driver);
        saveValue(context, PreferencesType.DriverObj, Driver);
        setAccessToken(token, context);
    }

    /**
     * The cleared access token alone is enough to make isLoggedIn return false; UserObj is also
     * overwritten with an empty DriverResult's JSON.
     */
    public static void Logout(Context context) {
        DriverResult user = new DriverResult();
        setAccessToken("", context);
        saveValue(context, PreferencesType.UserObj, Converter.toJSON(user));
    }

    /**
     * Logged in means both a non-empty access token and a stored driver whose id is not -1;
     * failing either gives false.
     */
    public static Boolean isLoggedIn(Context context) {
        String AccessToken = getAccessToken(context);
        Driver Driver = getDriverObj(context);
        if (!AccessToken.isEmpty() && Driver.getId() != -1) {
            return true;
        }
        return false;
    }

    public static String getToken(Context context) {
        String token = getKeyValue(PreferencesType.DeviceToken, "", context);
        if (!token.isEmpty()) {
            return token;
        }
        return "";
    }

    public static void setToken(String token, Context context) {
        saveValue(context, PreferencesType.DeviceToken, token);
    }

    /**
     * Serialises the list to a JSON array string with Gson, e.g. ["a","b"], kept under Channels.
     */
    public static void setPubnubChannels(ArrayList<String> channels) {
        Gson gson = new Gson();
        String json = gson.toJson(channels);
        saveValue(GlobalApplication.getAppContext(), PreferencesType.Channels, json);
    }

    /**
     * The TypeToken subclass captures ArrayList<String> so Gson rebuilds a typed list; with
     * nothing stored the JSON is empty and Gson returns null, not the list created above.
     */
    public static ArrayList<String> getChannels() {
        ArrayList<String> channels = new ArrayList<String>();
        String json = getKeyValue(PreferencesType.Channels, "", GlobalApplication.getAppContext());

        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        channels = gson.fromJson(json, type);

        return channels;
    }

    public static String getAccessToken(Context context) {
        String token = getKeyValue(PreferencesType.AccessToken, "", context);
        if (!token.isEmpty()) {
            return token;
        }
        return "";
    }

    /**
     * Saved through the application context, so it can be called where no Context is at hand.
     */
    public static void setLastLocation(LastLocation Location) {
        String json = Converter.toJSON(Location);
        saveValue(GlobalApplication.getAppContext(), PreferencesType.lastLocation, json);
    }

    /**
     * Returns a new LastLocation when nothing is stored or parsing throws, like getUserObj.
     */
    public static LastLocation getLastLocation() {
        LastLocation Location = new LastLocation();
        String u = getKeyValue(PreferencesType.lastLocation, "", GlobalApplication.getAppContext());
        if (!u.isEmpty()) {
            try {
                Location = Converter.fromJSON(u, LastLocation.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return Location;
    }

    public static void setLoginTime(long time, Context context) {
        saveValue(context, PreferencesType.Time, time);
    }

    /**
     * Falls back to the fixed value parsed here when setLoginTime has never stored a time.
     */
    public static long getTime(Context context) {
        long time = Long.parseLong("1420059600");
        return getValue(context, PreferencesType.Time, time);
    }

    public static void setPushToken(String token, Context context) {
        saveValue(context, PreferencesType.pushToken, token);
    }

    public static String getPushToken(Context context) {
        String token = getKeyValue(PreferencesType.pushToken, "", context);
        if (!token.isEmpty()) {
            return token;
        }
        return "";
    }

    /**
     * Same exact "ar" test as isArabic(Context), but on the application context.
     */
    public static Boolean isArabic() {
        String code = getKeyValue(PreferencesType.SeletectLagunage, "", GlobalApplication.getAppContext());
        if (code.equals("ar")) {
            return true;
        }
        return false;
    }

    public static void setLang(Context context, String lang) {
        setKeyValue(PreferencesType.SeletectLagunage, lang, context);
    }

    public static void setServiceStatus(String status, Context context) {
        saveValue(context, PreferencesType.Service, status);
    }

    public static String getServiceStatus(Context context) {
        return getKeyValue(PreferencesType.Service, "", context);

    }

    public static void setAccessToken(String AccessToken, Context context) {
        saveValue(context, PreferencesType.AccessToken, AccessToken);
    }

    public static void setIsOutsource(String isOutsource, Context context) {
        saveValue(context, PreferencesType.isOutsource, isOutsource);
    }

    public static String getIsOutsource(Context context) {
        return getKeyValue(PreferencesType.isOutsource, "", context);
    }


    public static void setListOfLocationStr(String list, Context context) {
        saveValue(context, PreferencesType.LocationList, list);
    }

    public static String getListOfLocationStr(Context context) {
        return getKeyValue(PreferencesType.LocationList, "", context);
    }

    /**
     * True only when the stored text is exactly "1"; "true" or an unset value give false.
     */
    public static Boolean isOutsource() {
        String code = getIsOutsource(GlobalApplication.getAppContext());
        if (code.equals("1")) {
            return true;
        }
        return false;
    }

    /**
     * Stored as a boolean, unlike most values here, and read back by getTrackStatus with false as
     * the default.
     */
    public static void setIsTrackStarted(boolean trackStart , Context context) {
        saveToPreferencesBool(context, PreferencesType.trackStatus, trackStart);
    }

    public static boolean getTrackStatus(Context context){
        return getKeyValueBool(PreferencesType.trackStatus,false,context);
    }


    /**
     * Defaults to true, so a missing NeedLogin entry means login is required.
     */
    public static Boolean needLogin(Context context) {
        return getKeyValueBool(PreferencesType.NeedLogin, true, context);
    }

    /**
     * Integer division drops the milliseconds, e.g. 1500 ms becomes 1 second.
     */
    public static long getTimeStamp(Date date) {

        return date.getTime() / 1000;

    }

    // Takes the milliseconds between '(' and the first '-' of a "/Date(...)/" string
    public static Date JSONDateConvert(String MSDate) throws ParseException {
        // For "/Date(1420000000000-0500)/" the first split leaves "1420000000000-0500)/" and the
        // second "1420000000000"; with no '-' the ")/" tail stays and parseLong throws
        // NumberFormatException, and with no '(' the index 1 lookup throws.
        String timestamp = MSDate.split("\\(")[1];
        timestamp = timestamp.split("\\-")[0];
        return new Date(Long.parseLong(timestamp));
    }


    /**
     * DatePicker and Calendar both count months from 0, so the month passes through unchanged; the
     * time of day stays the current time because only the date fields are set.
     */
    public static Date getDateFromDatePicker(DatePicker datePicker) {
        int day = datePicker.getDayOfMonth();
        int month = datePicker.getMonth();
        int year = datePicker.getYear();

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);

        return calendar.getTime();
    }


    /**
     * Always three decimals in the default locale, e.g. 2.5 gives "2.500" and 1.23456 gives
     * "1.235"; some locales print a comma as the separator.
     */
    public static String getPrice(double price) {
        return String.format("%.3f", price);
    }

    public static boolean isEmail(String email) {
        String expression = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@" + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]" + "{2,})$";
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(email);

        return matcher.matches();
    }

    /**
     * Accepts an optional leading '+' and then 8 to 13 digits only, so "+96512345678" passes while
     * "1234567" or text with spaces or dashes fails.
     */
    public static boolean isPhoneNumber(String phone) {

        String PHONE_STRING = "^[+]?[0-9]{8,13}$";

        Pattern p = Pattern.compile(PHONE_STRING);
        Matcher m = p.matcher(phone);

        return phone.matches(PHONE_STRING);
    }

}
