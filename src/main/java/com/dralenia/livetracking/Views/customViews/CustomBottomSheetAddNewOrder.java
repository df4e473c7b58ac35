/*
 * Reads the typed order number, trims surrounding whitespace and forwards it as a string through
 * CoreProtocol. setupDialog inflates the layout, binds the two views, expands the sheet and wires
 * the add button. onCreate only sets the dialog style, which has to be done before the dialog
 * exists.
 */
package com.dralenia.livetracking.Views.customViews;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralenia.livetracking.Core.Utilities.CoreProtocol;
import com.dralenia.livetracking.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet where the driver types an order number. Add hands the number to the registered
 * CoreProtocol.PassOrderId (the order list assigns that order) and closes; an empty field is
 * refused with a message and nothing is sent.
 */
public class CustomBottomSheetAddNewOrder extends BottomSheetDialogFragment {

    @BindView(R.id.orderNumberET)
    EditText orderNumberET;

    @BindView(R.id.addBtn)
    TextView addBtn;

    CoordinatorLayout.Behavior behavior;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.custom_sheet_add_new_order, null);
        dialog.setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // Opens fully expanded so the field and the button stay above the keyboard.
        behavior = ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams()).getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addOrder();
            }
        });
    }

    private void addOrder() {
        // Trimming makes input of only spaces count as empty, and "  123 " is passed on as "123".
        // The value stays text; nothing checks that it is numeric.
        String orderNumber = orderNumberET.getText().toString().trim();
        if (TextUtils.isEmpty(orderNumber)) {
            String message = getResources().getString(R.string.enter_order_number);
            // The message is shown both on the field and as a toast, and the sheet stays open so
            // the number can be corrected.
            orderNumberET.setError(message);
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            return;
        }
        // Dismiss follows only a successful hand-off, never an empty field.
        CoreProtocol.getInstance().passOrderId(orderNumber);
        dismiss();
    }
}
