/*
 * Shows a bottom-sheet dialog that draws the string passed in the fragment arguments under
 * "petrol_code" as a QR code image. setupDialog inflates the layout, binds the two image views
 * with ButterKnife, opens the sheet fully, and only then calls initData. initData reads the
 * argument and either passes it to generateQR or dismisses the sheet. generateQR encodes the text
 * into an 800 by 800 matrix and shows it as a bitmap in qrImageView, and the sheet callback
 * dismisses the fragment once the sheet reaches the hidden state.
 */
package com.dralenia.livetracking.Views.customViews;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralenia.livetracking.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.HashMap;
import java.util.Map;

public class CustomBottomSheetQRCode extends BottomSheetDialogFragment {

    @BindView(R.id.qrImageView)
    ImageView qrImageView;
    @BindView(R.id.closeBtn)
    ImageView closeBtn;

    /**
     * Layout behavior of the sheet's parent container, set in setupDialog and used there only to
     * expand the sheet and attach the hide callback.
     */
    CoordinatorLayout.Behavior behavior;

    /**
     * Starts empty until initData overwrites it with the argument, which may be null if the key is
     * absent.
     */
    String petrolCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built, for R.style.DialogStyle to
        // apply to it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.custom_sheet_qr_code_view, null);
        dialog.setContentView(contentView);
        // Binding must follow inflation and come before the click listener below, or closeBtn
        // would still be null.
        ButterKnife.bind(this, contentView);
        // The content view's parent is the sheet container inside a CoordinatorLayout, so its
        // layout params carry the sheet behavior.
        behavior = ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams()).getBehavior();
        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Expanding shows the whole QR image at once rather than a partial peek height.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setState(BottomSheetBehavior.STATE_EXPANDED);
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        // Runs last so qrImageView is already bound when generateQR draws into it.
        initData();

    }

    private void initData() {
        Bundle args = getArguments();
        // If no arguments bundle was set, args is null and getString throws; the catch only prints
        // it, leaving the sheet open and empty.
        try {
            petrolCode = args.getString("petrol_code");
            // A null or empty code draws nothing and closes the sheet.
            if (!TextUtils.isEmpty(petrolCode)) {
                generateQR(petrolCode);
            } else {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void generateQR(String message) {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            Map<EncodeHintType, Object> hintMap = new HashMap<EncodeHintType, Object>();
            // A margin of 1 keeps a one-module quiet zone around the symbol.
            hintMap.put(EncodeHintType.MARGIN, new Integer(1));
            // Text too long for a QR code raises WriterException, which is printed and leaves the
            // image view unchanged.
            BitMatrix bitMatrix = multiFormatWriter.encode(message, BarcodeFormat.QR_CODE, 800, 800, hintMap);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            qrImageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // Only the hidden state is acted on; every other state change is ignored.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }
    };


}
