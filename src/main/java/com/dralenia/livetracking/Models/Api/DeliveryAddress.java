/*
 * Holds one delivery address record from the API and converts it in three ways. Gson maps it
 * through the SerializedName keys. The JSONObject constructor and toJsonObject move it to and from
 * org.json under the same key names. The Parcel constructor and writeToParcel let Android pass it
 * between components. The nested AreaObj travels the same way, through its own toJsonObject, its
 * JSONObject constructor and its own Parcelable support. A new field has to be added to the field
 * list, toJsonObject, the JSONObject constructor and both Parcel methods, and the two Parcel
 * methods must keep it at the same position.
 */
package com.dralenia.livetracking.Models.Api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryAddress implements Parcelable {

    /**
     * Every SerializedName value here is the same string that toJsonObject writes and the
     * JSONObject constructor reads, so JSON produced by one path is accepted by the others.
     */
    @SerializedName("AreaID")
    private int AreaID;
    @SerializedName("AreaObj")
    private AreaObj AreaObj;
    @SerializedName("Block")
    private String Block;
    @SerializedName("BuildingNumber")
    private String BuildingNumber;
    @SerializedName("CardRecipientName")
    private String CardRecipientName;
    @SerializedName("CardSenderName")
    private String CardSenderName;
    @SerializedName("CardType")
    private int CardType;
    @SerializedName("Cost")
    private double Cost;
    @SerializedName("CountryID")
    private int CountryID;
    @SerializedName("CreatedDate")
    private String CreatedDate;
    @SerializedName("CreatedMethod")
    private int CreatedMethod;
    @SerializedName("CreatedUser")
    private int CreatedUser;
    @SerializedName("Extra")
    private String Extra;
    @SerializedName("FName")
    private String FName;
    @SerializedName("FloorNumber")
    private String FloorNumber;
    @SerializedName("Id")
    private int Id;
    @SerializedName("IsActive")
    private boolean IsActive;
    @SerializedName("Jaddah")
    private String Jaddah;
    @SerializedName("LName")
    private String LName;
    /**
     * Lat and Lng are the only fields with an initializer, and they start as "" rather than null.
     * An instance built by the no-arg constructor, or from a null JSONObject, therefore reports
     * empty coordinates instead of null. The setters, Gson and the Parcel path can still store
     * null.
     */
    @SerializedName("Lat")
    private String Lat = "";

    @SerializedName("Lng")
    private String Lng = "";

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public String getLng() {
        return Lng;
    }

    public void setLng(String lng) {
        Lng = lng;
    }

    @SerializedName("Message")
    private String Message;
    @SerializedName("Name")
    private String Name;
    @SerializedName("OrderId")
    private int OrderId;
    @SerializedName("PaciNumber")
    private String PaciNumber;
    @SerializedName("Phone")
    private String Phone;
    @SerializedName("RecipientName")
    private String RecipientName;
    @SerializedName("RecipientPhone")
    private String RecipientPhone;
    @SerializedName("RoomNumber")
    private String RoomNumber;
    @SerializedName("SenderName")
    private String SenderName;
    @SerializedName("ShortName")
    private String ShortName;
    @SerializedName("Status")
    private int Status;
    @SerializedName("Street")
    private String Street;
    @SerializedName("Type")
    private int Type;
    @SerializedName("UserID")
    private int UserID;
    @SerializedName("WingNumber")
    private String WingNumber;
    @SerializedName("ZipCode")
    private String ZipCode;

    public void setAreaID(int AreaID) {
        this.AreaID = AreaID;
    }

    public int getAreaID() {
        return AreaID;
    }

    public void setAreaObj(AreaObj AreaObj) {
        this.AreaObj = AreaObj;
    }

    public AreaObj getAreaObj() {
        return AreaObj;
    }

    public void setBlock(String Block) {
        this.Block = Block;
    }

    public String getBlock() {
        return Block;
    }

    public void setBuildingNumber(String BuildingNumber) {
        this.BuildingNumber = BuildingNumber;
    }

    public String getBuildingNumber() {
        return BuildingNumber;
    }

    public void setCardRecipientName(String CardRecipientName) {
        this.CardRecipientName = CardRecipientName;
    }

    public String getCardRecipientName() {
        return CardRecipientName;
    }

    public void setCardSenderName(String CardSenderName) {
        this.CardSenderName = CardSenderName;
    }

    public String getCardSenderName() {
        return CardSenderName;
    }

    public void setCardType(int CardType) {
        this.CardType = CardType;
    }

    public int getCardType() {
        return CardType;
    }

    public void setCost(double Cost) {
        this.Cost = Cost;
    }

    public double getCost() {
        return Cost;
    }

    public void setCountryID(int CountryID) {
        this.CountryID = CountryID;
    }

    public int getCountryID() {
        return CountryID;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedMethod(int CreatedMethod) {
        this.CreatedMethod = CreatedMethod;
    }

    public int getCreatedMethod() {
        return CreatedMethod;
    }

    public void setCreatedUser(int CreatedUser) {
        this.CreatedUser = CreatedUser;
    }

    public int getCreatedUser() {
        return CreatedUser;
    }

    public void setExtra(String Extra) {
        this.Extra = Extra;
    }

    public String getExtra() {
        return Extra;
    }

    public void setFName(String FName) {
        this.FName = FName;
    }

    public String getFName() {
        return FName;
    }

    public void setFloorNumber(String FloorNumber) {
        this.FloorNumber = FloorNumber;
    }

    public String getFloorNumber() {
        return FloorNumber;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getId() {
        return Id;
    }

    public void setIsActive(boolean IsActive) {
        this.IsActive = IsActive;
    }

    public boolean isIsActive() {
        return IsActive;
    }

    public void setJaddah(String Jaddah) {
        this.Jaddah = Jaddah;
    }

    public String getJaddah() {
        return Jaddah;
    }

    public void setLName(String LName) {
        this.LName = LName;
    }

    public String getLName() {
        return LName;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getMessage() {
        return Message;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return Name;
    }

    public void setOrderId(int OrderId) {
        this.OrderId = OrderId;
    }

    public int getOrderId() {
        return OrderId;
    }

    public void setPaciNumber(String PaciNumber) {
        this.PaciNumber = PaciNumber;
    }

    public String getPaciNumber() {
        return PaciNumber;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getPhone() {
        return Phone;
    }

    public void setRecipientName(String RecipientName) {
        this.RecipientName = RecipientName;
    }

    public String getRecipientName() {
        return RecipientName;
    }

    public void setRecipientPhone(String RecipientPhone) {
        this.RecipientPhone = RecipientPhone;
    }

    public String getRecipientPhone() {
        return RecipientPhone;
    }

    public void setRoomNumber(String RoomNumber) {
        this.RoomNumber = RoomNumber;
    }

    public String getRoomNumber() {
        return RoomNumber;
    }

    public void setSenderName(String SenderName) {
        this.SenderName = SenderName;
    }

    public String getSenderName() {
        return SenderName;
    }

    public void setShortName(String ShortName) {
        this.ShortName = ShortName;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getStatus() {
        return Status;
    }

    public void setStreet(String Street) {
        this.Street = Street;
    }

    public String getStreet() {
        return Street;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public int getType() {
        return Type;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setWingNumber(String WingNumber) {
        this.WingNumber = WingNumber;
    }

    public String getWingNumber() {
        return WingNumber;
    }

    public void setZipCode(String ZipCode) {
        this.ZipCode = ZipCode;
    }

    public String getZipCode() {
        return ZipCode;
    }


    /**
     * Writes each field under its SerializedName key, in field order. If a put throws, the
     * exception is printed and the partly filled object is returned. For example, a NaN Cost stops
     * the sequence there, so CountryID and every key after it are missing. Because JSONObject.put
     * removes the key when the value is null, null String fields are left out rather than written
     * as JSON null. Such a field comes back as "" through the JSONObject constructor.
     */
    public JSONObject toJsonObject() {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("AreaID", AreaID);
            // The nested object is serialized by AreaObj's own toJsonObject. A null AreaObj
            // becomes a null value, so put drops the "AreaObj" key instead of nesting an empty
            // object.
            jsonObj.put("AreaObj", AreaObj == null ? null : AreaObj.toJsonObject());
            jsonObj.put("Block", Block);
            jsonObj.put("BuildingNumber", BuildingNumber);
            jsonObj.put("CardRecipientName", CardRecipientName);
            jsonObj.put("CardSenderName", CardSenderName);
            jsonObj.put("CardType", CardType);
            // JSONObject.put throws JSONException for NaN or infinite doubles. The JSONObject
            // constructor reads a missing or non-numeric "Cost" as 0.
            jsonObj.put("Cost", Cost);
            jsonObj.put("CountryID", CountryID);
            jsonObj.put("CreatedDate", CreatedDate);
            jsonObj.put("CreatedMethod", CreatedMethod);
            jsonObj.put("CreatedUser", CreatedUser);
            jsonObj.put("Extra", Extra);
            jsonObj.put("FName", FName);
            jsonObj.put("FloorNumber", FloorNumber);
            jsonObj.put("Id", Id);
            jsonObj.put("IsActive", IsActive);
            jsonObj.put("Jaddah", Jaddah);
            jsonObj.put("LName", LName);
            jsonObj.put("Message", Message);
            jsonObj.put("Name", Name);
            jsonObj.put("OrderId", OrderId);
            jsonObj.put("PaciNumber", PaciNumber);
            jsonObj.put("Phone", Phone);
            jsonObj.put("RecipientName", RecipientName);
            jsonObj.put("RecipientPhone", RecipientPhone);
            jsonObj.put("RoomNumber", RoomNumber);
            jsonObj.put("SenderName", SenderName);
            jsonObj.put("ShortName", ShortName);
            jsonObj.put("Status", Status);
            jsonObj.put("Street", Street);
            jsonObj.put("Type", Type);
            jsonObj.put("UserID", UserID);
            jsonObj.put("WingNumber", WingNumber);
            jsonObj.put("ZipCode", ZipCode);
            // Coordinates go out as JSON strings, for example "29.37" rather than 29.37, which
            // matches how they are stored and how optString reads them back.
            jsonObj.put("Lat", Lat);
            jsonObj.put("Lng", Lng);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj;
    }


    /**
     * A null obj returns at once, leaving every field at its Java default (0, false, null) except
     * Lat and Lng, which stay "". Missing keys are not errors: optInt gives 0, optBoolean false,
     * optString "", and Cost falls back to 0.
     */
    public DeliveryAddress(JSONObject obj) {
        if (obj == null) {
            return;
        }
        // The opt getters coerce compatible types rather than failing. "Id":"12" reads as 12,
        // "Id":"abc" reads as 0, and a numeric "Block":5 reads as the string "5".
        this.AreaID = obj.optInt("AreaID");
        // An AreaObj is always created here, even when "AreaObj" is absent or not an object,
        // because optJSONObject then passes null to its constructor. After this constructor the
        // field is non-null, whereas the no-arg and Parcel paths can leave it null.
        this.AreaObj = new com.dralenia.livetracking.Models.Api.AreaObj(obj.optJSONObject("AreaObj"));
        this.Block = obj.optString("Block");
        this.BuildingNumber = obj.optString("BuildingNumber");
        this.CardRecipientName = obj.optString("CardRecipientName");
        this.CardSenderName = obj.optString("CardSenderName");
        this.CardType = obj.optInt("CardType");
        // optDouble also parses numeric strings, so "Cost":"2.5" gives 2.5, while "Cost":"free"
        // falls back to 0.
        this.Cost = obj.optDouble("Cost", 0);
        this.CountryID = obj.optInt("CountryID");
        this.CreatedDate = obj.optString("CreatedDate");
        this.CreatedMethod = obj.optInt("CreatedMethod");
        this.CreatedUser = obj.optInt("CreatedUser");
        this.Extra = obj.optString("Extra");
        this.FName = obj.optString("FName");
        this.FloorNumber = obj.optString("FloorNumber");
        this.Id = obj.optInt("Id");
        // optBoolean accepts a JSON boolean or the string "true" or "false" in any letter case.
        // Anything else gives false, so "IsActive":1 reads as false.
        this.IsActive = obj.optBoolean("IsActive");
        this.Jaddah = obj.optString("Jaddah");
        this.LName = obj.optString("LName");
        this.Message = obj.optString("Message");
        this.Name = obj.optString("Name");
        this.OrderId = obj.optInt("OrderId");
        this.PaciNumber = obj.optString("PaciNumber");
        this.Phone = obj.optString("Phone");
        this.RecipientName = obj.optString("RecipientName");
        this.RecipientPhone = obj.optString("RecipientPhone");
        this.RoomNumber = obj.optString("RoomNumber");
        this.SenderName = obj.optString("SenderName");
        this.ShortName = obj.optString("ShortName");
        this.Status = obj.optInt("Status");
        this.Street = obj.optString("Street");
        this.Type = obj.optInt("Type");
        this.UserID = obj.optInt("UserID");
        this.WingNumber = obj.optString("WingNumber");
        this.ZipCode = obj.optString("ZipCode");
        this.Lat = obj.optString("Lat");
        this.Lng = obj.optString("Lng");
    }


    /**
     * Android looks up this static field by the name CREATOR when it rebuilds instances from a
     * Parcel. createFromParcel hands the Parcel to the protected constructor, and newArray
     * supplies typed arrays for unparceling lists.
     */
    public static final Parcelable.Creator<DeliveryAddress> CREATOR = new Parcelable.Creator<DeliveryAddress>() {

        @Override
        public DeliveryAddress createFromParcel(Parcel parcel) {
            return new DeliveryAddress(parcel);
        }

        @Override
        public DeliveryAddress[] newArray(int size) {
            return new DeliveryAddress[size];
        }
    };

    /**
     * Reads the fields in exactly the order and with exactly the types that writeToParcel writes
     * them. If the two methods differ, every later read is shifted and returns wrong values or
     * throws, so any change must be made to both.
     */
    protected DeliveryAddress(Parcel in) {
        AreaID = in.readInt();
        // The AreaObj class loader lets readParcelable find AreaObj's CREATOR. A null written by
        // writeParcelable reads back as null.
        AreaObj = in.readParcelable(com.dralenia.livetracking.Models.Api.AreaObj.class.getClassLoader());
        Block = in.readString();
        BuildingNumber = in.readString();
        CardRecipientName = in.readString();
        CardSenderName = in.readString();
        CardType = in.readInt();
        Cost = in.readDouble();
        CountryID = in.readInt();
        CreatedDate = in.readString();
        CreatedMethod = in.readInt();
        CreatedUser = in.readInt();
        Extra = in.readString();
        FName = in.readString();
        FloorNumber = in.readString();
        Id = in.readInt();
        // The boolean travels as one byte. writeToParcel stores 1 or 0, and any non-zero byte
        // reads back as true.
        IsActive = in.readByte() != 0;
        Jaddah = in.readString();
        LName = in.readString();
        Message = in.readString();
        Name = in.readString();
        OrderId = in.readInt();
        PaciNumber = in.readString();
        Phone = in.readString();
        RecipientName = in.readString();
        RecipientPhone = in.readString();
        RoomNumber = in.readString();
        SenderName = in.readString();
        ShortName = in.readString();
        Status = in.readInt();
        Street = in.readString();
        Type = in.readInt();
        UserID = in.readInt();
        WingNumber = in.readString();
        ZipCode = in.readString();
        Lat = in.readString();
        Lng = in.readString();
    }

    /**
     * Leaves every field at its Java default, except Lat and Lng, which are "". Gson can also
     * build instances through this constructor before filling the fields.
     */
    public DeliveryAddress() {

    }

    /**
     * Returns 0 because nothing written to the Parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the Parcel constructor field for field. Null strings survive this path, because
     * Parcel.writeString records the null and readString restores it, whereas toJsonObject drops
     * null keys. flags are passed on to AreaObj's own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(AreaID);
        dest.writeParcelable(AreaObj, flags);
        dest.writeString(Block);
        dest.writeString(BuildingNumber);
        dest.writeString(CardRecipientName);
        dest.writeString(CardSenderName);
        dest.writeInt(CardType);
        dest.writeDouble(Cost);
        dest.writeInt(CountryID);
        dest.writeString(CreatedDate);
        dest.writeInt(CreatedMethod);
        dest.writeInt(CreatedUser);
        dest.writeString(Extra);
        dest.writeString(FName);
        dest.writeString(FloorNumber);
        dest.writeInt(Id);
        dest.writeByte((byte) (IsActive ? 1 : 0));
        dest.writeString(Jaddah);
        dest.writeString(LName);
        dest.writeString(Message);
        dest.writeString(Name);
        dest.writeInt(OrderId);
        dest.writeString(PaciNumber);
        dest.writeString(Phone);
        dest.writeString(RecipientName);
        dest.writeString(RecipientPhone);
        dest.writeString(RoomNumber);
        dest.writeString(SenderName);
        dest.writeString(ShortName);
        dest.writeInt(Status);
        dest.writeString(Street);
        dest.writeInt(Type);
        dest.writeInt(UserID);
        dest.writeString(WingNumber);
        dest.writeString(ZipCode);
        dest.writeString(Lat);
        dest.writeString(Lng);
    }
}
