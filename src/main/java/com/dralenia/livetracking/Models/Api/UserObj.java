/*
 * Models a user record and converts it among three forms: Gson through the field annotations,
 * org.json through the JSONObject constructor and toJsonObject, and Android Parcel through
 * writeToParcel, the Parcel constructor and CREATOR. The org.json and Parcel paths each handle all
 * 26 fields in the same order. The nested Country is handed off to that class's own JSON and
 * Parcel code. Setters and getters read and write the fields directly with no checks, so whatever
 * value is set is what gets serialized.
 */
package com.dralenia.livetracking.Models.Api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing Parcelable lets instances be put into Android Intents and Bundles; writeToParcel,
 * the Parcel constructor and CREATOR together make that work.
 */
public class UserObj implements Parcelable {
    /**
     * Gson maps each quoted key to the field below it whatever the Java field is called, so
     * renaming a field is safe but changing a key changes the wire format.
     */
    @SerializedName("AreaId")
    private int areaId;
    @SerializedName("BirthDate")
    private String birthDate;
    @SerializedName("BirthDateSeted")
    private boolean birthDateSeted;
    @SerializedName("Country")
    private Country country;
    @SerializedName("CountryID")
    private int countryID;
    @SerializedName("CreatedDate")
    private String createdDate;
    @SerializedName("CreatedMethod")
    private int createdMethod;
    @SerializedName("CreatedUser")
    private int createdUser;
    /**
     * With alternate, Gson writes "Email" when serializing but on reading also accepts "email";
     * Id, LastName, Name and Phone work the same way.
     */
    @SerializedName(value = "Email", alternate = "email")
    private String email;
    @SerializedName("FirstLoginDate")
    private String firstLoginDate;
    @SerializedName("Gender")
    private int gender;
    @SerializedName("GroupID")
    private int groupID;
    @SerializedName(value = "Id", alternate = "id")
    private int id;
    @SerializedName("IsActive")
    private boolean isActive;
    @SerializedName("IsAdmin")
    private boolean isAdmin;
    @SerializedName("IsFirstLogin")
    private boolean isFirstLogin;
    @SerializedName("IsGuest")
    private boolean isGuest;
    @SerializedName(value = "LastName", alternate = "lastName")
    private String lastName;
    @SerializedName("LastSeen")
    private String lastSeen;
    @SerializedName(value = "Name", alternate = "name")
    private String name;
    @SerializedName("Newsletter")
    private boolean newsletter;
    @SerializedName("Password")
    private String password;
    @SerializedName(value = "Phone", alternate = "phone")
    private String phone;
    @SerializedName("Status")
    private int status;
    @SerializedName("Type")
    private int type;
    @SerializedName("UserIP")
    private String userIP;

    /**
     * None of the accessors below validate, so negative ids, null strings or out-of-range codes
     * are stored and later serialized exactly as given.
     */
    public void setAreaId(int value) {
        this.areaId = value;
    }

    public int getAreaId() {
        return this.areaId;
    }

    public void setBirthDate(String value) {
        this.birthDate = value;
    }

    public String getBirthDate() {
        return this.birthDate;
    }

    public void setBirthDateSeted(boolean value) {
        this.birthDateSeted = value;
    }

    public boolean isBirthDateSeted() {
        return this.birthDateSeted;
    }

    public void setCountry(Country value) {
        this.country = value;
    }

    public Country getCountry() {
        return this.country;
    }

    public void setCountryID(int value) {
        this.countryID = value;
    }

    public int getCountryID() {
        return this.countryID;
    }

    public void setCreatedDate(String value) {
        this.createdDate = value;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public void setCreatedMethod(int value) {
        this.createdMethod = value;
    }

    public int getCreatedMethod() {
        return this.createdMethod;
    }

    public void setCreatedUser(int value) {
        this.createdUser = value;
    }

    public int getCreatedUser() {
        return this.createdUser;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public String getEmail() {
        return this.email;
    }

    public void setFirstLoginDate(String value) {
        this.firstLoginDate = value;
    }

    public String getFirstLoginDate() {
        return this.firstLoginDate;
    }

    public void setGender(int value) {
        this.gender = value;
    }

    public int getGender() {
        return this.gender;
    }

    public void setGroupID(int value) {
        this.groupID = value;
    }

    public int getGroupID() {
        return this.groupID;
    }

    public void setId(int value) {
        this.id = value;
    }

    public int getId() {
        return this.id;
    }

    public void setIsActive(boolean value) {
        this.isActive = value;
    }

    public boolean isIsActive() {
        return this.isActive;
    }

    public void setIsAdmin(boolean value) {
        this.isAdmin = value;
    }

    public boolean isIsAdmin() {
        return this.isAdmin;
    }

    public void setIsFirstLogin(boolean value) {
        this.isFirstLogin = value;
    }

    public boolean isIsFirstLogin() {
        return this.isFirstLogin;
    }

    public void setIsGuest(boolean value) {
        this.isGuest = value;
    }

    public boolean isIsGuest() {
        return this.isGuest;
    }

    public void setLastName(String value) {
        this.lastName = value;
    }

    public String getLastName() {
        return this.lastName;
    }

    public void setLastSeen(String value) {
        this.lastSeen = value;
    }

    public String getLastSeen() {
        return this.lastSeen;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getName() {
        return this.name;
    }

    public void setNewsletter(boolean value) {
        this.newsletter = value;
    }

    public boolean isNewsletter() {
        return this.newsletter;
    }

    public void setPassword(String value) {
        this.password = value;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPhone(String value) {
        this.phone = value;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setStatus(int value) {
        this.status = value;
    }

    public int getStatus() {
        return this.status;
    }

    public void setType(int value) {
        this.type = value;
    }

    public int getType() {
        return this.type;
    }

    public void setUserIP(String value) {
        this.userIP = value;
    }

    public String getUserIP() {
        return this.userIP;
    }

    /**
     * Builds the object from parsed org.json data using opt* lookups, which return a default
     * instead of throwing when a key is absent or its value cannot be converted: 0 for ints and
     * false for booleans. A null argument returns at once, leaving every field at its Java default
     * of 0, false or null.
     */
    public UserObj(JSONObject object) {
        if (object == null) return;

        this.areaId = object.optInt("AreaId");
        this.birthDate = object.optString("BirthDate");
        this.birthDateSeted = object.optBoolean("BirthDateSeted");
        // optJSONObject yields null when Country is absent or not an object, and that null goes
        // straight to Country's constructor, so a Country object is built even when the key is
        // missing.
        this.country = new Country(object.optJSONObject("Country"));
        this.countryID = object.optInt("CountryID");
        this.createdDate = object.optString("CreatedDate");
        this.createdMethod = object.optInt("CreatedMethod");
        this.createdUser = object.optInt("CreatedUser");
        // Only the capitalized keys are read here, unlike the Gson annotations, which also accept
        // the lowercase alternates for Email, Id, LastName, Name and Phone.
        this.email = object.optString("Email");
        this.firstLoginDate = object.optString("FirstLoginDate");
        this.gender = object.optInt("Gender");
        this.groupID = object.optInt("GroupID");
        this.id = object.optInt("Id");
        this.isActive = object.optBoolean("IsActive");
        this.isAdmin = object.optBoolean("IsAdmin");
        this.isFirstLogin = object.optBoolean("IsFirstLogin");
        this.isGuest = object.optBoolean("IsGuest");
        this.lastName = object.optString("LastName");
        this.lastSeen = object.optString("LastSeen");
        this.name = object.optString("Name");
        this.newsletter = object.optBoolean("Newsletter");
        this.password = object.optString("Password");
        this.phone = object.optString("Phone");
        this.status = object.optInt("Status");
        this.type = object.optInt("Type");
        this.userIP = object.optString("UserIP");
    }

    /**
     * Uses the same keys as the JSONObject constructor, so its output can be passed back to that
     * constructor. On Android, put with a null value removes the key, so null strings and a null
     * country are left out rather than written as JSON null.
     */
    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();

        try {
            object.put("AreaId", this.areaId);
            object.put("BirthDate", this.birthDate);
            object.put("BirthDateSeted", this.birthDateSeted);
            // Delegates the nested object to Country's own toJsonObject; the null check keeps a
            // missing country from throwing a NullPointerException.
            object.put("Country", this.country == null ? null : this.country.toJsonObject());
            object.put("CountryID", this.countryID);
            object.put("CreatedDate", this.createdDate);
            object.put("CreatedMethod", this.createdMethod);
            object.put("CreatedUser", this.createdUser);
            object.put("Email", this.email);
            object.put("FirstLoginDate", this.firstLoginDate);
            object.put("Gender", this.gender);
            object.put("GroupID", this.groupID);
            object.put("Id", this.id);
            object.put("IsActive", this.isActive);
            object.put("IsAdmin", this.isAdmin);
            object.put("IsFirstLogin", this.isFirstLogin);
            object.put("IsGuest", this.isGuest);
            object.put("LastName", this.lastName);
            object.put("LastSeen", this.lastSeen);
            object.put("Name", this.name);
            object.put("Newsletter", this.newsletter);
            object.put("Password", this.password);
            object.put("Phone", this.phone);
            object.put("Status", this.status);
            object.put("Type", this.type);
            object.put("UserIP", this.userIP);

        } catch (JSONException e) {
            // The exception is only printed, and the method still returns the object holding
            // whatever keys were added before the failure, so callers get no sign of a partial
            // result.
            e.printStackTrace();
        }

        return object;
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor must read back in
        // exactly the same order and with the same types. Adding, removing or reordering a field
        // here without the same change there shifts every later read.
        dest.writeInt(this.areaId);
        dest.writeString(this.birthDate);
        // Each boolean is stored as one byte, 1 for true and 0 for false, and the reader treats
        // any nonzero byte as true.
        dest.writeByte(this.birthDateSeted ? (byte) 1 : (byte) 0);
        // writeParcelable records the class before the data and writes a null marker when country
        // is null, so a missing country comes back as null.
        dest.writeParcelable(this.country, flags);
        dest.writeInt(this.countryID);
        dest.writeString(this.createdDate);
        dest.writeInt(this.createdMethod);
        dest.writeInt(this.createdUser);
        dest.writeString(this.email);
        dest.writeString(this.firstLoginDate);
        dest.writeInt(this.gender);
        dest.writeInt(this.groupID);
        dest.writeInt(this.id);
        dest.writeByte(this.isActive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAdmin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFirstLogin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGuest ? (byte) 1 : (byte) 0);
        dest.writeString(this.lastName);
        dest.writeString(this.lastSeen);
        dest.writeString(this.name);
        dest.writeByte(this.newsletter ? (byte) 1 : (byte) 0);
        dest.writeString(this.password);
        dest.writeString(this.phone);
        dest.writeInt(this.status);
        dest.writeInt(this.type);
        dest.writeString(this.userIP);
    }

    /**
     * Reads the fields back in the exact order writeToParcel wrote them; a mismatch in order or
     * type garbles every field after it.
     */
    protected UserObj(Parcel in) {
        this.areaId = in.readInt();
        this.birthDate = in.readString();
        this.birthDateSeted = in.readByte() != 0;
        // Passing Country's class loader lets readParcelable find Country's CREATOR when the
        // parcel is read elsewhere; it returns null when a null marker was written.
        this.country = in.readParcelable(Country.class.getClassLoader());
        this.countryID = in.readInt();
        this.createdDate = in.readString();
        this.createdMethod = in.readInt();
        this.createdUser = in.readInt();
        this.email = in.readString();
        this.firstLoginDate = in.readString();
        this.gender = in.readInt();
        this.groupID = in.readInt();
        this.id = in.readInt();
        this.isActive = in.readByte() != 0;
        this.isAdmin = in.readByte() != 0;
        this.isFirstLogin = in.readByte() != 0;
        this.isGuest = in.readByte() != 0;
        this.lastName = in.readString();
        this.lastSeen = in.readString();
        this.name = in.readString();
        this.newsletter = in.readByte() != 0;
        this.password = in.readString();
        this.phone = in.readString();
        this.status = in.readInt();
        this.type = in.readInt();
        this.userIP = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances. createFromParcel calls the
     * protected constructor, and newArray allocates typed arrays for parceled arrays and lists.
     */
    public static final Creator<UserObj> CREATOR = new Creator<UserObj>() {
        @Override
        public UserObj createFromParcel(Parcel source) {
            return new UserObj(source);
        }

        @Override
        public UserObj[] newArray(int size) {
            return new UserObj[size];
        }
    };
}
