/*
 * Lists selectable languages as radio buttons in a RecyclerView. setDataList replaces the list and
 * redraws. Each bound row shows the item's title and checked state, and reports clicks through the
 * onItemClickCallBack passed to the constructor. The adapter never changes selection itself, so
 * the callback owner must update isSelected on the items and refresh the list for the check to
 * move.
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

import com.dralenia.livetracking.Models.staticModels.LanguageItem;
import com.dralenia.livetracking.R;

import java.util.ArrayList;

public class AdapterLangList extends RecyclerView.Adapter<AdapterLangList.ViewHolder> {

    private LayoutInflater layoutInflater;
    private ArrayList<LanguageItem> dataList = new ArrayList<>();
    Context context;
    onItemClickCallBack itemClickCallBack;

    public AdapterLangList(Context context, onItemClickCallBack itemClickCallBack) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.itemClickCallBack = itemClickCallBack;
    }


    public void setDataList(ArrayList<LanguageItem> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the cancellation-reason row layout, which supplies the radioButton view the
        // holder binds.
        View view = layoutInflater.inflate(R.layout.list_item_order_cancellation_reason, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LanguageItem dataObj = dataList.get(position);
        holder.radioButton.setText(dataObj.getTitle());
        holder.radioButton.setChecked(dataObj.isSelected());
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the row was bound, not a value read at click
                // time.
                itemClickCallBack.onItemClick(position);
            }
        });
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
     * Implemented by the owner to react to a tapped row by its adapter position.
     */
    public interface onItemClickCallBack {
        void onItemClick(int position);
    }
}
