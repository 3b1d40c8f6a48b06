/*
 * Drives the exit prompt's ads. The constructor starts loading a native exit ad through
 * AdMobNativeExitDialogHelper and a medium-rectangle AdMob banner; a successful banner load sets
 * loadedAds[1]. showExitDialog works as a toggle. The first call sets showedExit and tries the
 * native ad, and if that is not shown it falls back to a full-screen dialog holding the banner. A
 * later call, made while the native ad is showing or after fbShowed was set, closes both instead.
 * The banner dialog is built on its first show and reused; reloadExitDialog reloads both ads and
 * drops the dialog so it is rebuilt around the new banner.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.player.App;
import com.unity3d.player.R;

public class ExitDialog {

    /**
     * Replaced with a new helper on each loadNativeAdmob call.
     */
    AdMobNativeExitDialogHelper adMobNativeExitDialogHelper;
    /**
     * Set when the exit flow opens. It is cleared by the close branch of showExitDialog and by the
     * banner dialog's dismiss listener.
     */
    private boolean showedExit = false;
    Activity mActivity;
    /**
     * Null until the first showAdmobExitBanner call that gets past the load check;
     * reloadExitDialog resets it to null.
     */
    Dialog admobBanerDialog;
    int firstAd = -1;
    /**
     * The exit banner; each loadAdmobBanner call replaces it.
     */
    public AdView exitBanner;
    /**
     * Index 1 is set when the banner loads. haveExitAd reports whether any slot is set.
     */
    boolean loadedAds[];
    /**
     * Counts consecutive showAdmobExitBanner calls skipped because the banner had not loaded yet.
     */
    int notShowed = 0;
    /**
     * When set from outside, the next showExitDialog takes the close branch and clears it.
     */
    public  boolean fbShowed =false;
    private ConstraintLayout darkBackground;

    public ExitDialog(Activity activity) {
        mActivity = activity;
        loadedAds = new boolean[4];
        for (int i =0; i< loadedAds.length;i++){
            loadedAds[i] = false;
        }

        // Needs the activity's content view to be set already. If the view is missing the field is
        // null, and the setVisibility calls below fail inside their try blocks without effect.
        darkBackground = mActivity.findViewById(R.id.dark_background);
        loadNativeAdmob();
        loadAdmobBanner();

    }
    public void reloadExitDialog(){
        loadNativeAdmob();
        // The old AdView is destroyed before loadAdmobBanner overwrites the field, which is the
        // only reference to it.
        exitBanner.destroy();
        loadAdmobBanner();
        // The banner dialog is built again around the new banner on its next show.
        closeAdmobBaner();
        admobBanerDialog = null;
    }
    private void showBlackBackground(){
        // Posted to the UI thread so the overlay can be toggled from any thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    darkBackground.setVisibility(View.VISIBLE);
                }catch (Throwable throwable){}

            }
        });

    }
    private void hideBlackBackground(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    darkBackground.setVisibility(View.GONE);
                }catch (Throwable throwable){}

            }
        });
    }
    public boolean haveExitAd(){
        if(loadedAds!=null) {
            for (int i = 0; i < loadedAds.length; i++) {
                if (loadedAds[i]) {
                    return true;
                }
            }
        }
        return false;
    }
    public void showNativeExitDialog() {
        Log.e("showExitAd", "NumberOfCalls : " );
         // The second argument is passed through unchanged. A false result means no native ad was
         // shown, so the banner dialog is used instead.
         if (adMobNativeExitDialogHelper.CallInterstitial(mActivity, "not used")) {
         } else {
             showAdmobExitBanner();
         }


    }

    //Admob
    private void loadNativeAdmob() {
        // A new helper is made on each call. The listener's callbacks are left empty, so native ad
        // events cause no action here.
        adMobNativeExitDialogHelper = new AdMobNativeExitDialogHelper(mActivity);
        adMobNativeExitDialogHelper.setInterstitialHelperInterface(new AdMobNativeExitDialogHelper.InterstitialHelperInterface() {
            @Override
            public void ImageUseInterstitialFinished() {

            }

            @Override
            public void OnNativeOpened() {

            }

            @Override
            public void InterstitialClosed() {

            }
        });
        adMobNativeExitDialogHelper.LoadAllInterstititalsOnStart();

    }
    private void loadAdmobBanner(){
        // A new AdView is created on each call; any dialog built earlier still holds the previous
        // one.
        exitBanner = new AdView(mActivity);
        exitBanner.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
        exitBanner.setAdSize(AdSize.MEDIUM_RECTANGLE);
        exitBanner.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
            }
            @Override
            public void onAdClosed() {
            }
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }
            @Override
            public void onAdLoaded() {
                Log.e("bannerLoaded123", "onAdLoaded: " );
                // Only a successful load sets the flag; a failed load leaves it as it was.
                loadedAds[1] = true;
            }
            @Override
            public void onAdOpened() {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        exitBanner.loadAd(adRequest);
    }
    public void showAdmobExitBanner(){

            // While the banner has not loaded, calls one to six only raise notShowed from 0 to 6
            // and return. The seventh call sees 6, which is above 5, so it resets the count and
            // shows the dialog even without a loaded banner.
            if(!loadedAds[1] && notShowed <=5) {
                notShowed++;
                return;
            }
            notShowed = 0;
        // The dialog and its listeners are built once per banner and reused. Later calls only show
        // it again, with the AdView added at build time.
        if(admobBanerDialog==null) {
            admobBanerDialog = new Dialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            admobBanerDialog.setContentView(R.layout.custom_exit_dialog);
            admobBanerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // The back key cancels the dialog, but touches outside it do not.
            admobBanerDialog.setCancelable(true);
            admobBanerDialog.setCanceledOnTouchOutside(false);
            LinearLayout linear = admobBanerDialog.findViewById(R.id.top_lin);


            android.view.Window window = admobBanerDialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);
            // Exit button: dismisses the dialog, hides the overlay, takes the banner out of its
            // container, sets App.onResumeFlag and finishes the activity.
            admobBanerDialog.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    admobBanerDialog.dismiss();
                    hideBlackBackground();
                    linear.removeAllViews();
                    App.onResumeFlag = true;
                    mActivity.finish();

                }
            });
            // If no app can open the store page, the exception is ignored and the dialog is still
            // dismissed.
            admobBanerDialog.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789")));
                    } catch (android.content.ActivityNotFoundException e) {

                    }
                    admobBanerDialog.dismiss();
                    hideBlackBackground();
                }
            });
            // Stay button: closes the dialog and overlay only.
            admobBanerDialog.findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    admobBanerDialog.dismiss();
                    hideBlackBackground();
                }
            });

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The 20 is in pixels, so the bottom gap does not scale with density.
            layoutParams.setMargins(0, 0, 0, 20);
            try {
                // The container is emptied before the banner is added. If adding fails, the stack
                // trace is printed and the dialog still shows without the banner.
                linear.removeAllViews();
                linear.addView(exitBanner, layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Dismissal by any button or by the back key clears showedExit, so the next
            // showExitDialog opens the flow again.
            admobBanerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    Log.e("dismissTest123", "onDismiss: " );
                    showedExit = false;
                }
            });

        }
        admobBanerDialog.show();
    }
    public void showExitDialog(){
        Log.e("CloseTest1234", "closeExitDialog: 2"+showedExit);
        try {

            // If the helper is null, the NullPointerException is caught, the overlay is hidden and
            // control falls through to open the flow.
            if((showedExit && adMobNativeExitDialogHelper.isShowed())|| fbShowed){
                closeExitDialog();
                showedExit = false;
                fbShowed = false;
                hideBlackBackground();
                return;
            }
        } catch (NullPointerException npe) {
            hideBlackBackground();
            Log.e("CloseExitError", "showExitDialog:" + npe);
        } catch (Exception npe) {
            hideBlackBackground();
            Log.e("CloseExitError", "showExitDialog2:" + npe);
        }
            // Reached whenever the close branch did not return, including after a caught
            // exception.
            showedExit = true;
            Log.e("CloseTest1234", "closeExitDialog: 3");
            try {
                showNativeExitDialog();

            } catch (Exception npe) {
                Log.e("FBException", "showExitDialog: " + npe);
            }

        }
    public void closeAdmobNative(){

        // Requires the helper created by loadNativeAdmob.
        adMobNativeExitDialogHelper.closeAdmobNative();
    }
    public void closeAdmobBaner(){

        if(admobBanerDialog!=null){
            admobBanerDialog.dismiss();

        }
    }
    /**
     * Dismisses the banner dialog if it exists, then closes the native ad.
     */
    public void closeExitDialog(){
        Log.e("CloseTest123", "closeExitDialog: ");
        closeAdmobBaner();
        closeAdmobNative();
    }

}
