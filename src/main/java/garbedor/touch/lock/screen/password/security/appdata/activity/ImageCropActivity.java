/*
 * Shows the image at AccessPrefs.selectedImageUri in a CropImageView, lets the user choose a crop
 * ratio or rotate it, and crops it when done is tapped. onCreate binds the views, attaches one
 * shared click listener to every control, shows a blocking spinner and asks Glide for a bitmap
 * sized by override(600, 600). onPause empties the view and onResume reloads it from the same URI
 * when it is empty. The done tap calls saveCroppedImage; its crop callback stores the bitmap,
 * opens SetPasswordActivity and finishes. Back leads to ChangeLockSettingActivity when
 * SelectionState.selectionMode is 2, otherwise to MainActivity.
 */
package garbedor.touch.lock.screen.password.security.appdata.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.isseiaoki.simplecropview.CropImageView;

import garbedor.touch.lock.screen.password.security.R;

import java.io.File;

import unnamed.CropCallback;
import unnamed.AccessPrefs;
import unnamed.SaveCallback;
import unnamed.SelectionState;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Lets the user frame and rotate the image at AccessPrefs.selectedImageUri, then hands the cropped bitmap
 * to SetPasswordActivity through AccessPrefs.selectedBitmap.
 */
public class ImageCropActivity extends AppCompatActivity {
    public ImageView backButton;
    public Button ratio16x9Button;
    public Button ratio1x1Button;
    public Button ratio3x4Button;
    public Button ratio4x3Button;
    public Button ratio9x16Button;
    public Button customButton;
    public Button fitImageButton;
    public Button freeButton;
    public ProgressDialog loadingDialog;
    /**
     * Replaced by a new instance on every createCropDialog call, so dismissCropDialog always acts
     * on the most recently built one.
     */
    public ProgressDialog cropDialog;
    public CropImageView cropImageView;
    // Blocks repeated taps on the done button for a short time
    public boolean cropEnabled = true;
    /**
     * Receives the result of cropImageView.startCrop. Finishing right after starting the next
     * screen keeps this one out of the back stack. onError is empty, so a failed crop leaves the
     * user here with no message.
     */
    public final CropCallback cropCallback = new CropCallback() {
        public void onSuccess(Bitmap cropped) {
            AccessPrefs.selectedBitmap = cropped;
            startActivity(new Intent(ImageCropActivity.this, SetPasswordActivity.class));
            ImageCropActivity.this.finish();
        }

        @Override
        public void onError(Throwable e) {
        }
    };
    /**
     * Passed to startCrop together with getCropOutputUri. Both handlers are empty, so nothing in
     * this class reads the saved file.
     */
    public final SaveCallback saveCallback = new SaveCallback() {
        public void onSuccess(Uri outputUri) {
        }

        @Override
        public void onError(Throwable e) {
        }
    };
    /**
     * One listener serves every control and dispatches on the view id. Ratio buttons change the
     * crop mode and move the highlight. The rotate buttons only turn the image and leave the
     * highlighted ratio unchanged.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button16_9:
                    ImageCropActivity.this.cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                    // The reset must come before the highlight below, or it would paint over the
                    // chosen button.
                    ImageCropActivity.resetButtonBackgrounds(ImageCropActivity.this);
                    ImageCropActivity.this.ratio16x9Button.setBackgroundResource(R.drawable.select_drawable);
                    return;
                case R.id.button1_1:
                    ImageCropActivity.this.cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
                    ImageCropActivity.resetButtonBackgrounds(ImageCropActivity.this);
                    ImageCropActivity.this.ratio1x1Button.setBackgroundResource(R.drawable.select_drawable);
                    return;
                case R.id.button3_4:
                    ImageCropActivity.this.cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                    ImageCropActivity.resetButtonBackgrounds(ImageCropActivity.this);
                    ImageCropActivity.this.ratio3x4Button.setBackgroundResource(R.drawable.select_drawable);
                    return;
                case R.id.button4_3:
                    ImageCropActivity.this.cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                    ImageCropActivity.resetButtonBackgrounds(ImageCropActivity.this);
                    ImageCropActivity.this.ratio4x3Button.setBackgroundResource(R.drawable.select_drawable);
                    return;
                case R.id.button9_16:
                    ImageCropActivity.this.cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                    ImageCropActivity.resetButtonBackgrounds(ImageCropActivity.this);
                    ImageCropActivity.this.ratio9x16Button.setBackgroundResource(R.drawable.select_drawable);
                    return;
                case R.id.buttonCustom:
                    // A fixed ratio of 7 wide to 5 high, not taken from user input.
                    ImageCropActivity.this.cropImageView.setCustomRatio(7, 5);
                    ImageCropActivity.resetButtonBackgrounds(ImageCropActivity.this);
                    ImageCropActivity.this.customButton.setBackgroundResource(R.drawable.select_drawable);
                    return;
                case R.id.buttonFitImage:
                    ImageCropActivity.this.cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                    ImageCropActivity.resetButtonBackgrounds(ImageCropActivity.this);
                    ImageCropActivity.this.fitImageButton.setBackgroundResource(R.drawable.select_drawable);
                    return;
                case R.id.buttonFree:
                    ImageCropActivity.this.cropImageView.setCropMode(CropImageView.CropMode.FREE);
                    ImageCropActivity.resetButtonBackgrounds(ImageCropActivity.this);
                    ImageCropActivity.this.freeButton.setBackgroundResource(R.drawable.select_drawable);
                    return;
                case R.id.buttonRotateLeft:
                    ImageCropActivity.this.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                    return;
                case R.id.buttonRotateRight:
                    ImageCropActivity.this.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                    return;
                // Debounce: after a crop starts, cropEnabled stays false for 1000 ms. For example,
                // a second tap 300 ms after the first sees false and returns without cropping
                // again. The Handler is created on the UI thread, so the reset runs there too.
                case R.id.ivdone:
                    try {
                        if (ImageCropActivity.this.cropEnabled) {
                            // If this throws, the flag below is never cleared. The catch then lets
                            // the next tap try again at once.
                            ImageCropActivity.this.saveCroppedImage();
                            ImageCropActivity.this.cropEnabled = false;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ImageCropActivity.this.cropEnabled = true;
                                }
                            }, 1000);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                default:
                    return;
            }
        }
    };


    /**
     * Static helper that gives all eight ratio buttons the unselected bordered background, so the
     * caller can then highlight exactly one. The rotate buttons are left alone.
     */
    public static void resetButtonBackgrounds(ImageCropActivity activity) {
        activity.ratio16x9Button.setBackgroundResource(R.drawable.transparent_bg_bordered);
        activity.fitImageButton.setBackgroundResource(R.drawable.transparent_bg_bordered);
        activity.ratio1x1Button.setBackgroundResource(R.drawable.transparent_bg_bordered);
        activity.ratio3x4Button.setBackgroundResource(R.drawable.transparent_bg_bordered);
        activity.ratio4x3Button.setBackgroundResource(R.drawable.transparent_bg_bordered);
        activity.ratio9x16Button.setBackgroundResource(R.drawable.transparent_bg_bordered);
        activity.ratio16x9Button.setBackgroundResource(R.drawable.transparent_bg_bordered);
        activity.customButton.setBackgroundResource(R.drawable.transparent_bg_bordered);
        activity.freeButton.setBackgroundResource(R.drawable.transparent_bg_bordered);
    }

    @Override
    public void onBackPressed() {
        // Mode 2 returns to the lock-setting screen and finishes this one.
        if (SelectionState.selectionMode == 2) {
            startActivity(new Intent(getApplicationContext(), ChangeLockSettingActivity.class));
            finish();
            return;
        }
        // MainActivity is started without calling finish or super, so this activity stays in the
        // back stack beneath it.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagecrop);
        this.backButton = (ImageView) findViewById(R.id.ivback);
        this.fitImageButton = (Button) findViewById(R.id.buttonFitImage);
        this.ratio1x1Button = (Button) findViewById(R.id.button1_1);
        this.ratio3x4Button = (Button) findViewById(R.id.button3_4);
        this.ratio9x16Button = (Button) findViewById(R.id.button9_16);
        this.ratio4x3Button = (Button) findViewById(R.id.button4_3);
        this.ratio16x9Button = (Button) findViewById(R.id.button16_9);
        this.customButton = (Button) findViewById(R.id.buttonCustom);
        this.freeButton = (Button) findViewById(R.id.buttonFree);
        this.cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        // Listeners are attached only after every field is bound, because the shared listener
        // dereferences those fields.
        findViewById(R.id.ivdone).setOnClickListener(this.clickListener);
        findViewById(R.id.buttonFitImage).setOnClickListener(this.clickListener);
        findViewById(R.id.button1_1).setOnClickListener(this.clickListener);
        findViewById(R.id.button3_4).setOnClickListener(this.clickListener);
        findViewById(R.id.button4_3).setOnClickListener(this.clickListener);
        findViewById(R.id.button9_16).setOnClickListener(this.clickListener);
        findViewById(R.id.button16_9).setOnClickListener(this.clickListener);
        findViewById(R.id.buttonFree).setOnClickListener(this.clickListener);
        findViewById(R.id.buttonRotateLeft).setOnClickListener(this.clickListener);
        findViewById(R.id.buttonRotateRight).setOnClickListener(this.clickListener);
        findViewById(R.id.buttonCustom).setOnClickListener(this.clickListener);
        LinearLayout llRoot = (LinearLayout) findViewById(R.id.layout_root);
        // The non-cancelable spinner (style 0) covers the screen until the first bitmap arrives or
        // the load fails. It is dismissed only in the load callbacks below.
        this.loadingDialog = new ProgressDialog(this);
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.setMessage("Loading");
        this.loadingDialog.setProgressStyle(0);
        this.loadingDialog.setProgress(0);
        this.loadingDialog.show();
        // Must run before the Glide request, because onResourceReady calls dismissCropDialog,
        // which needs a cropDialog instance.
        createCropDialog();
        // The placeholder and the 600x600 override apply only to this first load.
        RequestBuilder<Bitmap> imRb = Glide.with(this).asBitmap().load(AccessPrefs.selectedImageUri);
        imRb.placeholder(R.mipmap.ic_launcher).override(600, 600).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap result, Transition<? super Bitmap> info) {
                // Dismisses both dialogs and only then shows the bitmap in the crop view.
                ImageCropActivity.this.dismissCropDialog();
                ImageCropActivity.this.cropImageView.setImageBitmap(result);
                ImageCropActivity.this.loadingDialog.dismiss();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // On failure the spinner is closed but the crop view stays empty.
                ImageCropActivity.this.loadingDialog.dismiss();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        // Starts in 9:16 mode. No button is highlighted here, so the initial highlight comes only
        // from the layout.
        this.cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageCropActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Emptying the view makes the null check in onResume load the image again from the URI
        // when the user returns.
        this.cropImageView.setImageDrawable(null);
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void onResume() {
        super.onResume();
        // This check also runs on first start, right after onCreate. If the onCreate request has
        // not delivered yet, a second request is issued, with no placeholder and no dialog.
        if (this.cropImageView.getImageBitmap() == null) {
            RequestBuilder<Bitmap> imRb = Glide.with(this).asBitmap().load(AccessPrefs.selectedImageUri);
            imRb.override(600, 600).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap result, Transition<? super Bitmap> info) {
                    ImageCropActivity.this.cropImageView.setImageBitmap(result);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        }
    }

    /**
     * A fixed name in the app cache directory, so each crop overwrites the file from the previous
     * one.
     */
    public Uri getCropOutputUri() {
        return Uri.fromFile(new File(getCacheDir(), "cropped"));
    }

    /**
     * The crop result arrives later through cropCallback and saveCallback. The dialog built here
     * is only created, not shown.
     */
    public void saveCroppedImage() {
        createCropDialog();
        this.cropImageView.startCrop(getCropOutputUri(), this.cropCallback, this.saveCallback);
    }

    public void dismissCropDialog() {
        this.cropDialog.dismiss();
    }

    /**
     * Builds a fresh non-cancelable spinner (style 0) without showing it, replacing any earlier
     * instance.
     */
    public final void createCropDialog() {
        this.cropDialog = new ProgressDialog(this);
        this.cropDialog.setCancelable(false);
        this.cropDialog.setMessage("Loading");
        this.cropDialog.setProgressStyle(0);
        this.cropDialog.setProgress(0);
    }
}
