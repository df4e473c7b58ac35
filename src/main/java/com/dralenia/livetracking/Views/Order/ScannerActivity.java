/*
 * Runs a one-shot camera scan and returns the decoded text through CoreProtocol. onCreate arms the
 * DecoratedBarcodeView for a single decode and asks for camera permission when it is missing.
 * onResume starts the camera only with permission and onPause always stops it; the permission
 * result either starts the camera or closes the screen. barcodeResult passes the text on once,
 * guarded by handled, and then finishes.
 */
package com.dralenia.livetracking.Views.Order;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralenia.livetracking.Core.Utilities.CoreProtocol;
import com.dralenia.livetracking.Core.Utilities.CoreVC;
import com.dralenia.livetracking.Core.Utilities.UserSettings;
import com.dralenia.livetracking.R;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Scans one QR or bar code with the camera. The first decoded text is handed to the registered
 * CoreProtocol.PassOrderId (the order list assigns that order) and the screen closes.
 */
public class ScannerActivity extends CoreVC implements BarcodeCallback {

    /**
     * Lets onRequestPermissionsResult tell this request apart from any other.
     */
    private static final int CAMERA_REQUEST_CODE = 100;

    @BindView(R.id.backArrow)
    ImageView backArrow;

    @BindView(R.id.titleTV)
    TextView titleTV;

    @BindView(R.id.barcodeView)
    DecoratedBarcodeView barcodeView;

    /**
     * Set on the first accepted result, so a second callback that arrives before finish completes
     * cannot pass on another id.
     */
    private boolean handled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        ButterKnife.bind(this);

        // In Arabic the arrow is mirrored horizontally so it points the right way in a
        // right-to-left layout.
        if (UserSettings.isArabic()) {
            backArrow.setScaleX(-1);
        } else {
            backArrow.setRotationX(1);
        }
        titleTV.setText(getResources().getString(R.string.scan_order));
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only arms decoding for one result; the camera itself starts later, in onResume.
        barcodeView.decodeSingle(this);

        if (!hasCameraPermission()) {
            // The permission dialog pauses this activity; when it closes,
            // onRequestPermissionsResult runs and then onResume.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
        }
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is opened only once the permission is granted.
        if (hasCameraPermission()) {
            barcodeView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Released on every pause so the camera is free while the screen is not in front.
        barcodeView.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUEST_CODE) {
            // An empty results array comes from an interrupted request and is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                barcodeView.resume();
            } else {
                Toast.makeText(this, getResources().getString(R.string.camera_permission_needed), Toast.LENGTH_LONG).show();
                // The screen cannot work without the camera, so it closes instead of waiting.
                finish();
            }
        }
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        if (handled || result == null || result.getText() == null) {
            return;
        }
        handled = true;
        // Handed over directly before finish, so the registered screen has the id before this one
        // closes.
        CoreProtocol.getInstance().passOrderId(result.getText());
        finish();
    }
}
