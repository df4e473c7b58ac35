/*
 * Holds a settings record (titles, links, delivery charges, payment and feature flags, and a
 * nested Country) read from JSON in one of two separate ways. Gson fills it through the
 * @SerializedName keys and the no-argument constructor, while the JSONObject constructor reads the
 * same capitalised keys with org.json opt calls. toJsonObject writes those keys back, so a record
 * can round-trip, though absent strings return as empty strings. The accessors copy values with no
 * checks, and the nested enum numbers six channels while the int field keeps the raw number.
 */
package com.dralenia.livetracking.Models.Api;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class Ops{

	/**
	 * Gson accepts either "AccountCountryChannel" or "accountCountryChannel" on input but always
	 * writes "AccountCountryChannel"; the JSONObject constructor reads only the capitalised key.
	 */
	@SerializedName(alternate = "accountCountryChannel", value = "AccountCountryChannel")
	private int accountCountryChannel;

	@SerializedName("Active")
	private boolean active;

	@SerializedName("BetaLink")
	private String betaLink;

	@SerializedName("CallCenter")
	private String callCenter;

	/**
	 * Gson fills Object fields like this one with its generic maps, lists, numbers or strings,
	 * while the JSONObject constructor stores a String here and org.json values in Orders,
	 * Subscriptions and Users.
	 */
	@SerializedName("CategoryOps")
	private Object categoryOps;

	@SerializedName("ChannelUUID")
	private String channelUUID;

	@SerializedName("CheckoutPK")
	private String checkoutPK;

	@SerializedName("Country")
	private Country country;

	@SerializedName("CountryID")
	private int countryID;

	/**
	 * The key is spelled the same way in the constructor and in toJsonObject, so any change must
	 * be made in all three places together.
	 */
	@SerializedName("DefulatDeliveryCharges")
	private double defulatDeliveryCharges;

	@SerializedName("EnableApplePay")
	private boolean enableApplePay;

	@SerializedName("EnableUnknownAddress")
	private boolean enableUnknownAddress;

	@SerializedName("FreeDeliveryAmount")
	private double freeDeliveryAmount;

	@SerializedName("FreeDeliveryEnabled")
	private boolean freeDeliveryEnabled;

	@SerializedName("IconFullPath")
	private String iconFullPath;

	@SerializedName("Icone")
	private String icone;

	/**
	 * As with AccountCountryChannel, Gson also accepts lowercase "id", but the JSONObject
	 * constructor reads only "Id".
	 */
	@SerializedName(alternate = "id", value = "Id")
	private int id;

	/**
	 * Kept as text; optString turns a JSON number into its string form, so 29.37 arrives as
	 * "29.37" and callers must parse it.
	 */
	@SerializedName("Lat")
	private String lat;

	@SerializedName("LiveLink")
	private String liveLink;

	@SerializedName("Lng")
	private String lng;

	@SerializedName("Locallink")
	private String locallink;

	@SerializedName("NickName")
	private String nickName;

	@SerializedName("OpsCountryID")
	private int opsCountryID;

	@SerializedName("Orders")
	private Object orders;

	@SerializedName("PaymentMerchent")
	private String paymentMerchent;

	@SerializedName("PortalEnabled")
	private boolean portalEnabled;

	@SerializedName("Status")
	private boolean status;

	@SerializedName("Subscriptions")
	private Object subscriptions;

	@SerializedName("TVChannelUUID")
	private String tVChannelUUID;

	@SerializedName("TitleAr")
	private String titleAr;

	@SerializedName("TitleEn")
	private String titleEn;

	@SerializedName("USDExchangeRate")
	private float uSDExchangeRate;

	@SerializedName("Users")
	private Object users;

	@SerializedName("Whatsapp")
	private String whatsapp;

	/**
	 * optInt truncates a decimal, so a JSON value of 5.5 becomes 5.
	 */
	@SerializedName("Vat")
	private int vat;

	/**
	 * getValue gives the number behind a constant, e.g. UAE gives 4; this class has no lookup from
	 * a number back to a constant.
	 */
	public enum AccountCountryChannel {

		Kuwait(0),
		KSA(1),
		Bahrain(2),
		Qatar(3),
		UAE(4),
		UK(5);


		private final int value;

		AccountCountryChannel(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}

	}



	/**
	 * Leaves every field at its Java default (0, false, null); Gson then overwrites only the keys
	 * present in the input.
	 */
	public Ops(){};

	public void setAccountCountryChannel(int accountCountryChannel){
		this.accountCountryChannel = accountCountryChannel;
	}

	public int getAccountCountryChannel(){
		return accountCountryChannel;
	}

	public void setActive(boolean active){
		this.active = active;
	}

	public boolean isActive(){
		return active;
	}

	public void setBetaLink(String betaLink){
		this.betaLink = betaLink;
	}

	public String getBetaLink(){
		return betaLink;
	}

	public void setCallCenter(String callCenter){
		this.callCenter = callCenter;
	}

	public String getCallCenter(){
		return callCenter;
	}

	public void setCategoryOps(Object categoryOps){
		this.categoryOps = categoryOps;
	}

	public Object getCategoryOps(){
		return categoryOps;
	}

	public void setChannelUUID(String channelUUID){
		this.channelUUID = channelUUID;
	}

	public String getChannelUUID(){
		return channelUUID;
	}

	public void setCheckoutPK(String checkoutPK){
		this.checkoutPK = checkoutPK;
	}

	public String getCheckoutPK(){
		return checkoutPK;
	}

	public void setCountry(Country country){
		this.country = country;
	}

	public Country getCountry(){
		return country;
	}

	public void setCountryID(int countryID){
		this.countryID = countryID;
	}

	public int getCountryID(){
		return countryID;
	}

	public void setDefulatDeliveryCharges(double defulatDeliveryCharges){
		this.defulatDeliveryCharges = defulatDeliveryCharges;
	}

	public double getDefulatDeliveryCharges(){
		return defulatDeliveryCharges;
	}

	public void setEnableApplePay(boolean enableApplePay){
		this.enableApplePay = enableApplePay;
	}

	public boolean isEnableApplePay(){
		return enableApplePay;
	}

	public void setEnableUnknownAddress(boolean enableUnknownAddress){
		this.enableUnknownAddress = enableUnknownAddress;
	}

	public boolean isEnableUnknownAddress(){
		return enableUnknownAddress;
	}

	public void setFreeDeliveryAmount(double freeDeliveryAmount){
		this.freeDeliveryAmount = freeDeliveryAmount;
	}

	public double getFreeDeliveryAmount(){
		return freeDeliveryAmount;
	}

	public void setFreeDeliveryEnabled(boolean freeDeliveryEnabled){
		this.freeDeliveryEnabled = freeDeliveryEnabled;
	}

	public boolean isFreeDeliveryEnabled(){
		return freeDeliveryEnabled;
	}

	public void setIconFullPath(String iconFullPath){
		this.iconFullPath = iconFullPath;
	}

	public String getIconFullPath(){
		return iconFullPath;
	}

	public void setIcone(String icone){
		this.icone = icone;
	}

	public String getIcone(){
		return icone;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setLat(String lat){
		this.lat = lat;
	}

	public String getLat(){
		return lat;
	}

	public void setLiveLink(String liveLink){
		this.liveLink = liveLink;
	}

	public String getLiveLink(){
		return liveLink;
	}

	public void setLng(String lng){
		this.lng = lng;
	}

	public String getLng(){
		return lng;
	}

	public void setLocallink(String locallink){
		this.locallink = locallink;
	}

	public String getLocallink(){
		return locallink;
	}

	public void setNickName(String nickName){
		this.nickName = nickName;
	}

	public String getNickName(){
		return nickName;
	}

	public void setOpsCountryID(int opsCountryID){
		this.opsCountryID = opsCountryID;
	}

	/**
	 * The int is autoboxed to an Integer, so callers receive an Object and must cast or unbox it.
	 */
	public Object getOpsCountryID(){
		return opsCountryID;
	}

	public void setOrders(Object orders){
		this.orders = orders;
	}

	public Object getOrders(){
		return orders;
	}

	public void setPaymentMerchent(String paymentMerchent){
		this.paymentMerchent = paymentMerchent;
	}

	public String getPaymentMerchent(){
		return paymentMerchent;
	}

	public void setPortalEnabled(boolean portalEnabled){
		this.portalEnabled = portalEnabled;
	}

	public boolean isPortalEnabled(){
		return portalEnabled;
	}

	public void setStatus(boolean status){
		this.status = status;
	}

	public boolean isStatus(){
		return status;
	}

	public void setSubscriptions(Object subscriptions){
		this.subscriptions = subscriptions;
	}

	public Object getSubscriptions(){
		return subscriptions;
	}

	public void setTVChannelUUID(String tVChannelUUID){
		this.tVChannelUUID = tVChannelUUID;
	}

	public String getTVChannelUUID(){
		return tVChannelUUID;
	}

	public void setTitleAr(String titleAr){
		this.titleAr = titleAr;
	}

	public String getTitleAr(){
		return titleAr;
	}

	public void setTitleEn(String titleEn){
		this.titleEn = titleEn;
	}

	public String getTitleEn(){
		return titleEn;
	}

	public void setUSDExchangeRate(float USDExchangeRate){
		this.uSDExchangeRate = USDExchangeRate;
	}

	public float getUSDExchangeRate(){
		return uSDExchangeRate;
	}

	public void setUsers(Object users){
		this.users = users;
	}

	public Object getUsers(){
		return users;
	}

	public void setVat(int vat){
		this.vat = vat;
	}

	public int getVat(){
		return vat;
	}

	public void setWhatsapp(String whatsapp){
		this.whatsapp = whatsapp;
	}

	public String getWhatsapp(){
		return whatsapp;
	}


	public Ops(JSONObject jsonObject){

		// With a null argument every field keeps its default, including a null country, which the
		// non-null path never produces.
		if (jsonObject== null){
			return;
		}

		// optInt yields 0 when the key is absent or not numeric, so 0 here also means Kuwait in
		// the enum's numbering.
		accountCountryChannel=jsonObject.optInt("AccountCountryChannel");
		active=jsonObject.optBoolean("Active");
		// Unlike Gson, which leaves an absent string null, optString yields an empty string, so
		// callers that test for null will not see a missing key this way.
		betaLink=jsonObject.optString("BetaLink");
		callCenter=jsonObject.optString("CallCenter");
		// Read as text: if the JSON holds an object or array, its serialised string form is stored
		// instead of the structure.
		categoryOps=jsonObject.optString("CategoryOps");
		channelUUID=jsonObject.optString("ChannelUUID");
		checkoutPK=jsonObject.optString("CheckoutPK");
		// optJSONObject returns null when the key is missing or not an object, but a Country is
		// still constructed from that null, so country is non-null after this line.
		country=new Country(jsonObject.optJSONObject("Country"));
		countryID=jsonObject.optInt("CountryID");
		// The explicit 0 default matters because optDouble without one returns NaN; a missing or
		// unparseable value gives 0.0.
		defulatDeliveryCharges=jsonObject.optDouble("DefulatDeliveryCharges", 0);
		enableApplePay=jsonObject.optBoolean("EnableApplePay");
		enableUnknownAddress=jsonObject.optBoolean("EnableUnknownAddress");
		freeDeliveryAmount=jsonObject.optDouble("FreeDeliveryAmount", 0);
		freeDeliveryEnabled=jsonObject.optBoolean("FreeDeliveryEnabled");
		iconFullPath=jsonObject.optString("IconFullPath");
		icone=jsonObject.optString("Icone");
		id=jsonObject.optInt("Id");
		lat=jsonObject.optString("Lat");
		liveLink=jsonObject.optString("LiveLink");
		lng=jsonObject.optString("Lng");
		locallink=jsonObject.optString("Locallink");
		nickName=jsonObject.optString("NickName");
		opsCountryID=jsonObject.optInt("OpsCountryID");
		// opt keeps the raw org.json value, such as a JSONArray or JSONObject.NULL for an explicit
		// JSON null; that value is written back unchanged by toJsonObject.
		orders=jsonObject.opt("Orders");
		paymentMerchent=jsonObject.optString("PaymentMerchent");
		portalEnabled=jsonObject.optBoolean("PortalEnabled");
		status=jsonObject.optBoolean("Status");
		subscriptions=jsonObject.opt("Subscriptions");
		tVChannelUUID=jsonObject.optString("TVChannelUUID");
		titleAr=jsonObject.optString("TitleAr");
		titleEn=jsonObject.optString("TitleEn");
		// The double is narrowed to float, so a rate like 0.3 is stored as the nearest float
		// rather than exactly.
		uSDExchangeRate=(float) jsonObject.optDouble("USDExchangeRate", 0);
		users=jsonObject.opt("Users");
		vat=jsonObject.optInt("Vat");
		whatsapp=jsonObject.optString("Whatsapp");
	}

	/**
	 * Writes the same capitalised keys the JSONObject constructor reads. In org.json, putting a
	 * null value removes the key, so null strings and a null Country, Orders, Subscriptions or
	 * Users are left out of the output rather than written as JSON null.
	 */
	public JSONObject toJsonObject(){

		// Keys are written in the same order as the constructor reads them, though JSONObject
		// itself does not promise to keep that order.
		JSONObject jsonObject=new JSONObject();

		// put declares JSONException, which org.json throws for a non-finite double such as NaN;
		// everything else here is a plain store.
		try {

			jsonObject.put("AccountCountryChannel",accountCountryChannel);

			jsonObject.put("Active",active);

			jsonObject.put("BetaLink",betaLink);

			jsonObject.put("CallCenter",callCenter);

			jsonObject.put("CategoryOps",categoryOps);

			jsonObject.put("ChannelUUID",channelUUID);

			jsonObject.put("CheckoutPK",checkoutPK);

			// The null check is needed because the Gson path or setCountry can leave country null;
			// a null value removes the key instead of writing an empty object.
			jsonObject.put("Country",country == null ? null : country.toJsonObject());

			jsonObject.put("CountryID",countryID);

			jsonObject.put("DefulatDeliveryCharges",defulatDeliveryCharges);

			jsonObject.put("EnableApplePay",enableApplePay);

			jsonObject.put("EnableUnknownAddress",enableUnknownAddress);

			jsonObject.put("FreeDeliveryAmount",freeDeliveryAmount);

			jsonObject.put("FreeDeliveryEnabled",freeDeliveryEnabled);

			jsonObject.put("IconFullPath",iconFullPath);

			jsonObject.put("Icone",icone);

			jsonObject.put("Id",id);

			jsonObject.put("Lat",lat);

			jsonObject.put("LiveLink",liveLink);

			jsonObject.put("Lng",lng);

			jsonObject.put("Locallink",locallink);

			jsonObject.put("NickName",nickName);

			jsonObject.put("OpsCountryID",opsCountryID);

			jsonObject.put("Orders",orders);

			jsonObject.put("PaymentMerchent",paymentMerchent);

			jsonObject.put("PortalEnabled",portalEnabled);

			jsonObject.put("Status",status);

			jsonObject.put("Subscriptions",subscriptions);

			jsonObject.put("TVChannelUUID",tVChannelUUID);

			jsonObject.put("TitleAr",titleAr);

			jsonObject.put("TitleEn",titleEn);

			// The float widens to double on output, so 0.3f is written as 0.30000001192092896.
			jsonObject.put("USDExchangeRate",uSDExchangeRate);

			jsonObject.put("Users",users);

			jsonObject.put("Vat",vat);

			jsonObject.put("Whatsapp",whatsapp);

		} catch (JSONException e) {
			// On failure the stack trace is printed and the partly filled object is still
			// returned, missing every key after the one that failed.
			e.printStackTrace();
		}

		return jsonObject;
	}

}
