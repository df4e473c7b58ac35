/*
 * setupDialog builds two LanguageItem entries, selects one from the stored language and hands them
 * to AdapterLangList, whose taps come back through onItemClick. A tap updates the selection,
 * writes the language code, and then dismisses the sheet and recreates the host activity, in that
 * order.
 */
package com.dralenia.livetracking.Views.customViews;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralenia.livetracking.Adapters.AdapterLangList;
import com.dralenia.livetracking.Core.Utilities.UserSettings;
import com.dralenia.livetracking.Models.staticModels.LanguageItem;
import com.dralenia.livetracking.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

/**
 * Bottom sheet listing English ("en") and Arabic ("ar"), the stored one selected. A choice is
 * stored with UserSettings.setLang, the sheet closes and the screen below is recreated, so
 * CoreVC.attachBaseContext applies the new language to it.
 */
public class CustomBottomSheetLanguageSelectionPopup extends BottomSheetDialogFragment
        implements AdapterLangList.onItemClickCallBack {

    @BindView(R.id.closeBtn)
    ImageView closeBtn;

    @BindView(R.id.langListRV)
    RecyclerView langListRV;

    CoordinatorLayout.Behavior behavior;

    AdapterLangList adapter;

    ArrayList<LanguageItem> languages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.custom_sheet_language_selection, null);
        dialog.setContentView(contentView);
        ButterKnife.bind(this, contentView);
        behavior = ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams()).getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        // Closing leaves the stored language unchanged.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Exactly one of the two items starts selected: Arabic when Arabic is stored, English in
        // every other case.
        boolean isArabic = UserSettings.isArabic(requireContext());
        languages = new ArrayList<>();
        languages.add(new LanguageItem(getResources().getString(R.string.lang_english), "en", !isArabic));
        languages.add(new LanguageItem(getResources().getString(R.string.lang_arabic), "ar", isArabic));

        adapter = new AdapterLangList(getContext(), this);
        langListRV.setLayoutManager(new LinearLayoutManager(getContext()));
        langListRV.setAdapter(adapter);
        adapter.setDataList(languages);
    }

    @Override
    public void onItemClick(int position) {
        // Read before the flags change. The position must be 0 or 1, or get throws.
        LanguageItem chosen = languages.get(position);
        for (int i = 0; i < languages.size(); i++) {
            languages.get(i).setSelected(i == position);
        }
        adapter.notifyDataSetChanged();

        // Saved before recreation so the rebuilt activity reads the new language; e.g. tapping row
        // 1 stores "ar".
        UserSettings.setLang(requireContext(), chosen.getCode());
        // Fetched while the fragment is certainly still attached, because requireActivity throws
        // once it is not.
        Activity activity = requireActivity();
        dismiss();
        // Recreation rebuilds the activity and its views, so the texts and the layout direction
        // follow the stored language.
        activity.recreate();
    }
}
