/*
 * Full-screen image view: it reads the "imgUrl" extra and, if that is not empty, Glide loads it
 * into proImg.
 */
package com.dralenia.livetracking.Views;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dralenia.livetracking.Core.Utilities.CoreVC;
import com.dralenia.livetracking.R;

public class ImageDetailsActivity extends CoreVC {
  @BindView(R.id.proImg)
  ImageView proImg;

  String imgUrl = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_image_details);
    ButterKnife.bind(this);
    // The intent must carry extras with an "imgUrl" string, because both the extras and the string
    // are dereferenced.
    imgUrl = getIntent().getExtras().getString("imgUrl");

    if (!imgUrl.isEmpty()) {
      Glide.with(context).load(imgUrl).into(proImg);
    }
  }
}
