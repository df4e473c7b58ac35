/*
 * Builds the reason list from string resources and shows it in a RecyclerView through
 * AdapterOrderCancellation. The selection is kept in the CancellationReason objects themselves.
 * The adapter reports taps back through onItemClick, which rewrites every item's selected flag and
 * refreshes the list; confirm then scans for the selected item. The sheet is forced open fully
 * expanded.
 */
package com.dralenia.livetracking.Views.customViews;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralenia.livetracking.Adapters.AdapterOrderCancellation;
import com.dralenia.livetracking.Core.Utilities.CoreProtocol;
import com.dralenia.livetracking.Models.staticModels.CancellationReason;
import com.dralenia.livetracking.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

/**
 * Bottom sheet listing the reasons an order can be cancelled. Tapping a reason selects it (only
 * one at a time); confirm hands its id to the registered CoreProtocol.PassId (the order details
 * screen then cancels the order with that reason) and closes. Confirm with no reason chosen is
 * refused with a message.
 */
public class CustomBottomSheetAddCancelOrder extends BottomSheetDialogFragment
        implements AdapterOrderCancellation.onItemClickCallBack {

    @BindView(R.id.reasonListRV)
    RecyclerView reasonListRV;

    @BindView(R.id.confirmBtn)
    TextView confirmBtn;

    CoordinatorLayout.Behavior behavior;

    AdapterOrderCancellation adapter;

    /**
     * Starts empty and is replaced in setupDialog; onItemClick and confirm both read and write the
     * selection through this list.
     */
    ArrayList<CancellationReason> reasons = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it happens in onCreate
        // and not in setupDialog.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated with no parent and then handed to the dialog, which places it inside the sheet
        // container; binding comes after, so the fields point into this tree.
        View contentView = View.inflate(getContext(), R.layout.custom_sheet_cancel_order, null);
        dialog.setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // The content's parent is the sheet container, whose layout params carry the
        // BottomSheetBehavior; STATE_EXPANDED shows every reason and the confirm button instead of
        // only the collapsed peek height.
        behavior = ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams()).getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        reasons = getReasons(getResources());
        adapter = new AdapterOrderCancellation(getContext(), this);
        reasonListRV.setLayoutManager(new LinearLayoutManager(getContext()));
        reasonListRV.setAdapter(adapter);
        adapter.setDataList(reasons);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    /**
     * The app's fixed list of reasons. The id is what the server receives as the reason.
     */
    static ArrayList<CancellationReason> getReasons(Resources resources) {
        // Ids run 1 to 5 in display order, so row p holds id p + 1; e.g. tapping the third row
        // selects id 3.
        ArrayList<CancellationReason> list = new ArrayList<>();
        list.add(new CancellationReason(1, resources.getString(R.string.cancel_reason_not_available)));
        list.add(new CancellationReason(2, resources.getString(R.string.cancel_reason_refused)));
        list.add(new CancellationReason(3, resources.getString(R.string.cancel_reason_wrong_address)));
        list.add(new CancellationReason(4, resources.getString(R.string.cancel_reason_customer_request)));
        list.add(new CancellationReason(5, resources.getString(R.string.cancel_reason_other)));
        return list;
    }

    @Override
    public void onItemClick(int position) {
        // Single selection: the tapped row becomes true and every other row false, e.g. position 2
        // leaves only id 3 selected. A position outside 0..size-1 clears all of them.
        for (int i = 0; i < reasons.size(); i++) {
            reasons.get(i).setSelected(i == position);
        }
        // The whole list is refreshed so the previously selected row also redraws as unselected.
        adapter.notifyDataSetChanged();
    }

    private void confirm() {
        CancellationReason chosen = null;
        // Stops at the first selected reason; onItemClick keeps at most one selected.
        for (CancellationReason reason : reasons) {
            if (reason.isSelected()) {
                chosen = reason;
                break;
            }
        }
        if (chosen == null) {
            Toast.makeText(getContext(), getResources().getString(R.string.choose_cancel_reason), Toast.LENGTH_SHORT).show();
            return;
        }
        // The sheet sends nothing itself; the id is only handed to CoreProtocol for its listener.
        CoreProtocol.getInstance().passId(chosen.getId());
        // Dismiss only happens on this path, so a refused confirm leaves the sheet open for
        // another choice.
        dismiss();
    }
}
