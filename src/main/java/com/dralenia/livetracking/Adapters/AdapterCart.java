/*
 * Shows the items of an order's cart in a RecyclerView, one row per item with its image, name and
 * quantity. setDataList swaps in the list and redraws everything. onCreateViewHolder inflates
 * list_cart, and the ViewHolder binds its views. onBindViewHolder then fills them, switching text
 * direction when UserSettings reports Arabic.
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

import com.bumptech.glide.Glide;
import com.dralenia.livetracking.Core.Utilities.UserSettings;
import com.dralenia.livetracking.Models.orderdetails.OrderDetailsModel;
import com.dralenia.livetracking.R;

import java.util.ArrayList;

public class AdapterCart extends RecyclerView.Adapter<AdapterCart.ViewHolder> {

    private LayoutInflater layoutInflater;
    private ArrayList<OrderDetailsModel.CartItemModel> dataList = new ArrayList<>();
    Context context;

    public AdapterCart(Context context) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }


    /**
     * Keeps the caller's list itself rather than a copy, so later edits to it show only after
     * another notify call.
     */
    public void setDataList(ArrayList<OrderDetailsModel.CartItemModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.list_cart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderDetailsModel.CartItemModel dataObj = dataList.get(position);
        holder.txtName.setText(dataObj.getName());
        if (UserSettings.isArabic()) {
            holder.txtName.setTextDirection(View.TEXT_DIRECTION_RTL);
            holder.txtQty.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            holder.txtName.setTextDirection(View.TEXT_DIRECTION_LTR);
            holder.txtQty.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
        // With no image, Glide is not called and the ImageView keeps whatever drawable it already
        // holds, not the placeholder.
        if (dataObj.getImage() != null) {
            Glide.with(context).load(dataObj.getImage()).placeholder(R.drawable.placeholderproduct).into(holder.proImg);
        }
        // Example: a quantity of 3 shows as Qty: 3.
        holder.txtQty.setText("Qty: " + dataObj.getQty());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView's pool only hands
     * a holder back to the same position; onCreateViewHolder ignores the type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.proImg)
        ImageView proImg;
        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.txtQty)
        TextView txtQty;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
