/*
 * Shows one delivery order to the driver and lets them deliver, cancel, postpone, call, message or
 * navigate to the recipient. onCreate binds the views. initData then reads the intent extras,
 * registers the cancel-reason callback, starts PubNub and asks the presenter for the order. The
 * reply arrives in onOrderDetails, which stores mOrderDetails and fills the screen and cart list.
 * Delivery and cancellation both end in updateStatus, the cancel reason arriving through OnPassId,
 * while postponing goes through the presenter and is answered in postponeOrder. mOrderDetails is
 * lateinit and set only in onOrderDetails, so every handler that reads it assumes the details have
 * loaded.
 */
package com.dralenia.livetracking.Views.Order

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bigkoo.svprogresshud.SVProgressHUD
import com.dralenia.livetracking.Adapters.AdapterCart
import com.dralenia.livetracking.ApiConfig.FLWApiVersion
import com.dralenia.livetracking.ApiConfig.RetroClientService
import com.dralenia.livetracking.Core.Utilities.ClickListener
import com.dralenia.livetracking.Core.Utilities.CoreProtocol
import com.dralenia.livetracking.Core.Utilities.CoreVC
import com.dralenia.livetracking.Core.Utilities.MyPubnub
import com.dralenia.livetracking.Core.Utilities.OrderDeliveryStatus
import com.dralenia.livetracking.Core.Utilities.RecyclerTouchListener
import com.dralenia.livetracking.Core.Utilities.UserSettings
import com.dralenia.livetracking.Core.Utilities.location.MyLocationService
import com.dralenia.livetracking.Models.Api.Driver
import com.dralenia.livetracking.Models.Api.Questionnaire
import com.dralenia.livetracking.Models.Api.RecipientObj
import com.dralenia.livetracking.Models.Api.StatusResponse
import com.dralenia.livetracking.Models.Api.UpdateStatus
import com.dralenia.livetracking.Models.PMessage
import com.dralenia.livetracking.Models.PostponeOrderResponseModel
import com.dralenia.livetracking.Models.PubNubManager
import com.dralenia.livetracking.Models.orderdetails.OrderDetailsModel
import com.dralenia.livetracking.R
import com.dralenia.livetracking.Views.ImageDetailsActivity
import com.dralenia.livetracking.Views.TrackOrder.ProductImageViewVC
import com.dralenia.livetracking.Views.TrackOrder.SIgnaturePadActivity
import com.dralenia.livetracking.Views.customViews.CustomBottomSheetAddCancelOrder
import com.dralenia.livetracking.Views.home.HomeOrderListVC

import java.net.SocketTimeoutException
import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Receives presenter results through the HomeView callbacks and the chosen cancel reason through
 * CoreProtocol.PassId; the presenter is built with this as its view.
 */
class NewOrderDetailsVC : CoreVC(), View.OnClickListener, CoreProtocol.PassId<Any>, HomeView {
    /**
     * HomeView requires this callback; questionnaire results are not used on this screen.
     */
    override fun onQuestionnaireResponse(questionnaires: ArrayList<Questionnaire>) {

    }

    @BindView(R.id.backArrow)
    lateinit var backArrow: ImageView

    @BindView(R.id.txtRName)
    lateinit var txtRName: TextView

    @BindView(R.id.view2)
    lateinit var mViewItem: View

    @BindView(R.id.txtAddress)
    lateinit var txtAddress: TextView

    @BindView(R.id.deliveryNoteTV)
    lateinit var deliveryNoteTV: TextView

    @BindView(R.id.list_item)
    lateinit var listItem: RecyclerView

    @BindView(R.id.deliveredBtn)
    lateinit var deliveredBtn: TextView

    @BindView(R.id.cancelledBtn)
    lateinit var cancelledBtn: TextView

    @BindView(R.id.bottomLayout)
    lateinit var bottomLayout: LinearLayout

    @BindView(R.id.titleTV)
    lateinit var titleTV: TextView

    @BindView(R.id.view3)
    lateinit var noteView: View


    @BindView(R.id.deliveryNoteLayout)
    lateinit var deliveryNoteLayout: ConstraintLayout

    @BindView(R.id.deliveryAddressLayout)
    lateinit var mAddressContainer: ConstraintLayout

    @BindView(R.id.directionBtnLayout)
    lateinit var directionBtnLayout: LinearLayout

    @BindView(R.id.callBtnLayout)
    lateinit var callBtnLayout: FrameLayout

    @BindView(R.id.smsBtnLayout)
    lateinit var smsBtnLayout: FrameLayout

    @BindView(R.id.tv_postpone)
    lateinit var postponeTv: TextView

    /**
     * Read from the "driverOrderObj" extra and used for the title, the details request and
     * postponing; Bundle.getInt gives 0 when the key is missing, which makes setUpData skip the
     * order channel.
     */
    private var mOrderId = 0
    /**
     * Read from "orderMapId"; it identifies the track-status update and is passed on to the photo
     * and signature screens.
     */
    private var mMapId = 0
    private lateinit var mOrderDetails: OrderDetailsModel
    /**
     * Copied from the loaded order in setOrderDetails; after a successful delivered update it
     * decides between the signature screen and going home.
     */
    var isSignaturePadNeed: Boolean = false
    var deliveryAddress: RecipientObj? = null
    var adapter: AdapterCart? = null
    /**
     * Sent as UpdateStatus.reason on every status update; starts at 1 and is replaced by the
     * reason id OnPassId receives.
     */
    var optionValue = 1
    /**
     * Spinner shown while the order details load; onOrderDetails, onResponseFailure and
     * retrofitError dismiss it.
     */
    private lateinit var mLoaderItem: SVProgressHUD
    /**
     * Read from "orderMApUuid"; it names the order's PubNub channel and is unsubscribed after a
     * successful status update.
     */
    private var mMapUUID: String? = ""

    private lateinit var homePresenter: HomePresenter
    /**
     * Taken from the shared MyPubnub instance in onCreate; every later use dereferences it with
     * !!, so it must be non-null by then.
     */
    var pubNubManager: PubNubManager? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_activity_order_details)

        // Must run after setContentView and before the three init calls below, which all touch the
        // @BindView fields.
        ButterKnife.bind(this)

        pubNubManager = MyPubnub.getInstance().pubNubManager
        initTextStyle()
        setBackBtn()
        initClick()
        initData()
    }

    private fun initData() {
        // Registers this screen's OnPassId as the shared callback; a value that is not an Int
        // throws ClassCastException at the cast.
        CoreProtocol.getInstance().setPassId { reasonId: Any ->
            OnPassId(
                reasonId as Int
            )
        }
        pubNubManager!!.initPubNub()
        homePresenter = HomePresenterImpl(this)

        // Any exception while reading extras or starting the request is only printed, leaving the
        // screen without details.
        try {
            val extras = intent.extras
            // extras!! throws when the intent carries no extras, which the catch below absorbs.
            mOrderId = extras!!.getInt("driverOrderObj")
            mMapId = extras.getInt("orderMapId")
            mMapUUID = extras.getString("orderMApUuid")

            mLoaderItem = SVProgressHUD(this)
            mLoaderItem.show()
            // The details arrive later in onOrderDetails or a failure callback, so the spinner
            // shown above stays up until then.
            homePresenter.getOrderDetails(mOrderId, this)

            // Runs without waiting for the reply, because it needs only the ids read from the
            // extras.
            setUpData()

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun setBackBtn() {
        val isArabic = UserSettings.isArabic()
        // Arabic mirrors the arrow horizontally by flipping scaleX to -1.
        if (isArabic) {
            backArrow.scaleX = -1.0f
        } else {
            backArrow.rotationX = 1.0f

        }

    }

    /**
     * Fixes the text direction of name and address to the app language rather than to the script
     * of the text.
     */
    private fun initTextStyle() {

        val isArabic = UserSettings.isArabic()
        if (isArabic) {
            txtRName.textDirection = View.TEXT_DIRECTION_RTL
            txtAddress.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            txtRName.textDirection = View.TEXT_DIRECTION_LTR
            txtAddress.textDirection = View.TEXT_DIRECTION_LTR

        }

    }

    /**
     * Points the PubNub manager at two channels: the driver's own, from the stored Driver, and the
     * order's, from mMapUUID.
     */
    fun setUpData() {
        val user: Driver? = UserSettings.getDriverObj(context)

        // The driver channel is set only for a stored driver with a positive id and a non-empty
        // mapUUID.
        if (user != null && user.id>0 && user.mapUUID != "") {
            val mapUUID = user.mapUUID
            pubNubManager!!.setDriverchannelName(mapUUID)
        }


        if (mOrderId > 0 && mMapUUID != "") {

            pubNubManager!!.setChannelName(mMapUUID)
        } else {
            // The skip is only printed to standard output; nothing is shown to the user.
            print("setChannel error: $mOrderId mapUUID: $mMapUUID")
        }
    }

    private fun setOrderDetails(itemObject: OrderDetailsModel) {
        // The title uses the id from the intent, not one from the model.
        titleTV.text = resources.getString(R.string.order_title_order_details) + "  #" + mOrderId
        isSignaturePadNeed = itemObject.isSignatureRequired
        txtRName.text =  itemObject.recipient.name

        // The parts are joined with no separator between them. For example, addressLine "Street
        // 5", area "North" and zone 3 give "Street 5", then the area label with " : North", then
        // the zone label with ": 3".
        var addressStr = ""

        if(itemObject.recipient.addressLine.isNotEmpty()){
            addressStr = itemObject.recipient.addressLine

        }
        if(itemObject.recipient.area != null && itemObject.recipient.area.isNotEmpty()){
            addressStr += context.resources.getString(R.string.area) + " : " + itemObject.recipient.area

        }

        // A null or zero zone is left out, just as a null or empty area is.
        if(itemObject.recipient.zone != null && itemObject.recipient.zone != 0){
            addressStr += context.resources.getString(R.string.zone) + ": "+itemObject.recipient.zone

        }


        // When no part is present, both the address container and the view bound as mViewItem are
        // hidden.
        if (addressStr.isNotEmpty() && !addressStr.isBlank()) {
            txtAddress.text = addressStr
        } else {
            mAddressContainer.visibility = View.GONE
            mViewItem.visibility = View.GONE
        }



        // The call and message buttons appear together, and only for a non-empty phone, so their
        // handlers normally run with a number.
        if (!itemObject.recipient.phone.isNullOrEmpty()) {
            callBtnLayout.visibility = View.VISIBLE
            smsBtnLayout.visibility = View.VISIBLE
        } else {
            callBtnLayout.visibility = View.GONE
            smsBtnLayout.visibility = View.GONE
        }

        checkLocationCoordinates(itemObject)

        setDeliveryInstruction(itemObject)

        // Only new orders can be delivered, cancelled or postponed
        if(mOrderDetails.status == 1){
            bottomLayout.visibility = View.VISIBLE
            postponeTv.visibility = View.VISIBLE
        }else{
            bottomLayout.visibility = View.GONE
            postponeTv.visibility = View.GONE
        }
    }

    /**
     * The direction button shows for coordinates that are both positive, or else for a postal
     * code. For example, lat "25.3" and lng "51.5" show it, while lat "-33.9" shows it only with a
     * postal code.
     */
    private fun checkLocationCoordinates(itemObject: OrderDetailsModel) {
        if (!itemObject.recipient.lat.isNullOrEmpty() && !itemObject.recipient.lng.isNullOrEmpty()) {
            txtRName.text =  itemObject.recipient.name
            val lat =itemObject.recipient.lat.toDouble()
            val lng = itemObject.recipient.lng.toDouble()
            if (lat <= 0 || lng <= 0) {
                if(!itemObject.recipient.postalCode.isNullOrEmpty()){
                    directionBtnLayout.visibility = View.VISIBLE
                }else{
                    directionBtnLayout.visibility = View.GONE

                }
            }else{
                directionBtnLayout.visibility = View.VISIBLE

            }
        }else{
            if(!itemObject.recipient.postalCode.isNullOrEmpty()){
                directionBtnLayout.visibility = View.VISIBLE
            }else{
                directionBtnLayout.visibility = View.GONE

            }

        }
    }

    /**
     * When both are set, the leave-location text replaces the note: note "Ring bell" with leave
     * location "Front door" shows "Front door". With both empty the note layout is hidden.
     */
    private fun setDeliveryInstruction(itemObject: OrderDetailsModel) {

        var deliveryInstruction = ""
        if (!TextUtils.isEmpty(itemObject.note)) {
            deliveryInstruction = itemObject.note
        }

        if (!TextUtils.isEmpty(mOrderDetails!!.leaveLocationString)) {
            deliveryInstruction = mOrderDetails!!.leaveLocationString
        }
        if (!TextUtils.isEmpty(deliveryInstruction)) {

            deliveryNoteLayout.visibility = View.VISIBLE
            deliveryNoteTV.text = deliveryInstruction
        } else {
            deliveryNoteLayout.visibility = View.GONE
        }
    }

    /**
     * Must run after mOrderDetails is set, since it hands cartItems to the adapter.
     */
    private fun initRV() {
        adapter = AdapterCart(context)
        // Disabled so the list does not handle nested scroll events itself.
        listItem.isNestedScrollingEnabled = false
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        listItem.layoutManager = layoutManager
        listItem.itemAnimator = DefaultItemAnimator()
        listItem.adapter = adapter
        adapter!!.setDataList(mOrderDetails.cartItems)

        // Each call adds another touch listener, so this method should run once per list.
        setListListener()
    }

    private fun initClick() {
        backArrow.setOnClickListener(this)

        directionBtnLayout.setOnClickListener(this)
        callBtnLayout.setOnClickListener(this)

        deliveredBtn.setOnClickListener(this)
        cancelledBtn.setOnClickListener(this)
        smsBtnLayout.setOnClickListener(this)
        postponeTv.setOnClickListener(this)
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
    }

    private fun setListListener() {

        // The tapped position indexes mOrderDetails.cartItems, the same list given to the adapter,
        // so the positions line up.
        listItem.addOnItemTouchListener(RecyclerTouchListener(context, listItem, object : ClickListener {
            override fun onClick(view: View, position: Int) {
                // A tap on an item with an empty image URL is ignored.
                val imageUrl = mOrderDetails.cartItems[position].image
                if(imageUrl.length == 0)
                    return
                val intent = Intent(context, ImageDetailsActivity::class.java)
                intent.putExtra("imgUrl", imageUrl)
                startActivity(intent)
            }

            override fun onLongClick(view: View, position: Int) {}
        })
        )
    }

    /**
     * On each resume, publishes the last known location from MyPubnub as string lat/lng, but only
     * when both the shared manager and a location exist.
     */
    override fun onResume() {
        super.onResume()

        // call pubnub publish
        val pubNubManagerService = MyPubnub.getInstance().pubNubManager
        if (pubNubManagerService != null) {
            val latLng = MyPubnub.getInstance().latLng
            if (latLng != null) {
                val message = PMessage()
                message.lat = latLng.latitude.toString()
                message.lng = latLng.longitude.toString()
                pubNubManager!!.publish(message)
            }
        }
    }

    override fun onDestroy() {
        // The shared CoreProtocol would otherwise keep this finished screen through its callback.
        CoreProtocol.getInstance().setPassId(null)
        super.onDestroy()
    }

    /**
     * Dispatches by view id; only the views registered in initClick arrive here.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.backArrow -> finish()
            R.id.directionBtnLayout -> openGoogleMap()
            R.id.deliveredBtn -> confirmDeliveredPopup()
            R.id.cancelledBtn -> confirmCancelPopup()
            R.id.callBtnLayout -> openDialUp()
            R.id.smsBtnLayout -> openWhatsap()
            R.id.tv_postpone -> {
                postponeAction()
            }

        }
    }

    /**
     * The indicator started here is stopped by postponeOrder, onResponseFailure or retrofitError.
     */
    private fun postponeAction() {
        startIndicator()
        homePresenter.postponeOrder(mOrderId, this)
    }

    /**
     * Opens a messaging web link with the phone number as a query parameter. It then also copies
     * the number to the clipboard and confirms with a toast.
     */
    private fun openWhatsap() {

        val phone = mOrderDetails!!.recipient.phone
        val url = "https://api.whatsapp.com/send?phone=$phone"
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)

        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("", "" + phone)
        clipboard!!.setPrimaryClip(clip)
        Toast.makeText(applicationContext, " number copied", Toast.LENGTH_SHORT).show()
    }

    private fun openDialUp() {
        val phone = mOrderDetails!!.recipient.phone
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))

    }

    /**
     * Starts Google Maps turn-by-turn navigation to the coordinates. Without coordinates it falls
     * back to a geo search for the recipient's postal code. setPackage pins the Maps app, so
     * startActivity throws ActivityNotFoundException if Maps is missing.
     */
    private fun openGoogleMap() {
        if (!mOrderDetails!!.recipient.lat.isNullOrEmpty() && !mOrderDetails!!.recipient.lng.isNullOrEmpty()) {
            val lat = mOrderDetails!!.recipient.lat
            val lng = mOrderDetails!!.recipient.lng
            val navigationIntentUri = Uri.parse("google.navigation:q=$lat,$lng")
            val mapIntent = Intent(Intent.ACTION_VIEW, navigationIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapIntent)

        }else{
            // With neither coordinates nor a postal code the tap does nothing;
            // checkLocationCoordinates hides the button in that case.
            if (!mOrderDetails!!.recipient.postalCode.isNullOrEmpty()) {

                val navigationIntentUri = Uri.parse("geo:0,0?q=" + mOrderDetails!!.recipient.postalCode)
                val mapIntent = Intent(Intent.ACTION_VIEW, navigationIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                startActivity(mapIntent)
            }
        }
    }

    /**
     * After YES, an order that needs a photo goes to ProductImageViewVC, and no status is sent
     * from here. Any other order is marked Delivered at once, and a required signature is
     * collected after the update through isSignaturePadNeed.
     */
    fun confirmDeliveredPopup() {

        val builder = AlertDialog.Builder(this)
        builder.setMessage("Are you sure, You have reached your destination?")
        builder.setPositiveButton("YES") { dialog, which ->
            val orderStatus: OrderDeliveryStatus = OrderDeliveryStatus.Delivered
            if (mOrderDetails!!.isPhotoRequired) {
                if (mOrderDetails!!.isSignatureRequired) {
                    val bundle = Bundle()
                    val intent = Intent(this, ProductImageViewVC::class.java)
                    // The receiving screen must read these exact keys, including the spelling
                    // "signetureRequired".
                    bundle.putInt("orderMapId", mMapId)
                    bundle.putString("orderId", mOrderDetails!!.orderId)
                    bundle.putString("orderMApUuid", mMapUUID)
                    bundle.putInt("orderStatus", mOrderDetails!!.status)
                    bundle.putBoolean("signetureRequired", mOrderDetails!!.isSignatureRequired)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
                else {
                    val bundle = Bundle()
                    bundle.putInt("orderMapId", mMapId)
                    bundle.putString("orderId", mOrderDetails!!.orderId)
                    bundle.putString("orderMApUuid", mMapUUID)
                    bundle.putInt("orderStatus", mOrderDetails!!.status)
                    bundle.putBoolean("signetureRequired", mOrderDetails!!.isSignatureRequired)
                    val intent = Intent(this, ProductImageViewVC::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            } else {

                if (mOrderDetails!!.isSignatureRequired) {
                    updateStatus(orderStatus, false)

                } else {
                    updateStatus(orderStatus, false)
                }
            }
            dialog.dismiss()
        }

        builder.setNegativeButton("CANCEL") { dialog, which ->
            dialog.dismiss()
        }

        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * Only shows the sheet; the cancel request is sent later by cancelOrder, called from OnPassId.
     */
    fun confirmCancelPopup() {

        val bottomSheet = CustomBottomSheetAddCancelOrder()
        bottomSheet.show(supportFragmentManager, bottomSheet.tag)

    }

    /**
     * Sends the status value and the current optionValue for mMapId. A non-null body stops
     * location tracking and leaves the order channel, then goes home or, for a delivery that needs
     * a signature, to the signature screen. Retrofit gives a null body for non-2xx replies, which
     * shows the generic error.
     */
    private fun updateStatus(orderDeliveryStatus: OrderDeliveryStatus, isCancelled: Boolean) {
        startIndicator()
        val statusObj = UpdateStatus()
        statusObj.status = orderDeliveryStatus.value
        statusObj.reason = optionValue
        val call = RetroClientService.getService(FLWApiVersion.Driver).updateTrackStatus(statusObj, mMapId)
        call.enqueue(object : Callback<StatusResponse?> {
            override fun onResponse(call: Call<StatusResponse?>, response: Response<StatusResponse?>) {
                stopIndicator()
                if (response.body() != null) {
                    stopMyLocationService()
                    pubNubManager!!.unsubscribe(mMapUUID)
                    if (isCancelled) {
                        exitView()
                    } else {
                        if (isSignaturePadNeed) {
                            Launch(SIgnaturePadActivity::class.java, "orderMapId", mMapId)
                        } else {
                            exitView()
                        }
                    }
                } else {
                    showErrorAlert("Something went wrong")
                }
            }

            override fun onFailure(call: Call<StatusResponse?>, t: Throwable) {

                // Timeouts have their own message; any other failure asks to try again.
                if(t is SocketTimeoutException){
                    showErrorPopup("Your request has timed out. please try again.")
                } else {
                    showErrorPopup("Please try again")
                }
                stopIndicator()
                t.printStackTrace()
            }
        })
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing HomeOrderListVC, including
     * this one.
     */
    private fun exitView() {
        val intent = Intent(applicationContext, HomeOrderListVC::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    /**
     * isCancelled true sends a successful update straight home, skipping the signature check.
     */
    fun cancelOrder() {
        updateStatus(OrderDeliveryStatus.Canceled, true)
    }

    fun stopMyLocationService() {
        stopService(Intent(this, MyLocationService::class.java))
    }

    /**
     * The reason must be stored first because updateStatus reads optionValue; a reason id of 3 is
     * sent as reason 3.
     */
    override fun OnPassId(id: Int) {
        optionValue = id;
        cancelOrder()
    }

    /**
     * Builds a title-less, transparent dialog from error_layout that closes on OK or on an outside
     * tap.
     */
    fun showErrorPopup(message: String?) {

        val dialog = Dialog(this, R.style.NewDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.error_layout)
        dialog.setCanceledOnTouchOutside(true)
        val msgTxt = dialog.findViewById<TextView>(R.id.msgTxt)
        val okBtn = dialog.findViewById<TextView>(R.id.okBtn)
        dialog.window!!.setWindowAnimations(R.style.DialogAnimation)
        dialog.show()
        msgTxt.text = message

        okBtn.setOnClickListener { dialog.dismiss() }
    }

    /**
     * mOrderDetails must be assigned before setOrderDetails and initRV, since both read the field.
     */
    override fun onOrderDetails(itemObject: OrderDetailsModel) {
        mLoaderItem.dismiss()
        mOrderDetails = itemObject
        setOrderDetails(itemObject)
        initRV()
    }

    /**
     * Dismisses both spinners because either the details request or the postpone request may be
     * the one that failed.
     */
    override fun onResponseFailure(msg: String) {
        stopIndicator()
        mLoaderItem.dismiss()
        showAlert(msg)
    }

    /**
     * Only closes the spinners; the user sees no message.
     */
    override fun retrofitError(msg: String) {
        stopIndicator()
        mLoaderItem.dismiss()
    }

    /**
     * super<HomeView> runs the interface's default body first. On success the caller gets
     * RESULT_OK with "postpone"="reload" and this screen finishes. A null or unsuccessful reply
     * leaves the screen open with no message.
     */
    override fun postponeOrder(itemObject: PostponeOrderResponseModel?) {
        super<HomeView>.postponeOrder(itemObject)
        stopIndicator()
        if(itemObject != null){
            if(itemObject.success){
                val mIntent = Intent()
                mIntent.putExtra("postpone", "reload")
                setResult(Activity.RESULT_OK, mIntent);
                finish()

            }
        }

    }
}
