/*
 * Shows the image named by the "image" extra under AdMob and Facebook banners, and on a tap of
 * loutDownload copies that file into a Storymake folder on external storage. Interstitials from
 * AdMob and Facebook are requested in onCreate so that savefile can show whichever has loaded by
 * then, with StartApp as the fallback. After a completed copy, a custom toast is shown and the
 * media scanner is asked to index the new file. setHeaderView builds a custom action bar view with
 * a back button that finishes the activity.
 */
package renriria.photoframe.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

import renriria.photoframe.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class PreviewFrameActivity extends AppCompatActivity {

    //Google Adview Mobile
    InterstitialAd interstitialAd;
    AdView adView;
    Context context;
    ImageView imageView;
    //Facebook Adview Mobile
    private com.facebook.ads.InterstitialAd interstitialAd_f;
    private ImageView mDisplayImageView;
    private RelativeLayout loutShare, loutDownload;
    /**
     * Uri string from the intent; onCreate displays it and each download click parses it again for
     * savefile.
     */
    private String compoundPath = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_frame);
        getSupportActionBar().hide();

        context = this;


        //======= Admob Banner Ad ======//
        View adContainer = findViewById(R.id.adcontainer);
        com.google.android.gms.ads.AdView adView = new AdView(getApplicationContext());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.admob_banner));
        ((RelativeLayout) adContainer).addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        //======= End ===================//

        //============== Facebook Banner Ad ================//
        com.facebook.ads.AdView adViewFacebook = new com.facebook.ads.AdView(this, getString(R.string.facebook_banner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        ((RelativeLayout) adContainer).addView(adViewFacebook);
        adViewFacebook.loadAd();
        //============= End ================================//

        //======ImageView Find=======//
        mDisplayImageView = findViewById(R.id.iv_dis);
        loutDownload = findViewById(R.id.loutDownload);
        // May be null when the extra is missing; TextUtils.isEmpty below covers null as well as an
        // empty string before display.
        compoundPath = getIntent().getStringExtra("image");

        //Admob Interstitial Ads
        interstitialAd = new InterstitialAd(PreviewFrameActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.admoob_interestial));
        AdRequest adrequest = new AdRequest.Builder().build();
        // Loaded at start so that it may be ready by the time savefile calls showInterstial.
        interstitialAd.loadAd(adrequest);

        //FaceBook Interestial Ads
        interstitialAd_f = new com.facebook.ads.InterstitialAd(PreviewFrameActivity.this, getString(R.string.facebook_interstial));
        interstitialAd_f.loadAd();

        if (!TextUtils.isEmpty(compoundPath)) {

            mDisplayImageView.setImageURI(Uri.parse(compoundPath));
        }

        loutDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Parsing happens on each click, and each tap makes a new copy under a new name.
                savefile(Uri.parse(compoundPath));
            }
        });
    }

    /**
     * Copies the file at the Uri path into the Storymake folder under a random name, then asks the
     * media scanner to index it; a failed copy shows no toast and is not scanned. The ad is shown
     * before the copy starts.
     */
    void savefile(Uri sourceuri) {
        showInterstial();

        // mkdirs also creates missing parent folders; its result is not checked, and if the folder
        // is still missing the copy below throws and the save ends.
        File storymakeFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Storymake/");

        if (!storymakeFolder.exists()) {
            storymakeFolder.mkdirs();
        }

        String sourceFilename = sourceuri.getPath();
        // The name uses a random number from 999 to 9999, drawn again while that file exists, so
        // no earlier save is overwritten.
        String destinationFilename;
        do {
            destinationFilename = Environment.getExternalStorageDirectory().getPath() + File.separatorChar + "Storymake/Pic_" + getRandomNumber(999, 9999) + ".png";
        } while (new File(destinationFilename).exists());
        Log.v("AAAAAAAA", destinationFilename);

        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;

        try {
            bis = new BufferedInputStream(new FileInputStream(sourceFilename));
            // false opens the file for overwriting rather than appending, though the name chosen
            // above is new.
            bos = new BufferedOutputStream(new FileOutputStream(destinationFilename, false));
            // Copies in 1024-byte chunks and writes only len bytes each time: a 2500-byte file is
            // read as 1024, 1024 and 452 bytes, then -1 ends the loop.
            byte[] buf = new byte[1024];
            int len;
            while ((len = bis.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
        } catch (IOException e) {
            // A failed copy (a content Uri, a missing file, unwritable storage) ends the save here.
            e.printStackTrace();
            return;
        } finally {
            // Closing bos flushes its buffer into the file, so the copy is complete only after
            // this; a failure while closing also returns and skips the toast and the scan.
            try {
                if (bis != null) bis.close();
                if (bos != null) bos.close();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }

        // Shown once, only after the copy succeeded.
        show_myToast();
        // Tell the media scanner about the new file so that it is immediately available to the user.
        MediaScannerConnection.scanFile(PreviewFrameActivity.this, new String[]{new File(destinationFilename).toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });
    }

    /**
     * Inflates toast_layout with the view found by R.id.toast_layout as the parent for its layout
     * params, and shows it centred vertically for the long duration.
     */
    private void show_myToast() {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_layout,
                findViewById(R.id.toast_layout));

        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Prefers the AdMob interstitial, then Facebook's if loaded; StartApp is shown with no loaded
     * check when neither is ready.
     */
    private void showInterstial() {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else if (interstitialAd_f.isAdLoaded()) {
            interstitialAd_f.show();
        } else {
            StartAppAd.showAd(this);
        }
    }

    private int getRandomNumber(int min, int max) {
        Random r = new Random();
        // Both bounds are inclusive: for (999, 9999), nextInt(9001) gives 0 to 9000, and adding
        // 999 gives 999 to 9999.
        return r.nextInt((max - min) + 1) + min;
    }

    /**
     * Inflates actionbar_frame with no parent, sets its two titles, hides the right-hand section
     * and makes the back icon finish the activity, then installs it as the action bar's custom
     * view.
     */
    public void setHeaderView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        @SuppressLint("InflateParams") View actionBar = inflater
                .inflate(R.layout.actionbar_frame, null);
        ImageView imgNavigation = actionBar
                .findViewById(R.id.imgNavigation);
        TextView txtTitle = actionBar
                .findViewById(R.id.txtTitle);
        TextView action_bar_title = actionBar.findViewById(R.id.action_bar_title);

        txtTitle.setText("Save");
        action_bar_title.setText("Download & Share");

        LinearLayout loutRight = actionBar.findViewById(R.id.loutRight);
        loutRight.setVisibility(View.GONE);

        imgNavigation.setImageResource(R.drawable.icon_back);

        getSupportActionBar().setCustomView(actionBar);

        imgNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
