/*
 * Lists order-cancellation reasons as radio buttons in a RecyclerView. Either setter swaps in a
 * list and redraws. Each bound row shows the reason's title and isSelected state, sets text
 * direction from UserSettings, and hands clicks to the onItemClickCallBack from the constructor.
 * Selection changes only when the callback owner updates the items and passes a list back.
 */
package com.dralenia.livetracking.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralenia.livetracking.Core.Utilities.UserSettings;
import com.dralenia.livetracking.Models.staticModels.CancellationReason;
import com.dralenia.livetracking.R;

import java.util.ArrayList;

public class AdapterOrderCancellation extends RecyclerView.Adapter<AdapterOrderCancellation.ViewHolder> {

    private LayoutInflater layoutInflater;
    private ArrayList<CancellationReason> dataList = new ArrayList<>();
    Context context;
    onItemClickCallBack itemClickCallBack;

    public AdapterOrderCancellation(Context context, onItemClickCallBack itemClickCallBack) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.itemClickCallBack = itemClickCallBack;
    }


    /**
     * Stores the caller's list itself, so later edits to it appear only after a notify.
     */
    public void setDataList(ArrayList<CancellationReason> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Behaves exactly like setDataList: it replaces the whole list and redraws every row.
     */
    public void setFilteredData(ArrayList<CancellationReason> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.list_item_order_cancellation_reason, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CancellationReason dataObj = dataList.get(position);
        holder.radioButton.setText(dataObj.getTitle());
        holder.radioButton.setChecked(dataObj.isSelected());
        // Uses the position captured at bind time; the adapter leaves the checked state to the
        // callback.
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickCallBack.onItemClick(position);
            }
        });
        // Each bind sets one direction or the other, so a recycled holder never keeps the previous
        // row's setting.
        if (UserSettings.isArabic()) {
            holder.radioButton.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            holder.radioButton.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radioButton)
        RadioButton radioButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the owner to learn which reason row was tapped.
     */
    public interface onItemClickCallBack {
        void onItemClick(int position);
    }
}
