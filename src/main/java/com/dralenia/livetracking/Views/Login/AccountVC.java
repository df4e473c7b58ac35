/*
 * Profile screen for the stored driver: a four-entry menu, the app version and, once fetched, the
 * driver's name and phone. onCreate reads the stored driver and keeps its petrol QR code, or
 * fetches driver data from the API when none is stored. Menu taps are routed by position: show the
 * code as a QR bottom sheet, open the orders web page, choose a language, or confirm logout.
 * Logging out clears the stored user and sets an empty channel list, starts LoginVC and finishes
 * this screen.
 */
package com.dralenia.livetracking.Views.Login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralenia.livetracking.Adapters.AdapterMenuList;
import com.dralenia.livetracking.ApiConfig.FLWApiVersion;
import com.dralenia.livetracking.ApiConfig.RetroClientService;
import com.dralenia.livetracking.Core.Utilities.CoreVC;
import com.dralenia.livetracking.Core.Utilities.UserSettings;
import com.dralenia.livetracking.Models.Api.Driver;
import com.dralenia.livetracking.Models.Api.PetrolCodeResponse;
import com.dralenia.livetracking.Models.staticModels.MenuItems;
import com.dralenia.livetracking.R;
import com.dralenia.livetracking.Views.Order.WebViewVC;
import com.dralenia.livetracking.Views.customViews.CustomBottomSheetLanguageSelectionPopup;
import com.dralenia.livetracking.Views.customViews.CustomBottomSheetQRCode;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountVC extends CoreVC implements AdapterMenuList.onItemClickCallBack {
  @BindView(R.id.menuListRV)
  RecyclerView menuListRV;

  @BindView(R.id.titleTV)
  TextView titleTV;

  @BindView(R.id.versionTxt)
  TextView versionTxt;

  @BindView(R.id.nameTV)
  TextView nameTV;

  @BindView(R.id.phoneTV)
  TextView phoneTV;

  @BindView(R.id.backArrow)
  ImageView backArrow;

  /**
   * Replaced in onCreate by the driver saved in UserSettings; its id drives the API fetch.
   */
  Driver driverResult = new Driver();

  AdapterMenuList adapterMenuList;

  ArrayList<MenuItems> dataList = new ArrayList<>();

  /**
   * Stays empty until set from the stored driver or the API response; onItemClick checks it before
   * showing the QR sheet.
   */
  String petrolCode = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_account);
    ButterKnife.bind(this);
    setBackBtn();
    initRV();
    titleTV.setText(getResources().getString(R.string.profile));
    // nameTV and phoneTV are filled only on the fetch branch below, so with a stored code they
    // keep their layout text.
    driverResult = UserSettings.getDriverObj(this);
    if (TextUtils.isEmpty(driverResult.getPetrolQRCode())) {
      getQRCode();
    } else {
      petrolCode = driverResult.getPetrolQRCode();
    }

    backArrow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    // Must run after initRV, because it hands the list to adapterMenuList.
    setMenuData();
    versionTxt.setText(getVersionNameTxt());

  }

  private void setBackBtn() {
    // For Arabic, a horizontal scale of -1 mirrors the arrow to point the other way.
    if (UserSettings.isArabic()) {
      backArrow.setScaleX(-1);
    } else {
      backArrow.setRotationX(1);
    }
  }

  private void initRV() {
    // The adapter reports taps by row position, which onItemClick maps back to the entries added
    // in setMenuData.
    adapterMenuList = new AdapterMenuList(this, this::onItemClick);
    menuListRV.setAdapter(adapterMenuList);
  }

  private void setMenuData() {
    // The add order fixes the positions 0 to 3 that onItemClick switches on, so reordering here
    // needs the same change there.
    dataList.add(new MenuItems(getResources().getString(R.string.petrol_code)));
    dataList.add(new MenuItems(getResources().getString(R.string.my_orders)));
    dataList.add(new MenuItems(getResources().getString(R.string.change_language)));
    dataList.add(new MenuItems(getResources().getString(R.string.logout)));
    adapterMenuList.setDataList(dataList);
  }

  private void settingUserData(PetrolCodeResponse petrolCodeResponse) {
    nameTV.setText(petrolCodeResponse.getName());
    phoneTV.setText(petrolCodeResponse.getPhone());
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  private void getQRCode() {
    startIndicator();
    // Asynchronous: the indicator shows until either callback runs, and both callbacks stop it.
    RetroClientService.getService(FLWApiVersion.Driver).getDriverData(driverResult.getId()).enqueue(new Callback<PetrolCodeResponse>() {
      @Override
      public void onResponse(Call<PetrolCodeResponse> call, Response<PetrolCodeResponse> response) {
        stopIndicator();
        // A null body, such as on an error status, leaves petrolCode empty and the name and phone
        // unset.
        if (response.body() != null) {
          settingUserData(response.body());
          // Can still be empty if the response carries no code, and then menu entry 0 shows the
          // error alert.
          petrolCode = response.body().getPetrolQRCode();
        }
      }

      @Override
      public void onFailure(Call<PetrolCodeResponse> call, Throwable t) {
        stopIndicator();
      }
    });

  }

  public void confirmPopup() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage("Are you sure, You want to logout?");
    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
        // Logout: clear the stored user, store an empty channel list, open LoginVC, then finish
        // this screen.
        ArrayList<String> channel = new ArrayList<>();
        UserSettings.Logout(context);
        UserSettings.setPubnubChannels(channel);
        Launch(LoginVC.class);
        finish();
        dialog.dismiss();
      }
    });
    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });

    AlertDialog dialog = builder.create();
    dialog.show();
  }

  public void confirmPopup(String message) {
    // Custom confirm dialog with a transparent background and no title, greeting the stored driver
    // by name.
    final Dialog dialog = new Dialog(AccountVC.this, R.style.NewDialog);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setBackgroundDrawable(
        new ColorDrawable(android.graphics.Color.TRANSPARENT));
    dialog.setContentView(R.layout.confrim_popup_new);
    TextView msgTV = dialog.findViewById(R.id.msgTV);
    TextView driverNameTV = dialog.findViewById(R.id.driverNameTV);
    TextView cancelBtn = dialog.findViewById(R.id.cancelBtn);
    TextView saveBtn = dialog.findViewById(R.id.saveBtn);
    dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
    dialog.show();
    driverNameTV.setText("Hi, " + UserSettings.getDriverObj(context).getName());
    msgTV.setText(message);
    cancelBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
      }
    });
    saveBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Same logout sequence as the AlertDialog version, but it dismisses the dialog before
        // finishing.
        ArrayList<String> channel = new ArrayList<>();
        UserSettings.Logout(context);
        UserSettings.setPubnubChannels(channel);
        Launch(LoginVC.class);
        dialog.dismiss();
        finish();
      }
    });
  }

  /**
   * If the package lookup fails, the text is only the "Version : " prefix.
   */
  private String getVersionNameTxt() {
    String versionName = "Version : ";
    try {
      PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      versionName += pInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return versionName;
  }

  private void openPetrolCodeQRPopup() {
    BottomSheetDialogFragment bottomSheetDialogFragment = new CustomBottomSheetQRCode();
    Bundle bundle = new Bundle();
    // The sheet reads the code from its arguments under "petrol_code".
    bundle.putString("petrol_code", petrolCode);
    bottomSheetDialogFragment.setArguments(bundle);
    bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
  }

  private void openLanguagePopup() {
    BottomSheetDialogFragment bottomSheetDialogFragment = new CustomBottomSheetLanguageSelectionPopup();
    bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
  }

  @Override
  public void onItemClick(int pos) {
    // Any position outside 0 to 3 is ignored.
    switch (pos) {
      case 0:
        if (!TextUtils.isEmpty(petrolCode)) {
          openPetrolCodeQRPopup();
        } else {
          showErrorAlert("You have no active petrol code, Please contact with operation team.");
        }
        break;
      case 1:
        Launch(WebViewVC.class, "url", getMyOrdersUrl(), "title", getResources().getString(R.string.my_orders));
        break;
      case 2:
        openLanguagePopup();
        break;
      case 3:
        confirmPopup("Are you sure, You want to logout?");
        break;
    }
  }

  /**
   * The user's access token is a path segment of the orders page URL.
   */
  private String getMyOrdersUrl() {
    return "https://drivers.example/" + UserSettings.getAccessToken(context) + "/myorders";
  }
}
