/*
 * Lets the user set a touch-point password by tapping spots on a background image, with a Next
 * button to continue. Each tap, up to four, saves the spot and a rectangle around it in the Touch
 * table as row pointCount + 1, and adds a numbered marker to the tapped view. pointCount links the
 * touch handler and the button, which goes on to ConfirmPasswordActivity only when two or four
 * points are set. The background is picked by SelectionState.selectionType. Pressing back deletes
 * every Touch row.
 */
package garbedor.touch.lock.screen.password.security.appdata.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import garbedor.touch.lock.screen.password.security.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.AccessPrefs;
import unnamed.DatabaseHelper;
import unnamed.ScreenHelpers;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import unnamed.PasswordTouchListener;
import unnamed.SelectionState;

public class SetPasswordActivity extends AppCompatActivity {
    public DatabaseHelper touchDb;
    /**
     * Marker images in tap order; index pointCount gives the marker for the next point, so the
     * first tap shows ic_one.
     */
    public ArrayList<Integer> dotDrawables = new ArrayList<>();
    /**
     * Number of points placed so far, from 0 to 4. It rises only after a row was written and a
     * marker added, and the Next button checks it.
     */
    public int pointCount = 0;
    public int touchRadius = 0;
    /**
     * Bounds of the last zone saved through the update path; the insert path uses locals instead.
     */
    public int rightX;
    public int leftX;
    public int topY;
    public int bottomY;
    public Animation jumpAnimation;
    public Button nextButton;
    public ImageView passwordImage;
    public RelativeLayout rootLayout;
    public Context context;
    /**
     * Absolute paths of the image files in the cached wallpaper folder, in listFiles order; the
     * database wallpaper selection is an index into this list.
     */
    public ArrayList<String> wallpaperPaths;
    /**
     * Holds the click sound currently playing; its completion listener releases it and sets this
     * back to null.
     */
    public MediaPlayer mediaPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, so this call comes first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_set_password);
        context = this;
        touchDb = new DatabaseHelper(this);
        jumpAnimation = AnimationUtils.loadAnimation(this, R.anim.jump);
        wallpaperPaths = new ArrayList<>();
        wallpaperPaths.clear();
        String wallpaperPath = getExternalCacheDir() + "/Wallpaper/Wallpapers/wallpaper_compress";
        File directory = new File(wallpaperPath);
        File[] files = directory.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                // The match uses contains rather than an ending check, so a name such as
                // "a.jpg.bak" is also added.
                if (files[i].getName().contains(".jpg") || files[i].getName().contains(".png"))
                    wallpaperPaths.add(String.valueOf(Uri.parse(files[i].getAbsolutePath())));
            }
        }
        Drawable drawable = ImagePickerActivity.croppedDrawable;
        passwordImage = (ImageView) findViewById(R.id.setpassimage);
        rootLayout = (RelativeLayout) findViewById(R.id.constraint);
        nextButton = (Button) findViewById(R.id.button);
        touchRadius = 10;
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The jump plays first, and the check runs only when the animation ends.
                nextButton.startAnimation(jumpAnimation);
                // The listener is set again on every click, replacing the previous one, so each
                // animation end runs one check.
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // pointCount never goes above 4, so this turns away every count but 2 and
                        // 4.
                        if (pointCount == 0 || pointCount == 1 || pointCount == 3) {
                            Toast.makeText(SetPasswordActivity.this, "Please select 2 or 4 positions", Toast.LENGTH_SHORT).show();
                        } else {
                            // A two-point password overwrites rows 1 and 2 through handleTouch, so
                            // rows 3 and 4 left from an earlier four-point setup are deleted here.
                            // That happens only when both rows exist.
                            if (pointCount == 2) {
                                boolean io = touchDb.existsInTouch(String.valueOf(3));
                                if (io && touchDb.existsInTouch(String.valueOf(4))) {
                                    touchDb.deleteTouch(String.valueOf(3));
                                    touchDb.deleteTouch(String.valueOf(4));
                                }
                            }
                            // The stored rows are left in place for the confirmation screen.
                            startActivity(new Intent(getApplicationContext(), ConfirmPasswordActivity.class));
                            finish();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        });
        // The order matters: pointCount 0 to 3 maps to markers one to four.
        dotDrawables.add(R.drawable.ic_one);
        dotDrawables.add(R.drawable.ic_two);
        dotDrawables.add(R.drawable.ic_three);
        dotDrawables.add(R.drawable.ic_four);
        touchRadius = 20;
        // With the "activitystart" flag set or not, each selection type loads its image the same
        // way; a type matching no branch leaves the image unset.
        if (AccessPrefs.isEnabled(getApplicationContext(), "activitystart")) {
            if (SelectionState.selectionType.equals("Wallpaper")) {
                // The selection is a numeric string used as a list index. A non-numeric value
                // makes parseInt throw, and an index past the end (for example an empty folder)
                // makes get throw.
                String selection = touchDb.getWallpaperSelection();
                // The built string is thrown away.
                ScreenHelpers.builder("initAction: ").append(wallpaperPaths.get(Integer.parseInt(selection))).toString();
                SharedPreferences.Editor sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this).edit();
                sharedPreferences.putString("imagelocation", wallpaperPaths.get(Integer.parseInt(selection)));
                sharedPreferences.apply();
                RequestBuilder<Drawable> imageRequestBuilder = Glide.with(context).load(wallpaperPaths.get(Integer.parseInt(selection)));
                // Half size multiplier makes Glide decode the wallpaper at half the target size.
                imageRequestBuilder.sizeMultiplier(0.5f);
                imageRequestBuilder.into(passwordImage);
            } else if (SelectionState.selectionType.equals("Second")) {
                // "Second" and "Selection" both show the bitmap held in
                // AccessPrefs.selectedBitmap.
                Glide.with(context).asDrawable().load(AccessPrefs.selectedBitmap).into(passwordImage);
            } else if (SelectionState.selectionType.equals("Selection")) {
                Glide.with(context).asDrawable().load(AccessPrefs.selectedBitmap).into(passwordImage);
            } else if (SelectionState.selectionType.equals("Default")) {
                // The selection is still parsed and indexed here, so a bad index fails even though
                // the stored path comes from ScreenHelpers.pickPath.
                String selection = touchDb.getWallpaperSelection();
                ScreenHelpers.builder("initAction: ").append(wallpaperPaths.get(Integer.parseInt(selection))).toString();
                SharedPreferences.Editor sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this).edit();
                sharedPreferences.putString("imagelocation", ScreenHelpers.pickPath(touchDb, wallpaperPaths));
                sharedPreferences.apply();
                Glide.with(context).load(ScreenHelpers.pickPath(touchDb, wallpaperPaths)).into(passwordImage);
            }
        } else if (SelectionState.selectionType.equals("Wallpaper")) {
            String selection = touchDb.getWallpaperSelection();
            ScreenHelpers.builder("initAction: ").append(wallpaperPaths.get(Integer.parseInt(selection))).toString();
            SharedPreferences.Editor sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this).edit();
            sharedPreferences.putString("imagelocation", wallpaperPaths.get(Integer.parseInt(selection)));
            sharedPreferences.apply();
            RequestBuilder<Drawable> imageRequestBuilder = Glide.with(context).load(wallpaperPaths.get(Integer.parseInt(selection)));
            imageRequestBuilder.sizeMultiplier(0.5f);
            imageRequestBuilder.into(passwordImage);
        } else if (SelectionState.selectionType.equals("Default")) {
            String selection = touchDb.getWallpaperSelection();
            ScreenHelpers.builder("initAction: ").append(wallpaperPaths.get(Integer.parseInt(selection))).toString();
            SharedPreferences.Editor sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this).edit();
            sharedPreferences.putString("imagelocation", ScreenHelpers.pickPath(touchDb, wallpaperPaths));
            sharedPreferences.apply();
            Glide.with(context).load(ScreenHelpers.pickPath(touchDb, wallpaperPaths)).into(passwordImage);
        } else if (SelectionState.selectionType.equals("Second")) {
            Glide.with(context).asDrawable().load(AccessPrefs.selectedBitmap).into(passwordImage);
        } else if (SelectionState.selectionType.equals("Selection")) {
            Glide.with(context).asDrawable().load(AccessPrefs.selectedBitmap).into(passwordImage);
        }
        rootLayout.setOnTouchListener(new PasswordTouchListener(this));

    }

    @Override
    public void onBackPressed() {
        // Clearing every Touch row stops a half-set password from being kept.
        SQLiteDatabase db = touchDb.getWritableDatabase();
        db.execSQL("delete from Touch");
        db.close();
        // Mode 1 goes back to MainActivity and mode 2 to ChangeLockSettingActivity. Any other mode
        // clears the table but keeps this screen open, since super.onBackPressed is not called.
        switch (SelectionState.selectionMode) {
            case 1:
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case 2:
                Intent intent2 = new Intent(getApplicationContext(), ChangeLockSettingActivity.class);
                startActivity(intent2);
                finish();
                break;
        }
    }

    /**
     * Records one point per call: if row pointCount + 1 exists it is updated in place, otherwise a
     * new row is inserted, and then a marker is added to view, which must be a ViewGroup.
     */
    public boolean handleTouch(View view, MotionEvent event) {
        touchRadius = 40;
        // A fifth tap and any after it only show the toast at the bottom.
        if (pointCount < 4) {
            if (AccessPrefs.isEnabled(getApplicationContext(), "sound")) {
                // Each tap with sound on creates a fresh player, which the listener below resets
                // and releases once playback ends.
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.click_sound_2);
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        mp.reset();
                        mp.release();
                        mediaPlayer = null;
                    }
                });
                mediaPlayer.start();
            }
            // The row can already exist from an earlier setup, so this avoids inserting a
            // duplicate id.
            if (touchDb.existsInTouch(String.valueOf(pointCount + 1))) {
                // Touch zone reaches 30px to each side and 60px above and below the point
                int X;
                // The zone is centred on the touch. For a touch at (100, 200): left 70, right
                // 130, top 140, bottom 260.
                X = (int) event.getX();
                int Y = (int) event.getY();
                leftX = X - 30;
                rightX = X + 30;
                topY = Y - 60;
                bottomY = Y + 60;
                // Values are stored as strings; LEFTAXISY and RIGHTAXISY hold the zone's top and
                // bottom edges.
                SQLiteDatabase db = touchDb.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("AXISX", String.valueOf(event.getX()));
                values.put("LEFTAXISX", String.valueOf(leftX));
                values.put("RIGHTAXISX", String.valueOf(rightX));
                values.put("AXISY", String.valueOf(event.getY()));
                values.put("LEFTAXISY", String.valueOf(topY));
                values.put("RIGHTAXISY", String.valueOf(bottomY));
                db.update("Touch", values, "id = ?", new String[]{String.valueOf(pointCount + 1)});
                if (pointCount != dotDrawables.size()) {
                    // pointCount 3 means this tap places the fourth and last point, so the label
                    // changes to "Continue"; earlier taps set "Set up".
                    if (pointCount == 3) {
                        nextButton.setText("Continue");
                    } else {
                        nextButton.setText("Set up");
                    }
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(90, 90);
                    ImageView imageView = new ImageView(getApplicationContext());
                    imageView.setLayoutParams(layoutParams);
                    // Marker index equals the count before incrementing, so the third tap
                    // (pointCount 2) shows ic_three.
                    imageView.setImageDrawable(getResources().getDrawable(dotDrawables.get(pointCount)));
                    // The 90x90 marker goes at (X - 40, Y - 40). For a touch at (100, 200) it
                    // covers x 60 to 150 and y 160 to 250.
                    layoutParams.setMargins(X - 40, Y - 40, 0, 0);
                    ViewGroup viewGroup = (ViewGroup) view;
                    viewGroup.addView(imageView);
                    // Incremented last, so the id and marker above both match the count from
                    // before this tap.
                    pointCount++;
                }
            } else {
                // No row yet for this position, so a new row is inserted.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(90, 90);
                ImageView imageView = new ImageView(getApplicationContext());
                imageView.setLayoutParams(layoutParams);
                int X = (int) event.getX();
                int Y = (int) event.getY();
                SQLiteDatabase db = touchDb.getWritableDatabase();
                ContentValues values = new ContentValues();
                // The id is set explicitly, so rows are numbered 1 to 4 in tap order.
                values.put("ID", String.valueOf(pointCount + 1));
                values.put("AXISX", String.valueOf(event.getX()));
                values.put("LEFTAXISX", String.valueOf(X - 30));
                values.put("RIGHTAXISX", String.valueOf(X + 30));
                values.put("AXISY", String.valueOf(event.getY()));
                values.put("LEFTAXISY", String.valueOf(Y - 60));
                values.put("RIGHTAXISY", String.valueOf(Y + 60));
                // insert returns -1 on failure. Then no marker is added and pointCount stays the
                // same, so the next tap tries the same id again.
                boolean io = db.insert("Touch", null, values) != -1L;
                if (io && pointCount != dotDrawables.size()) {
                    if (pointCount == 3) {
                        nextButton.setText("Continue");
                    } else {
                        nextButton.setText("Set up");
                    }
                    imageView.setImageDrawable(getResources().getDrawable(dotDrawables.get(pointCount)));
                    // Uses the same offset as the update path, so markers line up the same way
                    // whichever path saved the point.
                    layoutParams.setMargins(X - 40, Y - 40, 0, 0);
                    imageView.setLayoutParams(layoutParams);
                    ViewGroup viewGroup = (ViewGroup) view;
                    viewGroup.addView(imageView);
                    pointCount++;
                }
            }
        } else {
            // Reached once four points are set; only the Next button moves on from here.
            Toast.makeText(this, "Please click on next button", Toast.LENGTH_SHORT).show();
        }
        // Returns false in every case, so the touch event is reported as not consumed.
        return false;
    }
}
