/*
 * Handles the last step of a delivery: take a photo, upload it, mark the order delivered, then
 * move on. The camera result lands in photo through cameraLauncher. confirm turns the photo into a
 * PNG multipart part and uploads it; only a successful upload leads to sendDeliveredStatus, and
 * only its success leads to onDelivered. A loading indicator covers both calls, started in confirm
 * and stopped on every exit path. Missing extras fall back to map id 0, an empty order id, a null
 * UUID and no signature.
 */
package com.dralenia.livetracking.Views.TrackOrder;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralenia.livetracking.ApiConfig.FLWApiVersion;
import com.dralenia.livetracking.ApiConfig.RetroClientService;
import com.dralenia.livetracking.Core.Utilities.Constants;
import com.dralenia.livetracking.Core.Utilities.CoreVC;
import com.dralenia.livetracking.Core.Utilities.MyPubnub;
import com.dralenia.livetracking.Core.Utilities.OrderDeliveryStatus;
import com.dralenia.livetracking.Core.Utilities.UserSettings;
import com.dralenia.livetracking.Core.Utilities.location.MyLocationService;
import com.dralenia.livetracking.Models.Api.StatusResponse;
import com.dralenia.livetracking.Models.Api.UpdateStatus;
import com.dralenia.livetracking.Models.PubNubManager;
import com.dralenia.livetracking.R;
import com.dralenia.livetracking.Views.home.HomeOrderListVC;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Proof of delivery photo. The driver takes a photo with the camera app; confirm uploads it for
 * the order's map id, then sends the Delivered status, stops the location service and leaves the
 * order's channel. When a signature is required the signature pad follows, else the order list.
 */
public class ProductImageViewVC extends CoreVC {

    /**
     * Lets onRequestPermissionsResult tell this screen's camera request apart from any other.
     */
    private static final int CAMERA_REQUEST_CODE = 101;

    @BindView(R.id.backArrow)
    ImageView backArrow;

    @BindView(R.id.titleTV)
    TextView titleTV;

    @BindView(R.id.productIV)
    ImageView productIV;

    @BindView(R.id.takePhotoBtn)
    TextView takePhotoBtn;

    @BindView(R.id.confirmBtn)
    TextView confirmBtn;

    /**
     * Stays 0 when the extra is missing, and then both the upload and the status call use map id
     * 0.
     */
    int mapId = 0;
    String orderId = "";
    /**
     * Stays null when no UUID was passed, and onDelivered then skips leaving the channel.
     */
    String mapUUID = null;
    /**
     * Decides in onDelivered whether the signature pad or the order list comes next.
     */
    boolean isSignatureRequired = false;

    /**
     * The photo taken, or null while there is none.
     */
    Bitmap photo = null;

    /**
     * The camera app returns a small thumbnail under the extra "data".
     */
    ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                Intent data = result.getData();
                // A cancelled capture comes back without RESULT_OK, so any earlier photo is kept.
                if (result.getResultCode() == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                    Object thumbnail = data.getExtras().get("data");
                    // Any other object under data is ignored and the previous photo stays.
                    if (thumbnail instanceof Bitmap) {
                        photo = (Bitmap) thumbnail;
                        productIV.setImageBitmap(photo);
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_image);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing key gives 0 here, false for IS_SIGNATURE_REQUIRED and null for
            // ORDER_MAP_UUID.
            mapId = extras.getInt(Constants.ORDER_MAP_ID);
            orderId = extras.getString(Constants.ORDER_ID, "");
            mapUUID = extras.getString(Constants.ORDER_MAP_UUID);
            isSignatureRequired = extras.getBoolean(Constants.IS_SIGNATURE_REQUIRED);
        }

        // Mirrors the arrow in Arabic so it points the right way in a right-to-left layout.
        if (UserSettings.isArabic()) {
            backArrow.setScaleX(-1);
        } else {
            backArrow.setRotationX(1);
        }
        // For order id 1234 the title is the delivery photo text, two spaces and #1234; with no id
        // it ends in a bare #.
        titleTV.setText(getResources().getString(R.string.delivery_photo) + "  #" + orderId);

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        takePhotoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    /**
     * The app declares the CAMERA permission, so the camera app may only be started once it is
     * granted.
     */
    private void takePhoto() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
            // A grant brings onRequestPermissionsResult back into takePhoto, so the driver goes
            // straight on to the camera.
            return;
        }
        try {
            cameraLauncher.launch(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        } catch (ActivityNotFoundException e) {
            // Thrown when no installed app handles ACTION_IMAGE_CAPTURE.
            showErrorAlert(getResources().getString(R.string.no_camera_app));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                showErrorAlert(getResources().getString(R.string.camera_permission_needed));
            }
        }
    }

    private void confirm() {
        // Checked first, so without a photo nothing is uploaded and no indicator is shown.
        if (photo == null) {
            showErrorAlert(getResources().getString(R.string.take_photo_first));
            return;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the encoder ignores the quality value of 100.
        photo.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bytes = stream.toByteArray();
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "product.png",
                RequestBody.create(MediaType.parse("image/png"), bytes));

        // Started before the upload and kept on through the status call; each failure path stops
        // it.
        startIndicator();
        RetroClientService.getService(FLWApiVersion.Driver).uploadProductImage(mapId, part)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A null body means a non-2xx reply; only a successful upload goes on to
                        // the status update, so an order is never marked delivered here without
                        // its photo.
                        if (response.body() != null) {
                            // The indicator stays on here and is stopped by the status call's
                            // callbacks.
                            sendDeliveredStatus();
                        } else {
                            stopIndicator();
                            showErrorAlert(getResources().getString(R.string.photo_upload_failed));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        stopIndicator();
                        t.printStackTrace();
                        showErrorAlert(getResources().getString(R.string.photo_upload_failed));
                    }
                });
    }

    /**
     * Same status update as the order details screen sends for a delivery, reason 1.
     */
    private void sendDeliveredStatus() {
        UpdateStatus status = new UpdateStatus();
        // Delivered carries code 3, so the request sends status 3 with reason 1.
        status.status = OrderDeliveryStatus.Delivered.value;
        status.reason = 1;
        RetroClientService.getService(FLWApiVersion.Driver).updateTrackStatus(status, mapId)
                .enqueue(new Callback<StatusResponse>() {
                    @Override
                    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                        // Stopped before either branch, so the indicator is never left running.
                        stopIndicator();
                        // If the status update fails, the photo is already uploaded and the screen
                        // stays open; pressing confirm again uploads the photo again before
                        // retrying the status.
                        if (response.body() != null) {
                            onDelivered();
                        } else {
                            showErrorAlert("Something went wrong");
                        }
                    }

                    @Override
                    public void onFailure(Call<StatusResponse> call, Throwable t) {
                        stopIndicator();
                        t.printStackTrace();
                        showErrorAlert("Something went wrong");
                    }
                });
    }

    private void onDelivered() {
        // Tracking ends with the delivery; the service removes its GPS listener in onDestroy.
        stopService(new Intent(this, MyLocationService.class));
        PubNubManager pubNubManager = MyPubnub.getInstance().getPubNubManager();
        // mapUUID is the order's channel, so after this the fixes still being published no longer
        // reach it.
        if (pubNubManager != null && mapUUID != null) {
            pubNubManager.unsubscribe(mapUUID);
        }
        if (isSignatureRequired) {
            // The signature screen receives the map id under the literal key orderMapId, not a
            // Constants key.
            Launch(SIgnaturePadActivity.class, "orderMapId", mapId);
        } else {
            Intent intent = new Intent(getApplicationContext(), HomeOrderListVC.class);
            // CLEAR_TOP closes every screen above an order list already in the back stack; without
            // SINGLE_TOP that list is also recreated, so its onCreate runs again.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // Also finishes when the signature pad opens, so back from it does not return to the photo
        // step.
        finish();
    }
}
