/*
 * Shows a list of menu entries, each a title with an arrow and a divider below it. setDataList
 * replaces the list and redraws. onBindViewHolder fills each row, hides the divider on the final
 * row, mirrors the arrow for Arabic, and forwards row taps to the onItemClickCallBack given to the
 * constructor.
 */
package com.dralenia.livetracking.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralenia.livetracking.Core.Utilities.UserSettings;
import com.dralenia.livetracking.Models.staticModels.MenuItems;
import com.dralenia.livetracking.R;

import java.util.ArrayList;

public class AdapterMenuList extends RecyclerView.Adapter<AdapterMenuList.ViewHolder> {

    private LayoutInflater layoutInflater;
    private ArrayList<MenuItems> dataList = new ArrayList<>();
    Context context;
    onItemClickCallBack itemClickCallBack;

    public AdapterMenuList(Context context, onItemClickCallBack itemClickCallBack) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.itemClickCallBack = itemClickCallBack;
    }


    public void setDataList(ArrayList<MenuItems> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.list_menu_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MenuItems dataObj = dataList.get(position);
        holder.titleTV.setText(dataObj.getTitle());
        // Example: with 5 items, position 4 hides its divider and positions 0 to 3 show it;
        // INVISIBLE keeps the divider's space in the layout. The else branch restores visibility
        // on a holder reused from the last row.
        if (position == dataList.size() - 1) {
            holder.dividerView.setVisibility(View.INVISIBLE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        // The whole row is tappable, and the click reports the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickCallBack.onItemClick(position);
            }
        });
        if (UserSettings.isArabic()) {
            // A scale of -1 flips the arrow horizontally so it points the other way for Arabic; 1
            // restores it on reused holders.
            holder.rightArrowIV.setScaleX(-1);
        } else {
            holder.rightArrowIV.setScaleX(1);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rightArrowIV)
        ImageView rightArrowIV;
        @BindView(R.id.titleTV)
        TextView titleTV;
        @BindView(R.id.dividerView)
        View dividerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickCallBack {
        void onItemClick(int position);
    }
}
