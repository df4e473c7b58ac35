/*
 * Runs the driver's home screen, which shows the assigned order list and lets the driver reorder
 * it, start or cancel a trip, remove orders and take on orders passed by id, while keeping the
 * location service and pub/sub channels running. The list is fetched through the presenter, which
 * answers in onOrderListReceived; that method hands the rows to updateList, where tripStatus
 * decides whether channels are subscribed or the first row's status is reset. Sorting, trip,
 * removal and assignment calls go straight to Retrofit, and most of their success paths end in
 * fetchData. tripStatus, tripData and isEditEnabled are shared across these callbacks, and
 * isEditEnabled blocks list updates while the driver drags rows. onCreate must bind views, create
 * the presenter and build the adapter before any request or skeleton uses them.
 */
package com.dralenia.livetracking.Views.home

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.dralenia.livetracking.Adapters.AdapterTripOrderList
import com.dralenia.livetracking.ApiConfig.APIService
import com.dralenia.livetracking.ApiConfig.FLWApiVersion
import com.dralenia.livetracking.ApiConfig.RetroClientService
import com.dralenia.livetracking.Core.Utilities.CoreProtocol
import com.dralenia.livetracking.Core.Utilities.CoreVC
import com.dralenia.livetracking.Core.Utilities.DeliveryQuestionnaire
import com.dralenia.livetracking.Core.Utilities.LocaleManager
import com.dralenia.livetracking.Core.Utilities.MyPubnub
import com.dralenia.livetracking.Core.Utilities.OrderDeliveryStatus
import com.dralenia.livetracking.Core.Utilities.UserSettings
import com.dralenia.livetracking.Core.Utilities.helper.SimpleItemTouchHelperCallback
import com.dralenia.livetracking.Core.Utilities.location.MyLocationService
import com.dralenia.livetracking.Models.Api.AssignOrderResponseModel
import com.dralenia.livetracking.Models.Api.Driver
import com.dralenia.livetracking.Models.Api.Questionnaire
import com.dralenia.livetracking.Models.Api.StatusResponse
import com.dralenia.livetracking.Models.Api.UpdateStatus
import com.dralenia.livetracking.Models.Api.trip.AutoSortRequestBody
import com.dralenia.livetracking.Models.Api.trip.CurrentTripData
import com.dralenia.livetracking.Models.Api.trip.ManualSortRequestBody
import com.dralenia.livetracking.Models.PMessage
import com.dralenia.livetracking.Models.PubNubManager
import com.dralenia.livetracking.Models.orderlist.response.OrderListResponseModel
import com.dralenia.livetracking.R
import com.dralenia.livetracking.Views.Login.AccountVC
import com.dralenia.livetracking.Views.Login.LoginVC
import com.dralenia.livetracking.Views.Order.HomePresenter
import com.dralenia.livetracking.Views.Order.HomePresenterImpl
import com.dralenia.livetracking.Views.Order.HomeView
import com.dralenia.livetracking.Views.Order.NewOrderDetailsVC
import com.dralenia.livetracking.Views.Order.ScannerActivity
import com.dralenia.livetracking.Views.customViews.CustomBottomSheetAddNewOrder

import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the callbacks this screen receives: row clicks and removals from the adapter,
 * presenter results through HomeView, button clicks, order ids through CoreProtocol, and the
 * activity lookup used by the location service.
 */
class HomeOrderListVC : CoreVC(), AdapterTripOrderList.onItemClickCallBack, HomeView,
    AdapterTripOrderList.RemoveOrderFromList, View.OnClickListener,
    CoreProtocol.PassOrderId, MyLocationService.IPassCurrentActivity {

    /**
     * Created in initPresenter. Its results come back through the overridden view callbacks near
     * the end of the class.
     */
    private var homePresenter: HomePresenter? = null

    /**
     * ButterKnife fills these lateinit views in onCreate; reading any of them before
     * ButterKnife.bind throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.rootLayout)
    lateinit var rootLayout: ConstraintLayout

    @BindView(R.id.list_item)
    lateinit var listItem: RecyclerView

    @BindView(R.id.nestedScroll)
    lateinit var nestedScroll: NestedScrollView

    @BindView(R.id.userIV)
    lateinit var userIV: ImageView

    @BindView(R.id.noOrderTV)
    lateinit var noOrderTV: TextView

    /**
     * Owns the rows shown in listItem. It is null until initRV runs, which is why several callers
     * use ?. or a null check.
     */
    private var adapter: AdapterTripOrderList? = null

    @BindView(R.id.swipeRefresh)
    lateinit var swipeRefresh: SwipeRefreshLayout


    //region edit layout
    @BindView(R.id.editLayout)
    lateinit var editLayout: LinearLayout

    @BindView(R.id.cancelBtn)
    lateinit var cancelBtn: TextView

    @BindView(R.id.saveBtn)
    lateinit var saveBtn: TextView

    @BindView(R.id.cancelLayout)
    lateinit var cancelTripLayout: LinearLayout

    @BindView(R.id.btnStartTrip)
    lateinit var btnStartTrip: TextView

    //endregion

    //region add

    @BindView(R.id.addOrderLayout)
    lateinit var addOrderLayout: ConstraintLayout

    @BindView(R.id.addBtnLayout)
    lateinit var addBtnLayout: ConstraintLayout

    @BindView(R.id.btnAddOrder)
    lateinit var btnAddOrder: TextView
    //endregion


    @BindView(R.id.card_view_outer)
    lateinit var bottomLAyout: CardView

    //region top icos
    @BindView(R.id.scanBtn)
    lateinit var scanBtn: ImageView

    @BindView(R.id.editBtn)
    lateinit var editBtn: ImageView

    @BindView(R.id.sortBtn)
    lateinit var sortBtn: ImageView
    //endregion


    var mActivity: CoreVC? = null

    /**
     * Built in initRV but attached to listItem only while editing. Attaching null detaches it,
     * which turns row dragging off.
     */
    private var mItemTouchHelper: ItemTouchHelper? = null
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Replaced by the stored channel list on every addToChannel call, so it can become null if the
     * store returns none.
     */
    private var channelList: ArrayList<String>? = ArrayList()
    private var pubNubManager: PubNubManager? = null
    private var questionnairesList = ArrayList<Questionnaire>()

    /**
     * The trip as last reported by the server. Its id is what cancelTrip sends, and a successful
     * cancel resets it to an empty CurrentTripData.
     */
    private var tripData: CurrentTripData = CurrentTripData()
    /**
     * While true, order list responses are dropped and pull-to-refresh skips the reload, so server
     * data cannot overwrite the drag order before it is saved or cancelled.
     */
    private var isEditEnabled: Boolean = false

    private var driver: Driver = Driver()
    /**
     * Holds the server's currentStatus. The code treats 1 as a running trip (channels subscribed,
     * edit and add hidden, restored after a failed cancel) and 0 as no trip.
     */
    private var tripStatus = 0


    /**
     * Receives the result of NewOrderDetailsVC, opened from onItemClick. Only a "postpone" extra
     * equal to "reload" triggers a refresh, which shows the indicator, empties the adapter and
     * refetches; a result with no data does nothing.
     */
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data = result.data
        if (data != null) {
            if (data.getStringExtra("postpone") == "reload") {
                if (adapter != null) {
                    startIndicator()
                    adapter!!.clearList()
                    fetchData()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_home_page)
        LocaleManager.setLocale(context)
        // Must follow setContentView, because binding looks the annotated ids up in the inflated
        // layout.
        ButterKnife.bind(this)
        mActivity = CoreVC()
        // Must come before fetchData, which dereferences homePresenter with !!.
        initPresenter()
        initClick()
        // Must precede initListSkeleton, which wraps the adapter created here.
        initRV()
        // When not logged in, this starts LoginVC and calls finish(). finish() does not end
        // onCreate, so the requests below are still issued.
        checkLogin()
        // The order list and the trip status are fetched in parallel. The list is rendered with
        // whatever tripStatus holds when the list response arrives; a trip status that arrives
        // later and differs reloads the list.
        fetchData()
        getCurrentTripStatus()
        initListSkeleton()

        // Questionnaires are only loaded when the stored driver's opsId equals 10; the result
        // arrives in onQuestionnaireResponse.
        if (UserSettings.getDriverObj(context).opsId == 10) {
            homePresenter!!.getAllAddressQuestionnaire()
        }
    }


    //region init
    private fun initPresenter() {
        homePresenter = HomePresenterImpl(this)
        driver = UserSettings.getDriverObj(context)!!
        // getInstance() is asserted non-null, but its pubNubManager may be null, and in that case
        // no driver channel is subscribed.
        pubNubManager = MyPubnub.getInstance()!!.pubNubManager
        if (pubNubManager != null) pubNubManager!!.subscribeDriverChannel(driver.mapUUID)

        // Registers with the CoreProtocol singleton, so any order id passed through it reaches
        // OnPassOrderId and is assigned to this driver.
        CoreProtocol.getInstance().setPassOrderId { orderId: String -> OnPassOrderId(orderId) }
    }

    private var skeletonScreen: SkeletonScreen? = null
    private fun initListSkeleton() {
        // Each call binds a new skeleton over listItem: 10 shimmering placeholder rows of
        // skelton_home_list with a 1200 ms cycle. stopSkeletonView hides only the most recently
        // created one.
        skeletonScreen = Skeleton.bind(listItem)
            .shimmer(true)
            .angle(20)
            .frozen(true)
            .duration(1200)
            .count(10)
            .color(R.color.cart_button_bg)
            .adapter(adapter)
            .load(R.layout.skelton_home_list)
            .show()
    }

    private fun initClick() {

        // Every button is routed through onClick, which dispatches on the view id.
        sortBtn.setOnClickListener { view -> onClick(view) }

        //region top icons
        scanBtn.setOnClickListener { view -> onClick(view) }
        btnAddOrder.setOnClickListener { view ->
            onClick(
                view
            )
        }
        userIV.setOnClickListener { view -> onClick(view) }
        editBtn.setOnClickListener { view -> onClick(view) }
        btnStartTrip.setOnClickListener { view -> onClick(view) }

        saveBtn.setOnClickListener { view -> onClick(view) }
        cancelBtn.setOnClickListener { view -> onClick(view) }

        cancelTripLayout.setOnClickListener { view -> onClick(view) }
        //endregion
    }

    private fun initRV() {
        // The activity is passed twice, once as the row click callback and once as the removal
        // callback.
        adapter = AdapterTripOrderList(context, this, this)
        layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        listItem.layoutManager = layoutManager
        listItem.itemAnimator = DefaultItemAnimator()
        // The touch helper is built on the adapter but not attached here; setEditEnabled(true)
        // attaches it.
        val callback: ItemTouchHelper.Callback =
            SimpleItemTouchHelperCallback(adapter)
        mItemTouchHelper = ItemTouchHelper(callback)

        listItem.adapter = adapter
        // Installs the pull-to-refresh listener; the view must already be bound.
        refreshView()
    }
    //endregion

    //region login
    fun checkLogin() {
        // A logged-in driver starts the location service, which may first ask for the location
        // permission.
        if (!UserSettings.isLoggedIn(context)) {
            val intent = Intent(context, LoginVC::class.java)
            startActivity(intent)
            finish()
        } else {
            startMyService()
        }
    }
    //endregion


    private fun refreshView() {
        swipeRefresh.setOnRefreshListener {
            // The trip status is re-queried on every pull, but the list is reloaded with a
            // skeleton only outside edit mode.
            getCurrentTripStatus()
            if (!isEditEnabled) {
                initListSkeleton()
                fetchData()
            }
            // Stops the spinner at once instead of waiting for the responses; the skeleton shows
            // the loading state instead.
            stopRefreshing()
        }
    }

    private fun stopRefreshing() {
        runOnUiThread { swipeRefresh!!.isRefreshing = false }
    }

    private fun fetchData() {
        // The presenter answers through onOrderListReceived, or through the failure callbacks.
        homePresenter!!.getOrderList()
    }

    override fun onOrderListReceived(orderListResponseModel: OrderListResponseModel) {
        // The indicator and skeleton are cleared even when edit mode causes the response to be
        // dropped.
        stopIndicator()
        stopSkeletonView()
        if (!isEditEnabled) {
            // An empty list shows the no-order text and hides the edit button, edit layout and
            // start-trip button. The empty list is still passed to updateList, so old rows are
            // cleared.
            if (!orderListResponseModel.isEmpty()) {
                noOrderTV.visibility = View.GONE
                editBtn.visibility = View.VISIBLE
                btnStartTrip.visibility = View.VISIBLE
            } else {
                noOrderTV.visibility = View.VISIBLE
                editBtn.visibility = View.GONE
                editLayout.visibility = View.GONE
                btnStartTrip.visibility = View.GONE
            }

            updateList(orderListResponseModel)
        }
    }

    /**
     * With tripStatus 1, the channels of the listed orders are subscribed and editing and adding
     * are hidden. Otherwise the first row's status is reset and both are shown. In either case the
     * adapter gets the trip status first, then the new data.
     */
    private fun updateList(orderListResponseModel: OrderListResponseModel) {
        if (!orderListResponseModel.isEmpty()) {
            if (tripStatus == 1) {
                addToChannel(orderListResponseModel)
                editBtn.visibility = View.GONE
                addOrderLayout.visibility = View.GONE
            } else {
                // Only element 0 is changed here; every other order keeps the status the server
                // sent.
                orderListResponseModel[0].status = 0
                editBtn.visibility = View.VISIBLE
                addOrderLayout.visibility = View.VISIBLE
            }
        }
        updateStatusListOrder(tripStatus)
        adapter?.setDataList(orderListResponseModel)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Marks an order as Removed with reason 0 through updateTrackStatus for the given mapId. A
     * response with a body removes the row, leaves edit mode, refetches and unsubscribes from the
     * order's channel. A null body shows an alert, and a failure is only logged.
     */
    private fun removeOrder(mapId: Int, mapUUID: String, position: Int) {
        startIndicator()
        val status = UpdateStatus()
        status.status = OrderDeliveryStatus.Removed.value
        status.reason = 0
        val apiService: APIService = RetroClientService.getService(FLWApiVersion.Driver)
        val responseCall: Call<StatusResponse> = apiService.updateTrackStatus(status, mapId)
        responseCall.enqueue(object : Callback<StatusResponse?> {
            override fun onResponse(
                call: Call<StatusResponse?>,
                response: Response<StatusResponse?>
            ) {
                stopIndicator()
                if (response.body() != null) {
                    // Uses the position captured when the confirm dialog opened, and removes the
                    // row locally before the refetch replaces the list.
                    adapter?.removeOrderByPosition(position)
                    setEditEnabled(false)
                    fetchData()
                    if (pubNubManager != null) pubNubManager!!.unsubscribe(mapUUID)
                } else {
                    showAlert("Sometorhing went wrong")
                }
            }

            override fun onFailure(call: Call<StatusResponse?>, t: Throwable) {
                stopIndicator()
                t.printStackTrace()
            }
        })
    }


    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the GPS prompt reappears for as long as the GPS
        // provider stays off.
        checkGPS()
        // Publishes the last known position once on resume, and only when both the manager and a
        // position exist.
        if (MyPubnub.getInstance()!!.pubNubManager != null && MyPubnub.getInstance()!!.latLng != null) {
            val latLng = MyPubnub.getInstance()!!.latLng
            val message = PMessage()
            message.lat = latLng!!.latitude.toString()
            message.lng = latLng.longitude.toString()
            pubNubManager!!.publish(message)
        }
    }

    /**
     * Ids that are not listed fall through and do nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.userIV -> Launch(AccountVC::class.java)
            R.id.editBtn -> setEditEnabled(true)
            R.id.cancelBtn -> cancelEdit()
            R.id.saveBtn -> saveSorting()
            R.id.scanBtn -> Launch(ScannerActivity::class.java)
            R.id.sortBtn -> autoSort()
            R.id.btnStartTrip -> startTrip()
            R.id.cancelLayout -> cancelTrip()
            R.id.btnAddOrder -> openAddNewOrderPopup()

        }
    }

    private fun autoSort() {
        // Needs a known position. Without a manager or a position nothing happens and no indicator
        // is shown.
        if (MyPubnub.getInstance()!!.pubNubManager != null && MyPubnub.getInstance()!!.latLng != null) {
            val latLng = MyPubnub.getInstance()!!.latLng
            val body = AutoSortRequestBody()
            body.lat = latLng!!.latitude
            body.lng = latLng.longitude
            startIndicator()
            val apiService: APIService = RetroClientService.getService(FLWApiVersion.Driver)
            val responseCall: Call<ResponseBody> = apiService.autoSort(body)
            responseCall.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    stopIndicator()
                    // Only HTTP 200 reloads the list; any other code just stops the indicator,
                    // with no message.
                    if (response.code() == 200) {
                        fetchData()
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    // retrofitError shows its own fixed timeout text, so the string passed here is
                    // never displayed.
                    retrofitError("Please try again")
                }
            })
        }
    }

    fun openAddNewOrderPopup() {
        val bottomSheetNewOrder = CustomBottomSheetAddNewOrder()
        // Only shows the add-order sheet; nothing in this method reloads the list when the sheet
        // closes.
        bottomSheetNewOrder.show(supportFragmentManager, bottomSheetNewOrder.tag)

    }


    /**
     * Leaves edit mode the same way setEditEnabled(false) does, then calls the adapter's reseSort,
     * the same call a failed sort save makes.
     */
    private fun cancelEdit() {
        setListEditable(false)
        isEditEnabled = false
        editBtn.visibility = View.VISIBLE
        sortBtn.visibility = View.VISIBLE
        addOrderLayout.visibility = View.VISIBLE
        editLayout.visibility = View.GONE
        runOnUiThread { mItemTouchHelper!!.attachToRecyclerView(null) }
        adapter!!.reseSort()
    }

    /**
     * Leaves edit mode before the request, so the buttons return at once; the new order is sent
     * afterwards.
     */
    private fun saveSorting() {
        setListEditable(false)
        isEditEnabled = false
        editBtn.visibility = View.VISIBLE
        sortBtn.visibility = View.VISIBLE
        addOrderLayout.visibility = View.VISIBLE
        editLayout.visibility = View.GONE
        runOnUiThread { mItemTouchHelper!!.attachToRecyclerView(null) }
        sendManualSortList()
    }


    /**
     * true enters edit mode: the flag is set, only the save and cancel layout is shown, and
     * dragging is enabled by attaching the touch helper. false undoes each of these steps.
     */
    private fun setEditEnabled(isEditclicked: Boolean) {
        if (isEditclicked) {
            isEditEnabled = true
            setListEditable(true)
            editBtn.visibility = View.GONE
            sortBtn.visibility = View.GONE
            addOrderLayout.visibility = View.GONE
            editLayout.visibility = View.VISIBLE
            runOnUiThread { mItemTouchHelper!!.attachToRecyclerView(listItem) }
        } else {
            setListEditable(false)
            isEditEnabled = false
            editBtn.visibility = View.VISIBLE
            sortBtn.visibility = View.VISIBLE
            addOrderLayout.visibility = View.VISIBLE
            editLayout.visibility = View.GONE
            runOnUiThread { mItemTouchHelper!!.attachToRecyclerView(null) }
        }
    }

    private fun setListEditable(isEditable: Boolean) {
        adapter!!.setEditingView(isEditable)
    }

    /**
     * Sends the adapter's current map id order. onResponse runs for any HTTP status, errors
     * included, and then applies sortPositions and refetches. Only a transport failure calls
     * reseSort, and it does not refetch.
     */
    private fun sendManualSortList() {
        val body = ManualSortRequestBody()
        body.mapIds = allSortedIds
        val apiService: APIService = RetroClientService.getService(FLWApiVersion.Driver)
        val responseCall: Call<ResponseBody> = apiService.sendManualSortIds(body)
        responseCall.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                if (adapter != null) adapter!!.sortPositions()
                fetchData()
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                adapter!!.reseSort()
            }
        })
    }

    /**
     * Only a 200 with a body updates tripData and tripStatus. Any 200 shows cancel-trip and hides
     * add, any other code does the reverse, and a failure changes nothing.
     */
    private fun getCurrentTripStatus() {
        val apiService: APIService = RetroClientService.getService(FLWApiVersion.Driver)
        val responseCall: Call<CurrentTripData> = apiService.getCurrentTripStatus()
        responseCall.enqueue(object : Callback<CurrentTripData?> {
            override fun onResponse(
                call: Call<CurrentTripData?>,
                response: Response<CurrentTripData?>
            ) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        val changed = tripStatus != response.body()!!.currentStatus
                        tripData = response.body()!!
                        tripStatus = response.body()!!.currentStatus
                        // For example, the list arrives first and is drawn with status 0, then
                        // this reply brings 1: changed is true and the adapter is not empty, so
                        // the refetch takes the trip path in updateList. A null adapter also skips
                        // the refetch.
                        if (changed && adapter?.isEmpty() == false) fetchData()
                    }
                    addOrderLayout.visibility = View.GONE
                    cancelTripLayout.visibility = View.VISIBLE
                } else {
                    addOrderLayout.visibility = View.VISIBLE
                    cancelTripLayout.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<CurrentTripData?>, t: Throwable) {}
        })
    }

    /**
     * Starts a trip with the adapter's current map id order. With a body, the new trip and status
     * are stored and the list is refetched; the indicator stays until onOrderListReceived stops
     * it.
     */
    private fun startTrip() {
        val body = ManualSortRequestBody()
        body.mapIds = allSortedIds
        startIndicator()
        val apiService: APIService = RetroClientService.getService(FLWApiVersion.Driver)
        val responseCall: Call<CurrentTripData> = apiService.startTrip(body)
        responseCall.enqueue(object : Callback<CurrentTripData?> {
            override fun onResponse(
                call: Call<CurrentTripData?>,
                response: Response<CurrentTripData?>
            ) {
                if (response.body() != null) {
                    tripData = response.body()!!
                    tripStatus = response.body()!!.currentStatus
                    editBtn.visibility = View.GONE
                    fetchData()
                    addOrderLayout.visibility = View.GONE
                    cancelTripLayout.visibility = View.VISIBLE
                } else {
                    // A response without a body, such as an error code, stops the indicator and
                    // shows add-order again.
                    stopIndicator()
                    addOrderLayout.visibility = View.VISIBLE
                    cancelTripLayout.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<CurrentTripData?>, t: Throwable) {
                stopIndicator()
                // A failure resets the adapter's row status to 0 but leaves tripStatus and the
                // layouts unchanged.
                updateStatusListOrder(0)
            }
        })
    }

    private fun cancelTrip() {
        startIndicator()
        // Trip state is reset locally before the request. A non-200 reply or a failure restores
        // status 1.
        tripStatus = 0
        updateStatusListOrder(0)
        // The cancel request sends an empty form body; only the trip id identifies the trip.
        val body: MutableMap<String, String> = HashMap()
        val apiService: APIService = RetroClientService.getService(FLWApiVersion.Driver)
        val responseCall: Call<ResponseBody> = apiService.cancelTrip(tripData.id, body)
        responseCall.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                stopIndicator()
                // On success the stored trip is cleared and add, edit and the list are restored;
                // the refetch keeps the indicator running until the list arrives.
                if (response.code() == 200) {
                    tripData = CurrentTripData()
                    tripStatus = 0
                    addOrderLayout.visibility = View.VISIBLE
                    cancelTripLayout.visibility = View.GONE
                    editBtn.visibility = View.VISIBLE
                    fetchData()
                } else {
                    tripStatus = 1
                    updateStatusListOrder(tripStatus)
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                stopIndicator()
                tripStatus = 1
                updateStatusListOrder(tripStatus)
            }
        })
    }

    /**
     * Read from the adapter on every access and used by both sendManualSortList and startTrip; it
     * throws if the adapter is null.
     */
    private val allSortedIds: List<Int>
        get() = adapter!!.mapIdsOfUnhandledOrders

    private fun checkGPS() {
        // requireNonNull throws if there is no location service. Only the GPS provider is checked,
        // so network location alone still triggers the prompt.
        val manager = Objects.requireNonNull(getSystemService(LOCATION_SERVICE)) as LocationManager
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            openSettingsPopup()
        }
    }

    // set Orderlist Status as per tripStatus
    private fun updateStatusListOrder(tripStatus: Int) {
        // Does nothing before initRV has created the adapter.
        if (adapter != null) adapter!!.updateStatus(tripStatus)
    }


    /**
     * Reuses the confirm layout for a GPS prompt. Its confirm button opens the system location
     * settings, and cancel just closes the dialog.
     */
    fun openSettingsPopup() {

        val popupDialog = Dialog(this, R.style.NewDialog)
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        popupDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        popupDialog.setContentView(R.layout.confrim_popup_new)

        val msgTV = popupDialog.findViewById<TextView>(R.id.msgTV)
        val driverNameTV = popupDialog.findViewById<TextView>(R.id.driverNameTV)

        val cancelButton = popupDialog.findViewById<TextView>(R.id.cancelBtn)
        val saveButton = popupDialog.findViewById<TextView>(R.id.saveBtn)

        popupDialog.window!!.setWindowAnimations(R.style.DialogAnimation)
        popupDialog.show()
        driver = UserSettings.getDriverObj(context)!!
        driverNameTV.text = "GPS Setting!!"
        msgTV.text = "Your GPS seems to be disabled, please enable your GPS"
        saveButton.text = resources.getString(R.string.open_gps)
        cancelButton.text = "Cancel"

        cancelButton.setOnClickListener {
            popupDialog.dismiss()
        }

        saveButton.setOnClickListener {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            popupDialog.dismiss()
        }
    }

    /**
     * A single-button dialog that can also be closed by tapping outside it; retrofitError uses it.
     */
    fun showErrorPopup(message: String) {
        val popupDialog = Dialog(this, R.style.NewDialog)
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        popupDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        popupDialog.setContentView(R.layout.error_layout)

        popupDialog.setCanceledOnTouchOutside(true)

        val msgTxt = popupDialog.findViewById<TextView>(R.id.msgTxt)

        val okButton = popupDialog.findViewById<TextView>(R.id.okBtn)

        popupDialog.window!!.setWindowAnimations(R.style.DialogAnimation)
        popupDialog.show()

        msgTxt.text = message

        okButton.setOnClickListener {
            popupDialog.dismiss()
        }

    }

    /**
     * Without the permission, an explanation dialog is shown and the request is made only after
     * OK. With it already granted, the request is made directly. Either way the answer arrives in
     * onRequestPermissionsResult.
     */
    private fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            AlertDialog.Builder(this)
                .setTitle("Location Permission Needed")
                .setMessage("This app needs the Location permission, please accept to use location functionality")
                .setPositiveButton("OK") { _, _ ->
                    //Prompt the user once explanation has been shown
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION_REQUEST_CODE
                    )
                }
                .create()
                .show()
        } else {
            // No explanation needed, we can request the permission.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION_REQUEST_CODE
            )
        }
    }

    //region location permission
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // The code must match LOCATION_PERMISSION_REQUEST_CODE used in checkLocationPermission.
            LOCATION_PERMISSION_REQUEST_CODE -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The permission is checked again before the foreground service is started.
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED) {
                        //Request location updates:
                        startMyService()
                    }
                }
            }
            else -> {}
        }
    }

    //endregion



    override fun onBackPressed() {
        // Back sends the user to the home screen instead of closing the screen; this activity is
        // not finished.
        exit()
    }

    fun exit() {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * With the location permission, records the "service" status and starts MyLocationService in
     * the foreground. Without it, the permission is requested, and a grant leads back here through
     * onRequestPermissionsResult.
     */
    private fun startMyService() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            UserSettings.setServiceStatus("service", context)
            val serviceIntent = Intent(this, MyLocationService::class.java)
            serviceIntent.putExtra("inputExtra", "")
            ContextCompat.startForegroundService(this, serviceIntent)

        } else {
            checkLocationPermission()
        }
    }

    //when the activity is no longer visible to the user:
    override fun onStop() {
        // Only calls super; tracking and subscriptions are not stopped here.
        super.onStop()
    }


    /**
     * Opens a confirm dialog greeting the stored driver by name. Confirming calls removeOrder and
     * closes the dialog; cancelling only closes it.
     */
    fun confirmRemove(mapId: Int, mapUUID: String, position: Int) {

        val popupDialog = Dialog(this, R.style.NewDialog)
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        popupDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        popupDialog.setContentView(R.layout.confrim_popup_new)

        val msgTV = popupDialog.findViewById<TextView>(R.id.msgTV)
        val driverNameTV = popupDialog.findViewById<TextView>(R.id.driverNameTV)

        val cancelButton = popupDialog.findViewById<TextView>(R.id.cancelBtn)
        val saveButton = popupDialog.findViewById<TextView>(R.id.saveBtn)

        popupDialog.window!!.setWindowAnimations(R.style.DialogAnimation)
        popupDialog.show()
        driver = UserSettings.getDriverObj(context)!!
        driverNameTV.text = "Hi, " + driver.name
        msgTV.text = "Are you sure want to remove this order from your list?"

        cancelButton.setOnClickListener {
            popupDialog.dismiss()

        }

        saveButton.setOnClickListener {
            removeOrder(mapId, mapUUID, position)
            popupDialog.dismiss()
        }
    }


    /**
     * Lets the location service reach this activity.
     */
    override fun getCurrentActivity(): CoreVC {
        return this
    }

    /**
     * Assigns the given order to this driver. Success shows the indicator and reloads the list,
     * and a body with success false shows the server message.
     */
    override fun OnPassOrderId(orderId: String) {
        val apiService: APIService = RetroClientService.getService(FLWApiVersion.Driver)
        val responseCall: Call<AssignOrderResponseModel> = apiService.assignOrderToDriver(orderId)
        responseCall.enqueue(object : Callback<AssignOrderResponseModel?> {
            override fun onResponse(
                call: Call<AssignOrderResponseModel?>,
                response: Response<AssignOrderResponseModel?>
            ) {
                if (response.body() != null) {
                    if (response.body()!!.success) {
                        startIndicator()
                        fetchData()
                    } else {
                        showErrorAlert(response.body()!!.message)
                    }

                } else {
                    // error response: read the message from the error body
                    try {
                        // When there is no body, the "message" field is read from the error body
                        // JSON. If that text is not JSON or has no such field, the JSONException
                        // is only logged and no alert appears.
                        val errorMessage = JSONObject(response.errorBody()!!.string())
                            .getString("message")
                        showErrorAlert(errorMessage)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }

            override fun onFailure(call: Call<AssignOrderResponseModel?>, t: Throwable) {
                // The popup shows the fixed timeout text, not this string.
                retrofitError("Please try again")
            }
        })
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult to recognise the location permission answer.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 99
    }

    /**
     * Opens the order details with its order id, map id and uuid under these keys. The launch goes
     * through resultLauncher, so a "reload" result refreshes the list.
     */
    override fun onItemClick(position: Int, orderId: Int, mapId: Int, mapUUID: String) {
        val bundle = Bundle()
        bundle.putInt("driverOrderObj", orderId)
        bundle.putInt("orderMapId", mapId)
        bundle.putString("orderMApUuid", mapUUID)
        val intent = Intent(this, NewOrderDetailsVC::class.java)
        intent.putExtras(bundle)
        resultLauncher.launch(intent)
    }

    private fun stopSkeletonView() {
        // Safe to call before initListSkeleton, since the skeleton is read with ?.
        skeletonScreen?.hide()
    }

    override fun onRemoveOrderFromList(mapId: Int, mapUUID: String, position: Int) {
        // Removal requested from a row always goes through the confirm dialog first.
        confirmRemove(mapId, mapUUID, position)
    }

    /**
     * Clears the loading state only; the message is not shown.
     */
    override fun onResponseSuccess(msg: String) {
        stopIndicator()
        stopSkeletonView()
    }

    private fun addToChannel(orderListResponseModel: OrderListResponseModel) {
        // The list is reloaded from storage on each call, so channels saved earlier are kept. For
        // example, with [a] stored and status-1 orders a and b, the stored list becomes [a, b].
        channelList = UserSettings.getChannels()
        for (dataResponse in orderListResponseModel) {
            val mapUUID = dataResponse.mapUUID
            // Only orders with status 1 are considered. A null or empty stored list starts a new
            // one with that uuid; a uuid already stored is left alone.
            if (dataResponse.status == 1) {
                if (channelList != null && channelList!!.size > 0) {
                    if (!isMapUUIDExist(mapUUID)) {
                        channelList!!.add(mapUUID)
                        UserSettings.setPubnubChannels(channelList)
                    }
                } else {
                    channelList = ArrayList()
                    channelList!!.add(mapUUID)
                    UserSettings.setPubnubChannels(channelList)
                }
            }
        }
        // Called after the loop even when no status-1 order was found; it subscribes whatever
        // channels the manager holds.
        pubNubManager!!.subscribeChannel()
    }

    private fun isMapUUIDExist(mapuid: String): Boolean {
        // Callers reach this only after checking that channelList is non-null and not empty.
        return channelList!!.contains(mapuid)
    }

    override fun onResponseSuccess(statusData: StatusResponse) {
        stopIndicator()
        stopSkeletonView()
    }

    /**
     * A failure clears the loading state without showing msg.
     */
    override fun onResponseFailure(msg: String) {
        stopIndicator()
        stopSkeletonView()
    }

    override fun retrofitError(msg: String) {
        stopIndicator()
        stopSkeletonView()
        // The message argument is ignored; the fixed timeout text is always shown.
        showErrorPopup("Your request has timed out. please try again.")
    }

    override fun onQuestionnaireResponse(questionnaires: ArrayList<Questionnaire>) {
        // Kept in this activity and also stored in the DeliveryQuestionnaire singleton.
        questionnairesList = questionnaires
        DeliveryQuestionnaire.getInstance().setQuestionnaires(questionnaires)
    }
}
