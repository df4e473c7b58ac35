/*
 * Models a catalog product with prices, stock and cart flags, English and Arabic text, a category,
 * images and selections. It is filled either by Gson through the annotated names or by the
 * JSONObject constructor, which builds a Category and one ProImage per image entry. toJsonObject
 * writes it back, using the nested toJsonObject methods. The JSON constructor and toJsonObject do
 * not handle ListOfSubSizes, SKU, the basket fields, the messages or messageString, so those come
 * only through Gson or setters. Cart availability and the new flag each have two accessor pairs
 * over one field.
 */
package com.dralenia.livetracking.Models.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Product {

    /**
     * Starts at -1, which stays when the object comes from the empty constructor or from the JSON
     * constructor given null. A non-null object without "Id" sets 0 instead.
     */
    @SerializedName(value = "Id")
    private int id = -1;
    @SerializedName(value = "AvailableQTY")
    private int availableQTY;
    /**
     * Built by Category's own JSON constructor and written with its toJsonObject.
     */
    @SerializedName(value = "CategoryObj")
    private Category categoryObj;
    @SerializedName(value = "Cost")
    private double cost;
    @SerializedName(value = "CreatedDate")
    private String createdDate;
    @SerializedName(value = "Description")
    private String description;
    @SerializedName(value = "DescriptionAr")
    private String descriptionAr;
    /**
     * Replaces price in getPriceFinalPrice only when it is greater than zero.
     */
    @SerializedName(value = "DiscountPrice")
    private double discountPrice;
    @SerializedName(value = "Height")
    private int height;
    @SerializedName(value = "HomePageView")
    private boolean homePageView;
    @SerializedName(value = "ImgURL")
    private String imgURL;
    @SerializedName(value = "InStock")
    private boolean inStock;
    /**
     * Read and written by both isCartAvail/setCartAvail and isIsCartAvail/setIsCartAvail.
     */
    @SerializedName(value = "IsCartAvail")
    private boolean isCartAvail;
    /**
     * Shared in the same way by isNew/setNew and isIsNew/setIsNew.
     */
    @SerializedName(value = "IsNew")
    private boolean isNew;
    /**
     * Starts empty rather than null, so a product with no parsed images gives an empty list.
     * setListOfImages can still replace it with null, and toJsonObject tolerates that.
     */
    @SerializedName(value = "ListOfImages")
    private ArrayList<ProImage> listOfImages = new ArrayList<>();
    /**
     * The JSON constructor leaves this list empty. Its entries' Price, Height, Width, Size and Id
     * come only from Gson.
     */
    @SerializedName(value = "ListOfSubSizes")
    private ArrayList<ProImage> ListOfSubSizes = new ArrayList<>();
    /**
     * After the JSON constructor each element is a String, one per array entry.
     */
    @SerializedName(value = "ListOfSelections")
    private Object[] listOfSelections;
    @SerializedName(value = "MaxQTY")
    private int maxQTY;
    @SerializedName(value = "Name")
    private String name;
    @SerializedName(value = "NameAR")
    private String nameAR;
    @SerializedName(value = "OrderID")
    private int orderID;
    /**
     * The undiscounted price. getPriceFinalPrice chooses between this and discountPrice.
     */
    @SerializedName(value = "Price")
    private double price;
    @SerializedName(value = "SameDay")
    private boolean sameDay;
    @SerializedName(value = "ShortDescription")
    private String shortDescription;
    @SerializedName(value = "ShortDescriptionAr")
    private String shortDescriptionAr;
    @SerializedName(value = "Status")
    private int status;
    @SerializedName(value = "Url")
    private String url;
    @SerializedName(value = "UrlAr")
    private String urlAr;
    @SerializedName(value = "Views")
    private int views;
    @SerializedName(value = "Width")
    private int width;
    @SerializedName(value = "OnlyOne")
    private boolean onlyOne;
    @SerializedName(value = "SKU")
    private String sku;
    /**
     * Filled only by Gson or the setter. Neither JSON method handles the basket fields.
     */
    @SerializedName(value = "BasketItemsRequired")
    private boolean basketItemsRequired;
    @SerializedName(value = "BasketMaxQty")
    private int basketMaxQty;
    @SerializedName(value = "BasketMinQty")
    private int BasketMinQty;
    @SerializedName(value = "MessageEn")
    private String MessageEn;
    @SerializedName(value = "MessageAr")
    private String MessageAr;
    /**
     * Starts as an empty string and changes only through setMessageString. Neither the JSON
     * constructor nor toJsonObject touches it.
     */
    private String messageString = "";

    public boolean isBasketItemsRequired() {
        return basketItemsRequired;
    }

    public void setBasketItemsRequired(boolean basketItemsRequired) {
        this.basketItemsRequired = basketItemsRequired;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getMessageString() {
        return messageString;
    }

    public int getBasketMaxQty() {
        return basketMaxQty;
    }

    public void setBasketMaxQty(int basketMaxQty) {
        this.basketMaxQty = basketMaxQty;
    }

    public int getBasketMinQty() {
        return BasketMinQty;
    }

    public void setBasketMinQty(int basketMinQty) {
        BasketMinQty = basketMinQty;
    }

    public boolean isCartAvail() {
        return isCartAvail;
    }

    public void setCartAvail(boolean cartAvail) {
        isCartAvail = cartAvail;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setListOfSubSizes(ArrayList<ProImage> listOfSubSizes) {
        ListOfSubSizes = listOfSubSizes;
    }

    public boolean isOnlyOne() {
        return onlyOne;
    }

    public void setOnlyOne(boolean onlyOne) {
        this.onlyOne = onlyOne;
    }

    public void setAvailableQTY(int availableQTY) {
        this.availableQTY = availableQTY;
    }

    public int getAvailableQTY() {
        return availableQTY;
    }

    public void setCost(double cost) {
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

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setDescriptionAr(String descriptionAr) {
        this.descriptionAr = descriptionAr;
    }

    public String getDescriptionAr() {
        return descriptionAr;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public void setHomePageView(boolean homePageView) {
        this.homePageView = homePageView;
    }

    public boolean isHomePageView() {
        return homePageView;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    public String getImgURL() {
        return imgURL;
    }

    public void setInStock(boolean inStock) {
        this.inStock = inStock;
    }

    public boolean isInStock() {
        return inStock;
    }

    public void setIsCartAvail(boolean isCartAvail) {
        this.isCartAvail = isCartAvail;
    }

    public boolean isIsCartAvail() {
        return isCartAvail;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isIsNew() {
        return isNew;
    }

    public String getMessageEn() {
        return MessageEn;
    }

    public void setMessageEn(String messageEn) {
        MessageEn = messageEn;
    }

    public String getMessageAr() {
        return MessageAr;
    }

    public void setMessageAr(String messageAr) {
        MessageAr = messageAr;
    }

    /**
     * Replaces the list reference. A null list is skipped by toJsonObject, but getListOfImages
     * then returns null.
     */
    public void setListOfImages(ArrayList<ProImage> listOfImages) {
        this.listOfImages = listOfImages;
    }

    public void setMessageString(String messageString) {
        this.messageString = messageString;
    }

    public ArrayList<ProImage> getListOfSubSizes() {
        return ListOfSubSizes;
    }

    /**
     * Returns the field itself, so adding to it changes what toJsonObject writes.
     */
    public ArrayList<ProImage> getListOfImages() {
        return listOfImages;
    }

    public void setListOfSelections(Object[] listOfSelections) {
        this.listOfSelections = listOfSelections;
    }

    public Object[] getListOfSelections() {
        return listOfSelections;
    }

    public void setMaxQTY(int maxQTY) {
        this.maxQTY = maxQTY;
    }

    public int getMaxQTY() {
        return maxQTY;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setNameAR(String nameAR) {
        this.nameAR = nameAR;
    }

    public String getNameAR() {
        return nameAR;
    }

    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }

    public int getOrderID() {
        return orderID;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Returns discountPrice when it is above zero and price otherwise. For price 50 and
     * discountPrice 40 it gives 40; for discountPrice 0 or a negative value it gives 50. A
     * discount higher than price is still returned.
     */
    public double getPriceFinalPrice() {
        if (discountPrice > 0)
            return discountPrice;
        else
            return price;
    }

    public void setSameDay(boolean sameDay) {
        this.sameDay = sameDay;
    }

    public boolean isSameDay() {
        return sameDay;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescriptionAr(String shortDescriptionAr) {
        this.shortDescriptionAr = shortDescriptionAr;
    }

    public String getShortDescriptionAr() {
        return shortDescriptionAr;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrlAr(String urlAr) {
        this.urlAr = urlAr;
    }

    public String getUrlAr() {
        return urlAr;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public int getViews() {
        return views;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public Category getCategoryObj() {
        return categoryObj;
    }

    public void setCategoryObj(Category categoryObj) {
        this.categoryObj = categoryObj;
    }

    /**
     * Leaves id at -1, both image lists and messageString empty, and every other field at its Java
     * default.
     */
    public Product() {
        //Empty
    }

    /**
     * A null obj leaves the defaults, including id -1 and an empty image list. Missing keys give
     * 0, false or "", and a missing or non-numeric Cost, DiscountPrice or Price gives 0.
     */
    public Product(JSONObject obj) {
        if (obj == null) return;
        availableQTY = obj.optInt("AvailableQTY");
        // Always builds a Category when obj is non-null, passing null when "CategoryObj" is
        // missing or not an object. So categoryObj is never null after this constructor runs on a
        // non-null obj.
        categoryObj = new Category(obj.optJSONObject("CategoryObj"));
        cost = obj.optDouble("Cost", 0);
        createdDate = obj.optString("CreatedDate");
        description = obj.optString("Description");
        descriptionAr = obj.optString("DescriptionAr");
        discountPrice = obj.optDouble("DiscountPrice", 0);
        height = obj.optInt("Height");
        homePageView = obj.optBoolean("HomePageView");
        id = obj.optInt("Id");
        imgURL = obj.optString("ImgURL");
        inStock = obj.optBoolean("InStock");
        isCartAvail = obj.optBoolean("IsCartAvail");
        isNew = obj.optBoolean("IsNew");
        JSONArray imageArray = obj.optJSONArray("ListOfImages");
        if (imageArray != null) {
            for (int i = 0; i < imageArray.length(); i++) {
                // optJSONObject returns null for an entry that is not an object. That null still
                // produces a ProImage with default fields, so the list keeps one entry per array
                // element.
                JSONObject object = imageArray.optJSONObject(i);
                listOfImages.add(new ProImage(object));
            }
        }
        // A missing array leaves listOfSelections null rather than empty, unlike the image list.
        JSONArray selectionArray = obj.optJSONArray("ListOfSelections");
        if (selectionArray != null) {
            // Sized to the array so the indexes match, and each entry becomes a String through
            // optString.
            listOfSelections = new Object[selectionArray.length()];
            for (int i = 0; i < selectionArray.length(); i++) {
                listOfSelections[i] = selectionArray.optString(i);
            }
        }
        maxQTY = obj.optInt("MaxQTY");
        name = obj.optString("Name");
        nameAR = obj.optString("NameAR");
        orderID = obj.optInt("OrderID");
        price = obj.optDouble("Price", 0);
        sameDay = obj.optBoolean("SameDay");
        shortDescription = obj.optString("ShortDescription");
        shortDescriptionAr = obj.optString("ShortDescriptionAr");
        status = obj.optInt("Status");
        url = obj.optString("Url");
        urlAr = obj.optString("UrlAr");
        views = obj.optInt("Views");
        width = obj.optInt("Width");
        onlyOne = obj.optBoolean("OnlyOne");
    }

    /**
     * A non-finite number such as a NaN Cost set through a setter makes put throw. The catch then
     * returns the object holding only the keys added before it. Null strings, a null category or
     * null selections drop their keys.
     */
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("AvailableQTY", availableQTY);
            json.put("CategoryObj", categoryObj == null ? null : categoryObj.toJsonObject());
            json.put("Cost", cost);
            json.put("CreatedDate", createdDate);
            json.put("Description", description);
            json.put("DescriptionAr", descriptionAr);
            json.put("DiscountPrice", discountPrice);
            json.put("Height", height);
            json.put("HomePageView", homePageView);
            json.put("Id", id);
            json.put("ImgURL", imgURL);
            json.put("InStock", inStock);
            json.put("IsCartAvail", isCartAvail);
            json.put("IsNew", isNew);
            // The key is written only for a non-empty list, so an empty list and a null list both
            // produce no "ListOfImages". The JSON constructor turns that absence back into an
            // empty list.
            if (listOfImages != null && listOfImages.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (ProImage image : listOfImages) {
                    // Each image contributes only its seven JSON keys, so Price, Size and the
                    // other Gson-only image fields are absent from this output.
                    jsonArray.put(image.toJsonObject());
                }
                json.put("ListOfImages", jsonArray);
            }
            json.put("ListOfSelections",
                    listOfSelections == null ? null : new JSONArray(listOfSelections));
            json.put("MaxQTY", maxQTY);
            json.put("Name", name);
            json.put("NameAR", nameAR);
            json.put("OrderID", orderID);
            json.put("Price", price);
            json.put("SameDay", sameDay);
            json.put("ShortDescription", shortDescription);
            json.put("ShortDescriptionAr", shortDescriptionAr);
            json.put("Status", status);
            json.put("Url", url);
            json.put("UrlAr", urlAr);
            json.put("Views", views);
            json.put("Width", width);
            // Last key written. SKU, the basket fields, MessageEn, MessageAr and ListOfSubSizes
            // have no key here, so they do not round-trip through this method and the JSON
            // constructor.
            json.put("OnlyOne", onlyOne);

        } catch (JSONException e) {
            // The exception is only printed, so the caller cannot tell a partial object from a
            // complete one.
            e.printStackTrace();
        }
        return json;
    }
}
