/*
 * Holds one cart entry: product, quantity, price and cost, card, recipient and delivery data. It
 * can be filled three ways: by Gson through the @SerializedName keys, by the JSONObject
 * constructor, or through setters. toJsonObject writes the fields back under the same capitalized
 * keys the constructor reads, and nests DeliveryAddress and Product through their own
 * toJsonObject. The Gson and JSONObject paths differ. Gson also accepts lower-case alternate keys
 * and fills image, while the constructor reads only the primary keys, never reads image, and gives
 * 0 rather than -1 for a missing SizeID.
 */
package com.dralenia.livetracking.Models.Api;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each field names the key Gson uses, and the JSONObject constructor and toJsonObject spell the
 * same keys out by hand, so renaming a key means changing it in all three places.
 */
public class CartObj {
    @SerializedName("AddressObj")
    private DeliveryAddress addressObj;

    @SerializedName("CardAvailable")
    private boolean cardAvailable;

    @SerializedName("CardType")
    private int cardType;

    @SerializedName("CardTypeString")
    private String cardTypeString;

    @SerializedName("Channel")
    private int channel;

    @SerializedName("ComeFrom")
    private int comeFrom;

    @SerializedName("Cost")
    private double cost;

    @SerializedName("CreatedDate")
    private String createdDate;

    @SerializedName("CreatedMethod")
    private int createdMethod;

    @SerializedName("CreatedUser")
    private int createdUser;

    @SerializedName("DeliveryAddress")
    private int deliveryAddress;

    @SerializedName("DeliveryDate")
    private String deliveryDate;

    @SerializedName("DeliveryDateString")
    private String deliveryDateString;

    @SerializedName("DeliveryTime")
    private int deliveryTime;

    @SerializedName("DeliveryTimeName")
    private String deliveryTimeName;

    @SerializedName("FromID")
    private int fromID;

    @SerializedName("Height")
    private int height;

    /**
     * Gson accepts either "Id" or "id" here, and likewise "ProName"/"proName" and "Qty"/"qty"
     * below. The JSONObject constructor reads only "Id", "ProName" and "Qty", so a payload using
     * the lower-case key yields 0 or "" on that path, and toJsonObject writes only the capitalized
     * form.
     */
    @SerializedName(value = "Id", alternate = {"id"})
    private int id;

    @SerializedName("Message")
    private String message;

    @SerializedName("OrderId")
    private int orderId;

    @SerializedName("Price")
    private double price;

    @SerializedName("ProDesc")
    private String proDesc;

    @SerializedName("ProDescAr")
    private String proDescAr;

    @SerializedName("ProId")
    private int proId;

    @SerializedName(value = "ProName", alternate = "proName")
    private String proName;

    @SerializedName("ProNameAr")
    private String proNameAr;

    @SerializedName("ProObj")
    private Product proObj;

    @SerializedName(value = "Qty", alternate = "qty")
    private int qty;

    @SerializedName("RecipientName")
    private String recipientName;

    @SerializedName("RecipientPhone")
    private String recipientPhone;

    @SerializedName("RelatedCartID")
    private int relatedCartID;

    @SerializedName("SenderName")
    private String senderName;

    @SerializedName("Status")
    private int status;

    @SerializedName("StatusString")
    private String statusString;

    @SerializedName("Type")
    private int type;

    @SerializedName("Width")
    private int width;

    /**
     * Because the class has a no-argument constructor, Gson keeps this -1 when "SizeID" is absent.
     * The JSONObject constructor instead sets it from optInt, so the same absence gives 0 there;
     * only a null JSONObject leaves -1.
     */
    @SerializedName("SizeID")
    private int SizeID =-1;

    /**
     * Filled only by Gson or setImage: the JSONObject constructor never reads an image key and
     * toJsonObject never writes one, so an image does not survive a round trip through those two.
     */
    @SerializedName(value = "image", alternate = "Image")
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }


    @SerializedName("ListOfBasket")
    public void setCost(double cost) {
        this.cost = cost;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Leaves every field at its declared default, with SizeID -1 and all object fields null. Gson
     * builds instances through this constructor, which is why those defaults hold for keys missing
     * from a Gson payload.
     */
    public CartObj() {
    }

    /**
     * A null argument returns before any field is set. That leaves addressObj and proObj null, and
     * toJsonObject then leaves both keys out.
     */
    public CartObj(JSONObject cartObj) {
        if (cartObj == null)
            return;
        // new always returns an object, so after a non-null argument addressObj is set even when
        // "AddressObj" is missing and optJSONObject passes null. toJsonObject then writes this key
        // from whatever DeliveryAddress.toJsonObject returns, and the same holds for proObj below.
        addressObj = new DeliveryAddress(cartObj.optJSONObject("AddressObj"));
        cardAvailable = cartObj.optBoolean("CardAvailable");
        cardType = cartObj.optInt("CardType");
        cardTypeString = cartObj.optString("CardTypeString");
        channel = cartObj.optInt("Channel");
        comeFrom = cartObj.optInt("ComeFrom");
        // A missing or non-numeric Cost gives 0, and the same holds for Price below. optString
        // gives "" and optInt gives 0, so an absent key cannot be told apart from those values.
        cost = cartObj.optDouble("Cost", 0);
        createdDate = cartObj.optString("CreatedDate");
        createdMethod = cartObj.optInt("CreatedMethod");
        createdUser = cartObj.optInt("CreatedUser");
        deliveryAddress = cartObj.optInt("DeliveryAddress");
        deliveryDate = cartObj.optString("DeliveryDate");
        deliveryDateString = cartObj.optString("DeliveryDateString");
        deliveryTime = cartObj.optInt("DeliveryTime");
        deliveryTimeName = cartObj.optString("DeliveryTimeName");
        fromID = cartObj.optInt("FromID");
        height = cartObj.optInt("Height");
        id = cartObj.optInt("Id");
        message = cartObj.optString("Message");
        orderId = cartObj.optInt("OrderId");
        price = cartObj.optDouble("Price", 0);
        proDesc = cartObj.optString("ProDesc");
        proDescAr = cartObj.optString("ProDescAr");
        proId = cartObj.optInt("ProId");
        proName = cartObj.optString("ProName");
        proNameAr = cartObj.optString("ProNameAr");
        proObj = new Product(cartObj.optJSONObject("ProObj"));
        qty = cartObj.optInt("Qty");
        recipientName = cartObj.optString("RecipientName");
        recipientPhone = cartObj.optString("RecipientPhone");
        relatedCartID = cartObj.optInt("RelatedCartID");
        senderName = cartObj.optString("SenderName");
        status = cartObj.optInt("Status");
        statusString = cartObj.optString("StatusString");
        type = cartObj.optInt("Type");
        width = cartObj.optInt("Width");
        SizeID = cartObj.optInt("SizeID");
    }

    public int getSizeID() {
        return SizeID;
    }

    public void setSizeID(int sizeID) {
        SizeID = sizeID;
    }


    public void setAddressObj(DeliveryAddress addressObj) {
        this.addressObj = addressObj;
    }

    public DeliveryAddress getAddressObj() {
        return addressObj;
    }

    public void setCardAvailable(boolean cardAvailable) {
        this.cardAvailable = cardAvailable;
    }

    public boolean isCardAvailable() {
        return cardAvailable;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardTypeString(String cardTypeString) {
        this.cardTypeString = cardTypeString;
    }

    public String getCardTypeString() {
        return cardTypeString;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getChannel() {
        return channel;
    }

    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    public int getComeFrom() {
        return comeFrom;
    }

    /**
     * Overload of setCost(double) that stores into the same double field. A float argument picks
     * this one and is widened, so setCost(0.1f) stores 0.10000000149011612 rather than 0.1;
     * setPrice(float) below behaves the same way.
     */
    public void setCost(float cost) {
        this.cost = cost;
    }

    public double getCost() {
        return cost;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedMethod(int createdMethod) {
        this.createdMethod = createdMethod;
    }

    public int getCreatedMethod() {
        return createdMethod;
    }

    public void setCreatedUser(int createdUser) {
        this.createdUser = createdUser;
    }

    public int getCreatedUser() {
        return createdUser;
    }

    public void setDeliveryAddress(int deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public int getDeliveryAddress() {
        return deliveryAddress;
    }

    /**
     * Only a positive address reference counts as present: 0, which optInt gives for a missing
     * "DeliveryAddress", and any negative value both give false.
     */
    public boolean hasAddress() {
        return deliveryAddress > 0;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDateString(String deliveryDateString) {
        this.deliveryDateString = deliveryDateString;
    }

    public String getDeliveryDateString() {
        return deliveryDateString;
    }

    public void setDeliveryTime(int deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public int getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTimeName(String deliveryTimeName) {
        this.deliveryTimeName = deliveryTimeName;
    }

    public String getDeliveryTimeName() {
        return deliveryTimeName;
    }

    public void setFromID(int fromID) {
        this.fromID = fromID;
    }

    public int getFromID() {
        return fromID;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    public void setProDesc(String proDesc) {
        this.proDesc = proDesc;
    }

    public String getProDesc() {
        return proDesc;
    }

    public void setProDescAr(String proDescAr) {
        this.proDescAr = proDescAr;
    }

    public String getProDescAr() {
        return proDescAr;
    }

    public void setProId(int proId) {
        this.proId = proId;
    }

    public int getProId() {
        return proId;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getProName() {
        return proName;
    }

    public void setProNameAr(String proNameAr) {
        this.proNameAr = proNameAr;
    }

    public String getProNameAr() {
        return proNameAr;
    }

    public void setProObj(Product proObj) {
        this.proObj = proObj;
    }

    public Product getProObj() {
        return proObj;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getQty() {
        return qty;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientPhone(String recipientPhone) {
        this.recipientPhone = recipientPhone;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public void setRelatedCartID(int relatedCartID) {
        this.relatedCartID = relatedCartID;
    }

    public int getRelatedCartID() {
        return relatedCartID;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }

    public String getStatusString() {
        return statusString;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Joins the date text and the time name with one space. After the JSONObject constructor with
     * both keys missing this is a single space, because optString gave "". On an object from the
     * no-argument constructor with neither set it is "null null".
     */
    public String getDeliveryTimeString() {
        return deliveryDateString + " " + deliveryTimeName;
    }

    /**
     * A null addressObj or proObj, as Gson leaves them when their keys are absent, is left out.
     */
    public JSONObject toJsonObject() {
        JSONObject cartObj = new JSONObject();
        try {
            cartObj.put("AddressObj", addressObj == null ? null : addressObj.toJsonObject());
            cartObj.put("CardAvailable", cardAvailable);
            cartObj.put("CardType", cardType);
            // A null string field, as on an object from the no-argument constructor, makes put
            // drop the key instead of writing a JSON null, so the output carries only the strings
            // that are set.
            cartObj.put("CardTypeString", cardTypeString);
            cartObj.put("Channel", channel);
            cartObj.put("ComeFrom", comeFrom);
            // put throws JSONException for NaN or infinite doubles, which Cost and Price can hold
            // when set through a setter. The catch then returns only the keys put before that
            // point.
            cartObj.put("Cost", cost);
            cartObj.put("CreatedDate", createdDate);
            cartObj.put("CreatedMethod", createdMethod);
            cartObj.put("CreatedUser", createdUser);
            cartObj.put("DeliveryAddress", deliveryAddress);
            cartObj.put("DeliveryDate", deliveryDate);
            cartObj.put("DeliveryDateString", deliveryDateString);
            cartObj.put("DeliveryTime", deliveryTime);
            cartObj.put("DeliveryTimeName", deliveryTimeName);
            cartObj.put("FromID", fromID);
            cartObj.put("Height", height);
            cartObj.put("Id", id);
            cartObj.put("Message", message);
            cartObj.put("OrderId", orderId);
            cartObj.put("Price", price);
            cartObj.put("ProDesc", proDesc);
            cartObj.put("ProDescAr", proDescAr);
            cartObj.put("ProId", proId);
            cartObj.put("ProName", proName);
            cartObj.put("ProNameAr", proNameAr);
            cartObj.put("ProObj", proObj == null ? null : proObj.toJsonObject());
            cartObj.put("Qty", qty);
            cartObj.put("RecipientName", recipientName);
            cartObj.put("RecipientPhone", recipientPhone);
            cartObj.put("RelatedCartID", relatedCartID);
            cartObj.put("SenderName", senderName);
            cartObj.put("Status", status);
            cartObj.put("StatusString", statusString);
            cartObj.put("Type", type);
            cartObj.put("Width", width);
            // SizeID is written as it stands, so a -1 from Gson or the no-argument constructor
            // comes back as -1 through the JSONObject constructor, because optInt then finds the
            // key.
            cartObj.put("SizeID", SizeID);

        } catch (JSONException e) {
            // The exception is only printed, never rethrown, so callers cannot tell a partial
            // result from a full one.
            e.printStackTrace();
        }

        return cartObj;
    }
}
