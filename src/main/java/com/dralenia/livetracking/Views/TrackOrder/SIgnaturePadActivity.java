/*
 * Signature capture screen for one order. onCreate reads the order map id, builds the presenter
 * and wires the back, clear and save buttons. Save turns the drawn strokes into PNG bytes, wraps
 * them as a multipart form part and hands them to the presenter together with the id. A progress
 * indicator stays up until one of the three HomeView callbacks arrives. Success returns to the
 * order list; both failure callbacks stop the indicator and show the same upload error.
 */
package com.dralenia.livetracking.Views.TrackOrder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralenia.livetracking.Core.Utilities.CoreVC;
import com.dralenia.livetracking.Core.Utilities.UserSettings;
import com.dralenia.livetracking.R;
import com.dralenia.livetracking.Views.Order.HomePresenter;
import com.dralenia.livetracking.Views.Order.HomePresenterImpl;
import com.dralenia.livetracking.Views.Order.HomeView;
import com.dralenia.livetracking.Views.home.HomeOrderListVC;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The recipient signs on the pad; save uploads the signature as a PNG for the order's map id and
 * returns to the order list. Started with Launch(SIgnaturePadActivity.class, "orderMapId", mapId),
 * so the id arrives as JSON text.
 */
public class SIgnaturePadActivity extends CoreVC implements HomeView {

    @BindView(R.id.backArrow)
    ImageView backArrow;

    @BindView(R.id.titleTV)
    TextView titleTV;

    @BindView(R.id.signatureView)
    SignatureView signatureView;

    @BindView(R.id.clearBtn)
    TextView clearBtn;

    @BindView(R.id.saveBtn)
    TextView saveBtn;

    /**
     * Stays 0 when the extra is missing, is not an Integer, or reading it throws; the upload then
     * goes out with id 0.
     */
    int mapId = 0;

    HomePresenter homePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature_pad);
        ButterKnife.bind(this);

        // Any failure while reading the passed object is printed and swallowed, so the screen
        // still opens.
        try {
            Object passed = GetPassedObj("orderMapId", Integer.class);
            // The instanceof test also rejects a null result, which leaves mapId at 0.
            if (passed instanceof Integer) {
                mapId = (Integer) passed;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        homePresenter = new HomePresenterImpl(this);

        // Mirrors the back arrow horizontally to match the right-to-left Arabic layout.
        if (UserSettings.isArabic()) {
            backArrow.setScaleX(-1);
        } else {
            backArrow.setRotationX(1);
        }
        titleTV.setText(getResources().getString(R.string.signature));

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signatureView.clear();
            }
        });
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSignature();
            }
        });
    }

    private void saveSignature() {
        // An untouched or cleared pad is refused here, before any bitmap or request is built.
        if (signatureView.isEmpty()) {
            showErrorAlert(getResources().getString(R.string.sign_first));
            return;
        }
        Bitmap bitmap = signatureView.getSignatureBitmap();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect on the bytes produced.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "signature.png",
                RequestBody.create(MediaType.parse("image/png"), stream.toByteArray()));
        // Every one of the three callbacks below stops this indicator, whatever the outcome.
        startIndicator();
        homePresenter.uploadSignature(mapId, part);
    }

    @Override
    public void onResponseSuccess(String message) {
        stopIndicator();
        Intent intent = new Intent(getApplicationContext(), HomeOrderListVC.class);
        // CLEAR_TOP removes the screens stacked above an existing order list in the task, and
        // finish() closes this one as well, so back from the list does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onResponseFailure(String message) {
        stopIndicator();
        showErrorAlert(getResources().getString(R.string.signature_upload_failed));
    }

    @Override
    public void retrofitError(String message) {
        stopIndicator();
        showErrorAlert(getResources().getString(R.string.signature_upload_failed));
    }
}
