/*
 * Shows one saved image full screen and offers ways to share it. It expects a "path" extra holding
 * a file path and a "title" extra, and Glide loads the path into the image view. Each share button
 * decodes the same file to a bitmap, inserts it into the MediaStore image collection and sends the
 * returned content URI with ACTION_SEND through a chooser. An ad is shown before the layout is
 * set, native ads load into two containers, and both back and the done button return to
 * MainAcitivity with "ads" set to "no_ads".
 */
package talrivo.storyart.allphotoframe.photoarteditor.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdLayout;

import java.io.ByteArrayOutputStream;

import talrivo.storyart.allphotoframe.photoarteditor.MainAcitivity;
import talrivo.storyart.allphotoframe.photoarteditor.R;
import talrivo.storyart.allphotoframe.photoarteditor.Utils.AppController;

import unnamed.AdManager;
import unnamed.BannerAdLoader;
import unnamed.DefaultAdManager;

public class FullScreenActivity extends Activity {
    public LinearLayout facebookButton;
    public LinearLayout instagramButton;
    public ImageView imageView;

    public LinearLayout shareButton;
    public TextView title;

    public String path;

    public LinearLayout whatsappButton;


    public LinearLayout progressBar;

    public FrameLayout adContainer;

    public NativeAdLayout nativeAdContainer;

    public BannerAdLoader bannerAdLoader;

    @Override
    public void onBackPressed()
    {
        // MainAcitivity skips its interstitial when "ads" equals "no_ads", so coming back here
        // shows no second ad. finish removes this screen from the back stack.
        Intent intent=new Intent(this,MainAcitivity.class);
        intent.putExtra("ads", "no_ads");
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // AppController.expired picks AdManager or DefaultAdManager. Either one shows its ad
        // before the layout is set.
        if (AppController.expired)
        {
            AdManager adManager = AdManager.getInstance();
            adManager.showAd(this);
        } else {
            DefaultAdManager.getInstance().showAd(this);
        }

        setContentView(R.layout.full_screen_image_activity);

        bannerAdLoader = new BannerAdLoader(this);

        whatsappButton = findViewById(R.id.whatts_button);
        facebookButton = findViewById(R.id.fb_button);
        instagramButton = findViewById(R.id.int_button);

        shareButton = findViewById(R.id.shre_button);


        imageView = findViewById(R.id.img);

        title = findViewById(R.id.title);

        progressBar = findViewById(R.id.progrees_bar);

        adContainer = findViewById(R.id.adContainer);
        RelativeLayout load_ads_layout = findViewById(R.id.load_ads_layout);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        // The loader receives both containers, their layout resources and the progress view before
        // the image itself is loaded.
        bannerAdLoader.loadNativeAd(adContainer, R.layout.big_native_adavance, nativeAdContainer, R.layout.native_small, progressBar);



        // Both extras are set by ViewImageClickListener, and path is an absolute file path taken
        // from CreationActivity.filePaths.
        path = getIntent().getStringExtra("path");

        // Concatenating with "" makes a missing extra show as the text "null" rather than
        // throwing.
        Toast.makeText(this, "" + path, Toast.LENGTH_SHORT).show();

        title.setText(getIntent().getStringExtra("title"));


        // Glide loads the path string asynchronously, so the image appears after onCreate has
        // returned.
        Glide.with(FullScreenActivity.this)
                .load(path)
                .into(imageView);


        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The file is decoded again on every tap. decodeFile returns null when the path is
                // not a decodable image.
                Bitmap icon = BitmapFactory.decodeFile(path);


                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");

                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);


                // insertImage saves the bitmap into the device image collection under the given
                // title and returns its content URI as a string. Uri.parse turns that string back
                // into the Uri passed as EXTRA_STREAM.
                share.putExtra(Intent.EXTRA_STREAM,
                        Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(),
                                icon, "Title", null)));

                // The chooser lets the user pick any app that accepts an image/jpeg send.
                startActivity(Intent.createChooser(share, "Select"));

            }
        });

        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bitmap bmp = BitmapFactory.decodeFile(path);
                String pathofBmp = MediaStore.Images.Media.insertImage(getContentResolver(), bmp, "title", null);
                String type = "image/*";

                Uri bmpUri = Uri.parse(pathofBmp);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // setPackage restricts resolution to that single app package, so the chooser lists
                // only its matching activities.
                shareIntent.setPackage("com.instagram.android");
                shareIntent.setType(type);
                shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                startActivity(Intent.createChooser(shareIntent, "share image using"));


            }
        });

        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The same steps as the other targeted share, differing only in the package name.
                Bitmap bmp = BitmapFactory.decodeFile(path);
                String pathofBmp = MediaStore.Images.Media.insertImage(getContentResolver(), bmp, "title", null);
                String type = "image/*";

                Uri bmpUri = Uri.parse(pathofBmp);


                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setPackage("com.facebook.katana");

                shareIntent.setType(type);

                shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                startActivity(Intent.createChooser(shareIntent, "share image using"));


            }
        });


        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Identical to the two targeted shares above except for the package set.
                Bitmap bmp = BitmapFactory.decodeFile(path);
                String pathofBmp = MediaStore.Images.Media.insertImage(getContentResolver(), bmp, "title", null);
                String type = "image/*";

                Uri bmpUri = Uri.parse(pathofBmp);


                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setPackage("com.whatsapp");

                shareIntent.setType(type);
                shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                startActivity(Intent.createChooser(shareIntent, "share image using"));


            }
        });

    }
}
