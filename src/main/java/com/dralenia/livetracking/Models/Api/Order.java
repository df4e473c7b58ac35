/*
 * Holds one delivery order and converts it between three forms: Gson fills the annotated fields by
 * key, the JSONObject constructor and toJsonObject read and write an org.json form, and the Parcel
 * constructor with writeToParcel pass it between Android components. The three paths cover
 * different sets of fields. leaveLocation, type, ops, recipientObj and orderID appear in neither
 * the org.json nor the Parcel code, and listOfCart is in the org.json form but not in the Parcel.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them.
 * getLeaveLocationString looks up the stored leave location among the questionnaires held by the
 * DeliveryQuestionnaire singleton.
 */
package com.dralenia.livetracking.Models.Api;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralenia.livetracking.Core.Utilities.DeliveryQuestionnaire;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Order implements Parcelable {
    /**
     * Starts as an empty DeliveryAddress so toJsonObject can call into it on a freshly built
     * Order. Both the Parcel constructor and the JSONObject constructor replace this instance.
     */
    @SerializedName("DeliveryAddress")
    private DeliveryAddress deliveryAddress = new DeliveryAddress();
    /**
     * Filled only by Gson under the key "recipient". Neither the org.json code nor the Parcel
     * carries it, so an Order rebuilt from either of those keeps this fresh empty RecipientObj.
     */
    @SerializedName("recipient")
    private RecipientObj recipientObj = new RecipientObj();
    /**
     * It has no annotation, so Gson matches this field by its own name, orderID. No other
     * conversion in this class touches it, so it is null after unparcelling.
     */
    public String orderID;

    /**
     * Boxed so that a missing key stays null rather than 0. getLeaveLocationString treats null and
     * any value of 0 or below alike and returns an empty string for them.
     */
    @SerializedName(value = "leaveLocation",alternate = "LeaveLocation")
    private Integer leaveLocation;

    @SerializedName("Type")
    private int type;

    /**
     * Gson accepts either "Ops" or "ops". Like type above, it has no place in the org.json or
     * Parcel forms, so copies made through those keep the empty Ops created here.
     */
    @SerializedName(value = "Ops",alternate = "ops")
    private Ops ops = new Ops();

    @SerializedName("Steps")
    private ArrayList<Step> steps = new ArrayList<>();

    @SerializedName("MapUUID")
    private String mapUUID = "";

    /**
     * Gson reads this from "cart", while the JSONObject constructor and toJsonObject use
     * "ListOfCart", so a payload keyed "cart" fills it only through Gson. It is not written to the
     * Parcel, so an unparcelled Order has an empty cart list.
     */
    @SerializedName("cart")
    private ArrayList<CartObj> listOfCart = new ArrayList<>();

    /**
     * Gson accepts "NotForTeam" or "notForTeam"; the org.json code reads and writes only
     * "NotForTeam".
     */
    @SerializedName(value = "NotForTeam",alternate = "notForTeam")
    private String noteForTeam = "";

    /**
     * Reached through two accessor pairs, getcStep/setcStep and getCStep/setCStep, which both use
     * this same field. cStepString likewise has two pairs.
     */
    @SerializedName("CStep")
    private int cStep;

    @SerializedName("CStepString")
    private String cStepString;

    @SerializedName("Channel")
    private int channel;

    @SerializedName("CodAddress")
    private int codAddress;

    @SerializedName("CodCharges")
    private int codCharges;

    @SerializedName("CodSameAddress")
    private boolean codSameAddress;

    @SerializedName("CouponCode")
    private String couponCode;

    @SerializedName("CouponID")
    private int couponID;

    @SerializedName("CreatedDate")
    private String createdDate;

    @SerializedName("CreatedMethod")
    private int createdMethod;

    @SerializedName("CreatedUser")
    private int createdUser;


    @SerializedName("DeliveryCost")
    private double deliveryCost;

    @SerializedName("DeliveryDateString")
    private String deliveryDateString;

    @SerializedName("Discount")
    private double discount;

    @SerializedName("DiscountAmount")
    private double discountAmount;

    @SerializedName("DoubleCharges")
    private boolean doubleCharges;

    @SerializedName("GrandTotal")
    private double grandTotal;

    /**
     * Gson accepts "Id" or "id", but the JSONObject constructor reads only "Id", so a payload with
     * a lowercase "id" leaves 0 here on that path.
     */
    @SerializedName(value = "Id",alternate = "id")
    private int id;

    /**
     * Coordinates are kept as the strings received; nothing in this class parses them into
     * numbers.
     */
    @SerializedName("Latitude")
    private String latitude;

    @SerializedName("Longitude")
    private String longitude;

    @SerializedName("MapAvailable")
    private boolean mapAvailable;

    @SerializedName("MultipleAddress")
    private boolean multipleAddress;

    @SerializedName("Note")
    private String note;

    @SerializedName("Parent")
    private boolean parent;

    @SerializedName("PaymentDate")
    private String paymentDate;

    @SerializedName("PaymentMethod")
    private int paymentMethod;

    @SerializedName("PaymentSt")
    private int paymentSt;

    @SerializedName("ResultDate")
    private String resultDate;

    @SerializedName("SpliteIds")
    private String spliteIds;

    @SerializedName("SplitedDate")
    private String splitedDate;

    @SerializedName("SplitedUser")
    private int splitedUser;

    @SerializedName("Splitted")
    private boolean splitted;

    @SerializedName("Status")
    private int status;

    @SerializedName("StatusString")
    private String statusString;



    @SerializedName("SubTotal")
    private double subTotal;

    @SerializedName("TotalDifferentItems")
    private int totalDifferentItems;

    @SerializedName("UserID")
    private int userID;

    @SerializedName("UserIP")
    private String userIP;

    /**
     * Gson takes "UserObj" or "user". Unlike the other object fields this one has no initializer,
     * so it is null when neither key is present and callers must allow for that.
     */
    @SerializedName(value ="UserObj", alternate = "user")
    private UserObj userObj;

    public Integer getLeaveLocation() {
        return leaveLocation;
    }

    public void setLeaveLocation(Integer leaveLocation) {
        this.leaveLocation = leaveLocation;
    }

    // Yields the title of the questionnaire whose id is the leave location
    public String getLeaveLocationString() {
        // Starts empty so that every case without a match returns "": no singleton, a null or
        // non-positive leaveLocation, an empty list, or no equal id.
        String leaveLocationString = "";

        if(DeliveryQuestionnaire.getInstance() != null){
            ArrayList<Questionnaire> data = DeliveryQuestionnaire.getInstance().questionnaires;
            if(leaveLocation != null && leaveLocation > 0 && data.size() > 0){
                // The loop does not stop at the first match, so when ids repeat the later title
                // wins. For example, ids [3, 7, 3] with leaveLocation 3 return the title at index
                // 2.
                for (int i =0;i < data.size();i++){
                    if (data.get(i).getId() == leaveLocation) leaveLocationString = data.get(i).getTitle();
                }
            }
        }
        return leaveLocationString;
    }


    /**
     * Reads the same field as getCStep below; the two names differ only in letter case.
     */
    public int getcStep() {
        return cStep;
    }

    public void setcStep(int cStep) {
        this.cStep = cStep;
    }

    public String getcStepString() {
        return cStepString;
    }

    public void setcStepString(String cStepString) {
        this.cStepString = cStepString;
    }

    public RecipientObj getRecipientObj() {
        return recipientObj;
    }

    public void setRecipientObj(RecipientObj recipientObj) {
        this.recipientObj = recipientObj;
    }

    /**
     * Overloaded by setDeliveryCost(int) further down. An int argument picks that overload and a
     * double picks this one; both store into the same double field.
     */
    public void setDeliveryCost(double deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    /**
     * The float overload below is chosen only for a float argument; a double argument comes here.
     * Going through the float version loses precision: 0.1f stored as a double reads back as
     * 0.10000000149011612.
     */
    public void setGrandTotal(double grandTotal) {
        this.grandTotal = grandTotal;
    }

    /**
     * As with grandTotal, setSubTotal(float) below is picked only for float arguments and widens
     * them with the same precision loss.
     */
    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    /**
     * Field initializers run before this body, so the members it never reads keep their declared
     * defaults: a fresh RecipientObj and Ops, an empty cart list, a null leaveLocation, type 0 and
     * a null orderID. Each read must match the write at the same position in writeToParcel, or
     * every later value shifts.
     */
    protected Order(Parcel in) {
        cStep = in.readInt();
        cStepString = in.readString();
        channel = in.readInt();
        codAddress = in.readInt();
        codCharges = in.readInt();
        // Booleans travel as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        codSameAddress = in.readByte() != 0;
        couponCode = in.readString();
        couponID = in.readInt();
        createdDate = in.readString();
        createdMethod = in.readInt();
        createdUser = in.readInt();
        // Returns null when a null deliveryAddress was written, which replaces the non-null
        // default from the field initializer.
        deliveryAddress = in.readParcelable(DeliveryAddress.class.getClassLoader());
        deliveryCost = in.readDouble();
        deliveryDateString = in.readString();
        discount = in.readDouble();
        discountAmount = in.readDouble();
        doubleCharges = in.readByte() != 0;
        grandTotal = in.readDouble();
        id = in.readInt();
        latitude = in.readString();
        longitude = in.readString();
        mapAvailable = in.readByte() != 0;
        multipleAddress = in.readByte() != 0;
        note = in.readString();
        parent = in.readByte() != 0;
        paymentDate = in.readString();
        paymentMethod = in.readInt();
        paymentSt = in.readInt();
        resultDate = in.readString();
        spliteIds = in.readString();
        splitedDate = in.readString();
        splitedUser = in.readInt();
        splitted = in.readByte() != 0;
        status = in.readInt();
        statusString = in.readString();
        // A null steps list written by writeTypedList comes back as null here, not as an empty
        // list.
        steps = in.createTypedArrayList(Step.CREATOR);
        subTotal = in.readDouble();
        totalDifferentItems = in.readInt();
        userID = in.readInt();
        userIP = in.readString();
        userObj = in.readParcelable(UserObj.class.getClassLoader());

        // mapUUID and noteForTeam come after userObj on both sides; a new field must go at the
        // same spot in both methods.
        mapUUID = in.readString();
        noteForTeam = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild an Order from a Parcel. newArray only
     * allocates the array and leaves its slots null.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };


    /**
     * Gson's deserialization goes through this no-argument constructor, so the field initializers
     * still supply non-null defaults for keys the payload lacks.
     */
    public Order() {

    }

    /**
     * Missing keys fall back to the org.json defaults: optString gives "", optInt gives 0 and
     * optBoolean gives false. A price field absent from the payload, or not numeric, holds 0.
     */
    public Order(JSONObject jsonObject) {
        // A null object leaves every field at its initializer value: deliveryAddress stays
        // non-null and userObj stays null.
        if (jsonObject == null) return;

        // optInt converts instead of failing. A numeric string such as "3" gives 3, and 2.9 is cut
        // down to 2.
        this.cStep = jsonObject.optInt("CStep");
        this.cStepString = jsonObject.optString("CStepString");

        this.mapUUID = jsonObject.optString("MapUUID");

        this.channel = jsonObject.optInt("Channel");
        this.codAddress = jsonObject.optInt("CodAddress");
        this.codCharges = jsonObject.optInt("CodCharges");
        this.codSameAddress = jsonObject.optBoolean("CodSameAddress");
        this.couponCode = jsonObject.optString("CouponCode");
        this.couponID = jsonObject.optInt("CouponID");
        this.createdDate = jsonObject.optString("CreatedDate");
        this.createdMethod = jsonObject.optInt("CreatedMethod");
        this.createdUser = jsonObject.optInt("CreatedUser");
        // optJSONObject gives null when the key is missing or does not hold an object, and that
        // null is passed to the DeliveryAddress constructor as is.
        this.deliveryAddress = new DeliveryAddress(jsonObject.optJSONObject("DeliveryAddress"));
        this.deliveryCost = jsonObject.optDouble("DeliveryCost", 0);
        this.deliveryDateString = jsonObject.optString("DeliveryDateString");
        this.discount = jsonObject.optDouble("Discount", 0);
        this.discountAmount = jsonObject.optDouble("DiscountAmount", 0);
        this.doubleCharges = jsonObject.optBoolean("DoubleCharges");
        this.grandTotal = jsonObject.optDouble("GrandTotal", 0);
        this.id = jsonObject.optInt("Id");
        this.latitude = jsonObject.optString("Latitude");
        this.longitude = jsonObject.optString("Longitude");
        this.mapAvailable = jsonObject.optBoolean("MapAvailable");
        this.multipleAddress = jsonObject.optBoolean("MultipleAddress");
        this.note = jsonObject.optString("Note");
        this.parent = jsonObject.optBoolean("Parent");
        this.paymentDate = jsonObject.optString("PaymentDate");
        this.paymentMethod = jsonObject.optInt("PaymentMethod");
        this.paymentSt = jsonObject.optInt("PaymentSt");
        this.resultDate = jsonObject.optString("ResultDate");
        this.spliteIds = jsonObject.optString("SpliteIds");
        this.splitedDate = jsonObject.optString("SplitedDate");
        this.splitedUser = jsonObject.optInt("SplitedUser");
        this.splitted = jsonObject.optBoolean("Splitted");
        this.status = jsonObject.optInt("Status");
        this.statusString = jsonObject.optString("StatusString");

        // If "Steps" is missing or is not an array, steps keeps its initial empty list. Otherwise
        // it is replaced by a new list built from the array.
        JSONArray stepsArray = jsonObject.optJSONArray("Steps");

        if (stepsArray != null){
            ArrayList<Step> stepArrayList = new ArrayList<>();

            for (int i = 0; i < stepsArray.length(); i++){
                // An element that is not an object comes back as null and is still passed to Step,
                // so each array index adds one entry.
                JSONObject step = stepsArray.optJSONObject(i);
                stepArrayList.add(new Step(step));
            }
            this.steps = stepArrayList;
        }
        this.subTotal = jsonObject.optDouble("SubTotal", 0);
        this.totalDifferentItems = jsonObject.optInt("TotalDifferentItems");
        this.userID = jsonObject.optInt("UserID");
        this.userIP = jsonObject.optString("UserIP");
        // Only "UserObj" is tried here, not the Gson alternate "user". A missing key passes null
        // to the UserObj constructor.
        this.userObj = new UserObj(jsonObject.optJSONObject("UserObj"));

        this.noteForTeam = jsonObject.optString("NotForTeam");

        // The cart is read from "ListOfCart", the key toJsonObject writes, not the "cart" key Gson
        // uses. Entries are appended to the list the field initializer created.
        JSONArray cartArray = jsonObject.optJSONArray("ListOfCart");

        if (cartArray != null){
            for (int i = 0; i < cartArray.length(); i++){
                JSONObject cartObj = cartArray.optJSONObject(i);
                this.listOfCart.add(new CartObj(cartObj));
            }
        }

    }

    public static Creator<Order> getCREATOR() {
        return CREATOR;
    }

    public Ops getOps() {
        return ops;
    }

    public void setOps(Ops ops) {
        this.ops = ops;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<CartObj> getListOfCart() {
        return listOfCart;
    }

    /**
     * A null list is skipped by toJsonObject, and the cart is never parcelled either way.
     */
    public void setListOfCart(ArrayList<CartObj> listOfCart) {
        this.listOfCart = listOfCart;
    }

    public String getNoteForTeam() {
        return noteForTeam;
    }

    public void setNoteForTeam(String noteForTeam) {
        this.noteForTeam = noteForTeam;
    }

    public void setCStep(int CStep) {
        this.cStep = CStep;
    }

    public int getCStep() {
        return cStep;
    }

    public void setCStepString(String CStepString) {
        this.cStepString = CStepString;
    }

    public String getCStepString() {
        return cStepString;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getChannel() {
        return channel;
    }

    public void setCodAddress(int codAddress) {
        this.codAddress = codAddress;
    }

    public int getCodAddress() {
        return codAddress;
    }

    public void setCodCharges(int codCharges) {
        this.codCharges = codCharges;
    }

    public int getCodCharges() {
        return codCharges;
    }

    public void setCodSameAddress(boolean codSameAddress) {
        this.codSameAddress = codSameAddress;
    }

    public boolean isCodSameAddress() {
        return codSameAddress;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponID(int couponID) {
        this.couponID = couponID;
    }

    public int getCouponID() {
        return couponID;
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

    public void setDeliveryAddress(DeliveryAddress deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public DeliveryAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    /**
     * The int overload of the double setter above; the value is widened, so 5 is stored as 5.0.
     */
    public void setDeliveryCost(int deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public double getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryDateString(String deliveryDateString) {
        this.deliveryDateString = deliveryDateString;
    }

    public String getDeliveryDateString() {
        return deliveryDateString;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDoubleCharges(boolean doubleCharges) {
        this.doubleCharges = doubleCharges;
    }

    public boolean isDoubleCharges() {
        return doubleCharges;
    }

    public void setGrandTotal(float grandTotal) {
        this.grandTotal = grandTotal;
    }

    public double getGrandTotal() {
        return grandTotal;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setMapAvailable(boolean mapAvailable) {
        this.mapAvailable = mapAvailable;
    }

    public boolean isMapAvailable() {
        return mapAvailable;
    }

    public void setMultipleAddress(boolean multipleAddress) {
        this.multipleAddress = multipleAddress;
    }

    public boolean isMultipleAddress() {
        return multipleAddress;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    public void setParent(boolean parent) {
        this.parent = parent;
    }

    public boolean isParent() {
        return parent;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentSt(int paymentSt) {
        this.paymentSt = paymentSt;
    }

    public int getPaymentSt() {
        return paymentSt;
    }

    public void setResultDate(String resultDate) {
        this.resultDate = resultDate;
    }

    public String getResultDate() {
        return resultDate;
    }

    public void setSpliteIds(String spliteIds) {
        this.spliteIds = spliteIds;
    }

    public String getSpliteIds() {
        return spliteIds;
    }

    public void setSplitedDate(String splitedDate) {
        this.splitedDate = splitedDate;
    }

    public String getSplitedDate() {
        return splitedDate;
    }

    public void setSplitedUser(int splitedUser) {
        this.splitedUser = splitedUser;
    }

    public int getSplitedUser() {
        return splitedUser;
    }

    public void setSplitted(boolean splitted) {
        this.splitted = splitted;
    }

    public boolean isSplitted() {
        return splitted;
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

    /**
     * Accepts null. toJsonObject then writes no "Steps" key, and writeToParcel records the null so
     * that it unparcels as null.
     */
    public void setSteps(ArrayList<Step> steps) {
        this.steps = steps;
    }

    public ArrayList<Step> getSteps() {
        return steps;
    }

    public void setSubTotal(float subTotal) {
        this.subTotal = subTotal;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public void setTotalDifferentItems(int totalDifferentItems) {
        this.totalDifferentItems = totalDifferentItems;
    }

    public int getTotalDifferentItems() {
        return totalDifferentItems;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserIP(String userIP) {
        this.userIP = userIP;
    }

    public String getUserIP() {
        return userIP;
    }

    public void setUserObj(UserObj user) {
        this.userObj = user;
    }

    public UserObj getUserObj() {
        return userObj;
    }

    /**
     * Uses the same keys the JSONObject constructor reads, so a round trip through both keeps
     * every field that constructor covers. A null string field, such as couponCode when Gson left
     * it unset, is dropped from the output because put with a null value removes the key.
     */
    public JSONObject toJsonObject(){
        JSONObject jsonObject = new JSONObject();

        try {
            // The puts run in this order. A JSONException thrown partway stops the remaining puts,
            // and the object is returned holding only the keys written so far. The Android
            // put(String, double) throws for NaN or infinite values, so a NaN price set through a
            // setter cuts the output off at that key.
            jsonObject.put("NotForTeam",this.noteForTeam);
            jsonObject.put("CStep",this.cStep);
            jsonObject.put("MapUUID",this.mapUUID);
            jsonObject.put("CStepString",this.cStepString);
            jsonObject.put("Channel",this.channel);
            jsonObject.put("CodAddress",this.codAddress);
            jsonObject.put("CodCharges",this.codCharges);
            jsonObject.put("CodSameAddress",this.codSameAddress);
            jsonObject.put("CouponCode",this.couponCode);
            jsonObject.put("CouponID",this.couponID);
            jsonObject.put("CreatedDate",this.createdDate);
            jsonObject.put("CreatedMethod",this.createdMethod);
            jsonObject.put("CreatedUser",this.createdUser);
            // deliveryAddress must be non-null here. Only JSONException is caught, so a null
            // causes a NullPointerException that escapes this method. A null userObj is left out.
            jsonObject.put("DeliveryAddress",this.deliveryAddress.toJsonObject());
            jsonObject.put("DeliveryCost",this.deliveryCost);
            jsonObject.put("DeliveryDateString",this.deliveryDateString);
            jsonObject.put("Discount",this.discount);
            jsonObject.put("DiscountAmount",this.discountAmount);
            jsonObject.put("DoubleCharges",this.doubleCharges);
            jsonObject.put("GrandTotal",this.grandTotal);
            jsonObject.put("Id",this.id);
            jsonObject.put("Latitude",this.latitude);
            jsonObject.put("Longitude",this.longitude);
            jsonObject.put("MapAvailable",this.mapAvailable);
            jsonObject.put("MultipleAddress",this.multipleAddress);
            jsonObject.put("Note",this.note);
            jsonObject.put("Parent",this.parent);
            jsonObject.put("PaymentDate",this.paymentDate);
            jsonObject.put("PaymentMethod",this.paymentMethod);
            jsonObject.put("PaymentSt",this.paymentSt);
            jsonObject.put("ResultDate",this.resultDate);
            jsonObject.put("SpliteIds",this.spliteIds);
            jsonObject.put("SplitedDate",this.splitedDate);
            jsonObject.put("SplitedUser",this.splitedUser);
            jsonObject.put("Splitted",this.splitted);
            jsonObject.put("Status",this.status);
            jsonObject.put("StatusString",this.statusString);
            // Steps is written only when the list has entries, so an empty list adds no key. The
            // JSONObject constructor then keeps its own empty list, which gives the same result.
            if (this.steps != null && this.steps.size() > 0){
                JSONArray stepsArray = new JSONArray();

                for (Step step : this.steps){
                    stepsArray.put(step.toJsonObject());
                }
                jsonObject.put("Steps",stepsArray);
            }

            // The cart follows the same rule: a null or empty list writes no "ListOfCart" key.
            if (this.listOfCart != null && this.listOfCart.size() > 0){
                JSONArray cartArray = new JSONArray();
                for (CartObj cartObj : this.listOfCart){
                    cartArray.put(cartObj.toJsonObject());
                }

                jsonObject.put("ListOfCart",cartArray);
            }

            jsonObject.put("SubTotal",this.subTotal);
            jsonObject.put("TotalDifferentItems",this.totalDifferentItems);
            jsonObject.put("UserID",this.userID);
            jsonObject.put("UserIP",this.userIP);
            jsonObject.put("UserObj",this.userObj == null ? null : this.userObj.toJsonObject());
        } catch (JSONException e) {
            // The exception is only printed. Callers get the partly filled object with no sign
            // that anything failed.
            e.printStackTrace();
        }

        return jsonObject;
    }

    public String getMapUUID() {
        return mapUUID;
    }

    public void setMapUUID(String mapUUID) {
        this.mapUUID = mapUUID;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        // This write order is the contract with the Parcel constructor. Fields not written here
        // fall back to their initializer defaults on the receiving side.
        parcel.writeInt(this.cStep);
        parcel.writeString(this.cStepString);
        parcel.writeInt(this.channel);
        parcel.writeInt(this.codAddress);
        parcel.writeInt(this.codCharges);
        parcel.writeByte((byte) (this.codSameAddress ? 1 : 0));
        parcel.writeString(this.couponCode);
        parcel.writeInt(this.couponID);
        parcel.writeString(this.createdDate);
        parcel.writeInt(this.createdMethod);
        parcel.writeInt(this.createdUser);
        parcel.writeParcelable(this.deliveryAddress,flags);
        parcel.writeDouble(this.deliveryCost);
        parcel.writeString(this.deliveryDateString);
        parcel.writeDouble(this.discount);
        parcel.writeDouble(this.discountAmount);
        parcel.writeByte((byte) (this.doubleCharges ? 1 : 0));
        parcel.writeDouble(this.grandTotal);
        parcel.writeInt(this.id);
        parcel.writeString(this.latitude);
        parcel.writeString(this.longitude);
        parcel.writeByte((byte) (this.mapAvailable ? 1 : 0));
        parcel.writeByte((byte) (this.multipleAddress ? 1 : 0));
        parcel.writeString(this.note);
        parcel.writeByte((byte) (this.parent ? 1 : 0));
        parcel.writeString(this.paymentDate);
        parcel.writeInt(this.paymentMethod);
        parcel.writeInt(this.paymentSt);
        parcel.writeString(this.resultDate);
        parcel.writeString(this.spliteIds);
        parcel.writeString(this.splitedDate);
        parcel.writeInt(this.splitedUser);
        parcel.writeByte((byte) (this.splitted ? 1 : 0));
        parcel.writeInt(this.status);
        parcel.writeString(this.statusString);
        // Each Step is written through its own Parcelable code. This pairs with
        // createTypedArrayList(Step.CREATOR) on the read side.
        parcel.writeTypedList(this.steps);
        parcel.writeDouble(this.subTotal);
        parcel.writeInt(this.totalDifferentItems);
        parcel.writeInt(this.userID);
        parcel.writeString(this.userIP);
        // writeParcelable accepts null and records it, so a null userObj reads back as null.
        parcel.writeParcelable(this.userObj,flags);

        parcel.writeString(this.mapUUID);
        parcel.writeString(this.noteForTeam);

    }
}
