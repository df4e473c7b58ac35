/*
 * Wraps an SVProgressHUD in the nested Indicator so screens can show a spinner, a status message
 * or a typed result, and hide it again. Each Indicator owns one HUD built from the Context it is
 * given; the Start overloads pick what to show and Stop dismisses only while it is showing.
 * IndicatorType chooses info, success or error display.
 */
package com.dralenia.livetracking.Core.Utilities;

import android.content.Context;

import com.bigkoo.svprogresshud.SVProgressHUD;

public class dhamza {
    static class Indicator {

        private Context context;
        private SVProgressHUD mSVProgressHUD;


        public Indicator(Context context) {
            this.context = context;
            mSVProgressHUD = new SVProgressHUD(this.context);
        }

        public void Start() {
            mSVProgressHUD.show();
        }


        public void Start(Boolean allow) {
            mSVProgressHUD.showWithMaskType(SVProgressHUD.SVProgressHUDMaskType.None);
        }


        public void Start(String title) {
            mSVProgressHUD.showWithStatus(title);
        }

        /**
         * None shows info with no mask, Fail shows an error with the GradientCancel mask, and
         * Success uses the HUD's default.
         */
        public void Start(IndicatorType type, String title) {


            switch (type) {
                case None:
                    mSVProgressHUD.showInfoWithStatus(title, SVProgressHUD.SVProgressHUDMaskType.None);
                    break;
                case Success:
                    mSVProgressHUD.showSuccessWithStatus(title);
                    break;
                case Fail:
                    mSVProgressHUD.showErrorWithStatus(title, SVProgressHUD.SVProgressHUDMaskType.GradientCancel);
                    break;
            }
        }

        public void Stop() {
            if (mSVProgressHUD.isShowing()) {
                mSVProgressHUD.dismiss();
            }
        }

    }


    public enum IndicatorType {
        None,
        Success,
        Fail
    }

}
