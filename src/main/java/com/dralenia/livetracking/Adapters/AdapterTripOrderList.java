/*
 * Shows a list of orders as RecyclerView rows, filling each row with the order id, recipient name,
 * phone, address, cart count and status. Taps on a row and on its delete icon go to the two
 * callbacks given at construction. Two lists are kept: the live list that rows are bound from and
 * that moves and removals change, and a snapshot that reseSort restores. Items with status 1 get
 * view type 1 and the tag "NON_DRAGGABLE". Status 0 items are the ones getMapIdsOfUnhandledOrders
 * reports.
 */
package com.dralenia.livetracking.Adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dralenia.livetracking.Core.Utilities.UserSettings;
import com.dralenia.livetracking.Core.Utilities.helper.ItemTouchHelperAdapter;
import com.dralenia.livetracking.Core.Utilities.helper.ItemTouchHelperViewHolder;
import com.dralenia.livetracking.Models.orderlist.response.OrderListResponseModel;
import com.dralenia.livetracking.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdapterTripOrderList extends RecyclerView.Adapter<AdapterTripOrderList.ItemViewHolder> implements ItemTouchHelperAdapter {

    /**
     * setDataList stores the caller's list object itself, so removals and swaps made here also
     * change that object.
     */
    private OrderListResponseModel orderListResponseModelItems = new OrderListResponseModel();
    /**
     * Snapshot used by reseSort. Only setDataList and sortPositions replace it; moves and removals
     * leave it as it was.
     */
    private OrderListResponseModel originalPositionList = new OrderListResponseModel();
    Context context;
    /**
     * Switches each row between showing the delete icon with the edit image and hiding it with the
     * arrow image. It changes only through setEditingView, which rebinds all rows.
     */
    boolean isEditEnabled = false;
    onItemClickCallBack itemClickCallBack;
    RemoveOrderFromList removeOrderFromList;

    public AdapterTripOrderList(Context ctx, onItemClickCallBack itemClickCallBack, RemoveOrderFromList removeOrderFromList){
        this.context = ctx;
        this.itemClickCallBack = itemClickCallBack;
        this.removeOrderFromList = removeOrderFromList;
    }

    /**
     * Only the first item's status changes. On an empty list nothing happens.
     */
    public void updateStatus(int status){
        if(orderListResponseModelItems.size() > 0){
            orderListResponseModelItems.get(0).setStatus(status);
            notifyItemChanged(0);
        }
    }
    /**
     * Reads the first item, so the list must not be empty when this is called.
     */
    public int getStatus(){
        return orderListResponseModelItems.get(0).getStatus();
    }

    public void clearList(){
        orderListResponseModelItems.clear();
        notifyDataSetChanged();
    }

    public Boolean isEmpty(){
        if (orderListResponseModelItems.isEmpty()){
            return true;
        }
        else{
            return false;
        }
    }

    /**
     * position must lie inside the live list. The snapshot still holds the removed order, so
     * reseSort brings it back.
     */
    public void removeOrderByPosition(int position){
        orderListResponseModelItems.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * originalPositionList gets a copy, so later moves and removals leave it in the order given.
     */
    public void setDataList(OrderListResponseModel list){
        this.orderListResponseModelItems = list;
        this.originalPositionList = copyOf(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_list_tem_home_trip_order, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(layoutView);
        // viewType comes from getItemViewType, which returns 1 only for status 1 items.
        if (viewType == 1){
            itemViewHolder.itemView.setTag("NON_DRAGGABLE");
        }else {
            itemViewHolder.itemView.setTag("normal");
        }
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, int position) {

        OrderListResponseModel.OrderListResponseModelItem item = orderListResponseModelItems.get(position);
        // Takes the row's own context, which is used for the string resources and Glide below.
        context = itemViewHolder.itemView.getContext();

        if (isEditEnabled){
            itemViewHolder.deleteOrder.setVisibility(View.VISIBLE);
            itemViewHolder.rightArrowIV.setImageResource(R.drawable.edit);
        }else{
            itemViewHolder.deleteOrder.setVisibility(View.GONE);
            itemViewHolder.rightArrowIV.setImageResource(R.drawable.right_arrow_branded);
        }

        // For a cart count of 3 the line reads the items string, then " : 3". The image is loaded
        // only in this case. With a count of 0 both the count line and parentLayout are hidden.
        if (item.getCartCount() > 0){
            itemViewHolder.numberOfItemTV.setVisibility(View.VISIBLE);
            itemViewHolder.numberOfItemTV.setText(context.getResources().getString(R.string.items)+ " : "+item.getCartCount());
            Glide.with(context)
                    .load(item.getImage())
                    .into(itemViewHolder.prodctIV);
            itemViewHolder.parentLayout.setVisibility(View.VISIBLE);

        }else {
            itemViewHolder.numberOfItemTV.setVisibility(View.GONE);
            itemViewHolder.parentLayout.setVisibility(View.GONE);
        }

        // Every branch sets visibility and text explicitly, because a recycled holder would
        // otherwise keep the previous row's values.
        if(item.getStatus() == 1){
            itemViewHolder.statusText.setVisibility(View.VISIBLE);

        }else {
            itemViewHolder.statusText.setVisibility(View.GONE);
        }
        // An order id of 42 shows as "#42".
        itemViewHolder.txtOrderID.setText("#"+item.getOrderId());
        if (item.getRecipient() != null ) {

            if (!TextUtils.isEmpty(item.getRecipient().getName())) {
                itemViewHolder.nameTV.setText(item.getRecipient().getName());
            } else {
                itemViewHolder.nameTV.setText("");
            }

            // The phone line is written even when there is no phone, with nothing after the colon.
            itemViewHolder.phoneNumberTV.setText(context.getResources().getString(R.string.hint_phone)+" :"+(item.getRecipient().getPhone() == null ? "" : item.getRecipient().getPhone()));

            // For address line "12 Main St", area "North" and zone 3, the text is "12 Main St,"
            // then the area string, " :  North", a line break, the zone string and " : 3". A null
            // zone or a zone of 0 is left out.
            String adress = "";
            if (item.getRecipient().getAddressLine() != null && !item.getRecipient().getAddressLine().isEmpty()) {
                adress = item.getRecipient().getAddressLine();
            }

            if (item.getRecipient().getArea() != null && !item.getRecipient().getArea().isEmpty()) {
                adress += ","+context.getResources().getString(R.string.area) + " :  "+ item.getRecipient().getArea();
            }

            if (item.getRecipient().getZone() != null && item.getRecipient().getZone()>0) {
                adress += "\n"+  context.getResources().getString(R.string.zone) +" : "+item.getRecipient().getZone();
            }

            itemViewHolder.addressTV.setText(adress);
        } else {
            // Clears all three fields so that a recycled row does not show the previous recipient.
            itemViewHolder.nameTV.setText("");
            itemViewHolder.phoneNumberTV.setText("");
            itemViewHolder.addressTV.setText("");
        }

        // Both listeners report the position the row has when it is tapped, which drags and
        // removals may have changed since it was bound.
        itemViewHolder.itemView.setOnClickListener((v)-> itemClickCallBack.onItemClick(itemViewHolder.getAdapterPosition(),item.getOrderId(),item.getMapId(),item.getMapUUID()));
        itemViewHolder.deleteOrder.setOnClickListener(v->removeOrderFromList.onRemoveOrderFromList(item.getMapId(),item.getMapUUID(),itemViewHolder.getAdapterPosition()));

        // In Arabic the arrow is mirrored horizontally and the three text fields are set
        // right-to-left. Both branches set these values so that recycled rows are reset.
        if (UserSettings.isArabic()) {
            itemViewHolder.rightArrowIV.setScaleX(-1.0f);
            itemViewHolder.nameTV.setTextDirection(View.TEXT_DIRECTION_RTL);
            itemViewHolder.phoneNumberTV.setTextDirection(View.TEXT_DIRECTION_RTL);
            itemViewHolder.addressTV.setTextDirection(View.TEXT_DIRECTION_RTL);

        } else {
            itemViewHolder.rightArrowIV.setScaleX(1.0f);
            itemViewHolder.nameTV.setTextDirection(View.TEXT_DIRECTION_LTR);
            itemViewHolder.phoneNumberTV.setTextDirection(View.TEXT_DIRECTION_LTR);
            itemViewHolder.addressTV.setTextDirection(View.TEXT_DIRECTION_LTR);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Status 1 gives type 1; every other status gives type 0.
        OrderListResponseModel.OrderListResponseModelItem item = orderListResponseModelItems.get(position);
        if (item.getStatus() == 1){
            return 1;
        }else {
            return 0;
        }
    }

    @Override
    public void onItemDismiss(int position) {
        // Does the same thing as removeOrderByPosition. It is called through
        // ItemTouchHelperAdapter.
        orderListResponseModelItems.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps only the two given positions and returns true to accept the move. The snapshot is
        // not touched.
        Collections.swap(orderListResponseModelItems,fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public int getItemCount() {
        return orderListResponseModelItems.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        @BindView(R.id.rightArrowIV)
        ImageView rightArrowIV;
        @BindView(R.id.deleteOrder)
        ImageView deleteOrder;
        @BindView(R.id.proImg)
        ImageView prodctIV;
        @BindView(R.id.txtOrderID)
        AppCompatTextView txtOrderID;
        @BindView(R.id.numberOfItemTV)
        AppCompatTextView numberOfItemTV;
        @BindView(R.id.phoneNumberTV)
        AppCompatTextView phoneNumberTV;
        @BindView(R.id.addressTV)
        AppCompatTextView addressTV;
        @BindView(R.id.nameTV)
        AppCompatTextView nameTV;
        @BindView(R.id.parentLayout)
        ConstraintLayout parentLayout;
        @BindView(R.id.statusText)
        TextView statusText;



        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }

        @Override
        public void onItemSelected() {
            // Highlights the row while it is selected. onItemClear resets the background to color
            // 0, which is fully transparent.
            itemView.setBackground(itemView.getContext().getDrawable(R.drawable.item_selector));

        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(0);
        }
    }

    /**
     * This keeps a copy of the current list.
     */
    public void sortPositions(){
        // Makes the current row order the point that reseSort returns to.
        originalPositionList = copyOf(orderListResponseModelItems);
    }
    /**
     * This rebinds every row from a copy of originalPositionList.
     */
    public void reseSort(){
        // Copies the snapshot rather than sharing it, so later moves do not change the snapshot
        // itself.
        orderListResponseModelItems = copyOf(originalPositionList);
        notifyDataSetChanged();
    }

    /**
     * The copy is a new list holding the same item objects. A status change made through
     * updateStatus therefore shows in both lists.
     */
    private static OrderListResponseModel copyOf(OrderListResponseModel list){
        OrderListResponseModel copy = new OrderListResponseModel();
        copy.addAll(list);
        return copy;
    }

    public interface onItemClickCallBack{
       void onItemClick(int position,int orderId,int mapId,String mapUUID);
    }

    public interface RemoveOrderFromList{
       void onRemoveOrderFromList(int mapId,String mapUUID,int position);
    }

    /**
     * Rebinds every row so that each one picks up the new delete-icon and arrow state.
     */
    public void setEditingView(boolean isEditing){
         isEditEnabled = isEditing;
         notifyDataSetChanged();
    }

    /**
     * Follows the live row order. For statuses [1,0,2,0] with mapIds [5,6,7,8], the result is
     * [6,8].
     */
    public List<Integer> getMapIdsOfUnhandledOrders(){
        ArrayList<Integer> mapIds = new ArrayList<>();
        for (OrderListResponseModel.OrderListResponseModelItem item : this.orderListResponseModelItems){
            if (item.getStatus() == 0){
                mapIds.add(item.getMapId());
            }
        }
        return mapIds;
    }


}
