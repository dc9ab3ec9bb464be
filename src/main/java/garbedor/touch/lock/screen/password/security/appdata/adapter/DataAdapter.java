/*
 * Shows lock-screen theme previews in a RecyclerView, one card per BannerItem, each drawn with one
 * of 25 layouts chosen by the item's type. Each card shows the formatted date, the battery
 * percentage and a matching icon, and a wallpaper preview loaded by Glide; the first three layouts
 * also get a clock that ticks every second. Tapping a card writes its theme name into the
 * theme-selection row keyed "1" and opens a confirmation dialog. Confirming copies the stored
 * touch rows and recovery PIN into their final tables, saves the chosen image as Base64 text under
 * "image_data" in the default SharedPreferences and sets the lock flags; for selection mode 1 or 2
 * it then moves to the next screen. The cards and the dialog share fields: batteryLevel comes from
 * a battery broadcast receiver, currentDate is formatted once in the constructor, selectedPosition
 * is written by each bind and read by the dialog, and the static selectedTheme holds the last
 * tapped theme name.
 */
package garbedor.touch.lock.screen.password.security.appdata.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import garbedor.touch.lock.screen.password.security.R;
import garbedor.touch.lock.screen.password.security.appdata.activity.ConfirmPasswordActivity;
import garbedor.touch.lock.screen.password.security.appdata.activity.MainActivity;
import garbedor.touch.lock.screen.password.security.appdata.activity.OptionSelectedMainActivity;
import garbedor.touch.lock.screen.password.security.appdata.activity.ThemeActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import unnamed.AccessPrefs;
import unnamed.AppUtils;
import unnamed.DatabaseHelper;
import unnamed.ScreenHelpers;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import unnamed.SelectionState;
import unnamed.BannerItem;
import unnamed.CustomScreenData;

/**
 * The constructor accepts only a ThemeActivity, kept here as a plain Activity. Every Glide
 * request, the dialog, the receiver registration, the preference access and the closing navigation
 * go through that one activity, so the adapter must not outlive it.
 */
public class DataAdapter extends Adapter<ViewHolder> {
    /**
     * The ThemeActivity given to the constructor. Besides hosting the dialog and starting the next
     * screen, its isDestroyed() result ends each clock chain, and passing it to Glide.with ties
     * every preview request to its lifecycle.
     */
    public Activity activity;
    /**
     * Set from the BitmapDrawable of every preview that Glide finishes loading, whichever card it
     * was for. It therefore holds the most recently completed load and stays null until the first
     * load completes.
     */
    public Bitmap bitmap;
    /**
     * Percentage taken from the battery broadcast. It is 0 until the first broadcast arrives,
     * which shows "0%" and the empty icon. Binds read it once, so a card keeps the level it was
     * bound with until RecyclerView binds it again.
     */
    public int batteryLevel;
    /**
     * Built once in the constructor from the activity. Every theme, wallpaper, touch-point,
     * recovery-PIN and image row this adapter touches is read or written through this one helper.
     */
    public DatabaseHelper database;
    /**
     * Starts as "". Every bind that reaches the preview code replaces it with either the stored
     * wallpaper selection or the literal "CMRGLR". The Yes handler writes its current value into
     * the KnowImage row, so the saved value comes from the most recent bind of any card, not from
     * the tapped card.
     */
    public String selectedPosition = "";
    /**
     * Static, so it is shared by every DataAdapter and keeps its value when a new adapter is
     * built. Each tap sets it to the card's theme name just before that name is written to the
     * database.
     */
    public static  String selectedTheme = "";
    /**
     * The list the activity passed in, not a copy, so changes the activity makes to it show on the
     * next count or bind. Each element's type field picks both the view type and the bind case.
     */
    public ArrayList<BannerItem> items;
    /**
     * Preview image paths. A stored wallpaper selection such as "2" is parsed to an int and used
     * as the index into this list, so the list must be at least one longer than the largest stored
     * index.
     */
    public ArrayList<String> imagePaths;
    /**
     * Formatted once in the constructor and set on every card, so a theme screen left open across
     * midnight keeps showing the earlier day until a new adapter is built.
     */
    public String currentDate;
    /**
     * Filled by the Yes handler with one CustomScreenData per FinalTouch row. Its size, 4 or 2,
     * decides how the custom-screen rows are rewritten; any other size leaves them as they are.
     */
    public ArrayList<CustomScreenData> savedRows;

    /**
     * Holder for view type 0, inflated from raw_one. This holder and the next two are the only
     * ones with a clockText and a Handler, which the bind for their case uses to tick the clock.
     */
    public static class OneHolder extends ViewHolder {
        /**
         * Looked up once in the constructor, so each bind reuses these references instead of
         * searching the view tree again.
         */
        public TextView clockText, dateText, powerText;
        /**
         * Four stacked battery icons. For any level up to 100, each bind makes exactly one of them
         * VISIBLE and sets the other three GONE.
         */
        public ImageView emptyIcon, fullIcon, largeIcon, mediumIcon, preview;
        // Runs this holder's clock; each bind clears it before starting the clock again.
        public final Handler clockHandler = new Handler();

        /**
         * Resolves the views once per holder. The preview id has no number in this layout, while
         * TwoHolder to TwentyFiveHolder look up IV_SampleHomeScreenImageraw followed by their own
         * number, from 2 up to 25.
         */
        public OneHolder(View itemView) {
            super(itemView);
            // findViewById returns null when the inflated layout has no view with this id, so
            // raw_one must define it for the bind to reach the preview.
            preview = (ImageView) itemView.findViewById(R.id.IV_SampleHomeScreenImageraw);
            dateText = (TextView) itemView.findViewById(R.id.samplecurrentDate);
            powerText = (TextView) itemView.findViewById(R.id.sampleremainingPower);
            emptyIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryempty);
            mediumIcon = (ImageView) itemView.findViewById(R.id.iv_beatterymedium);
            largeIcon = (ImageView) itemView.findViewById(R.id.iv_beatterylarge);
            fullIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryextralarge);
            // The id textClock1 is shared with TwoHolder and ThirdHolder; the bind for type 0
            // writes the time into this view once a second.
            clockText = (TextView) itemView.findViewById(R.id.textClock1);
        }
    }

    /**
     * Holder for view type 1, inflated from raw_two. Its fields match OneHolder; only the preview
     * id it looks up differs.
     */
    public static class TwoHolder extends ViewHolder {
        public TextView clockText, dateText, powerText;
        public ImageView emptyIcon, fullIcon, largeIcon, mediumIcon, preview;
        /**
         * Each TwoHolder has its own Handler, so clearing it in one card's bind leaves the clocks
         * on the other cards running.
         */
        public final Handler clockHandler = new Handler();

        /**
         * Looks up the same shared ids as OneHolder; only IV_SampleHomeScreenImageraw2 is specific
         * to raw_two.
         */
        public TwoHolder(View itemView) {
            super(itemView);
            preview = (ImageView) itemView.findViewById(R.id.IV_SampleHomeScreenImageraw2);
            dateText = (TextView) itemView.findViewById(R.id.samplecurrentDate);
            powerText = (TextView) itemView.findViewById(R.id.sampleremainingPower);
            emptyIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryempty);
            mediumIcon = (ImageView) itemView.findViewById(R.id.iv_beatterymedium);
            largeIcon = (ImageView) itemView.findViewById(R.id.iv_beatterylarge);
            fullIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryextralarge);
            // Same clock id as the other two clock holders; ids resolve within this holder's own
            // item view, so the shared name causes no mix-up between cards.
            clockText = (TextView) itemView.findViewById(R.id.textClock1);
        }
    }

    /**
     * Holder for view type 2, inflated from raw_third. It is the last of the three holders that
     * carry a clock.
     */
    public static class ThirdHolder extends ViewHolder {
        public TextView clockText, dateText, powerText;
        public ImageView emptyIcon, fullIcon, largeIcon, mediumIcon, preview;
        /**
         * Lives as long as the holder, including while the holder waits in RecyclerView's pool, so
         * its posted ticks go on until a bind clears them or the activity is destroyed.
         */
        public final Handler clockHandler = new Handler();

        /**
         * The preview id ends in 3 to match the third layout. The date, power, icon and clock ids
         * are the same names used by the first two holders.
         */
        public ThirdHolder(View itemView) {
            super(itemView);
            preview = (ImageView) itemView.findViewById(R.id.IV_SampleHomeScreenImageraw3);
            dateText = (TextView) itemView.findViewById(R.id.samplecurrentDate);
            powerText = (TextView) itemView.findViewById(R.id.sampleremainingPower);
            emptyIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryempty);
            mediumIcon = (ImageView) itemView.findViewById(R.id.iv_beatterymedium);
            largeIcon = (ImageView) itemView.findViewById(R.id.iv_beatterylarge);
            fullIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryextralarge);
            clockText = (TextView) itemView.findViewById(R.id.textClock1);
        }
    }

    /**
     * Holder for view type 3, inflated from raw_four. From this holder on there is no clock view
     * or Handler, so binds for types 3 to 24 post nothing to a timer.
     */
    public static class FourHolder extends ViewHolder {
        /**
         * There is no clockText field, so this adapter never writes a time into raw_four or any
         * later layout.
         */
        public TextView dateText, powerText;
        public ImageView emptyIcon, fullIcon, largeIcon, mediumIcon, preview;

        /**
         * Same lookup as the clock holders minus the clock. The preview id's number is the
         * holder's number, one more than its view type.
         */
        public FourHolder(View itemView) {
            super(itemView);
            preview = (ImageView) itemView.findViewById(R.id.IV_SampleHomeScreenImageraw4);
            dateText = (TextView) itemView.findViewById(R.id.samplecurrentDate);
            powerText = (TextView) itemView.findViewById(R.id.sampleremainingPower);
            emptyIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryempty);
            mediumIcon = (ImageView) itemView.findViewById(R.id.iv_beatterymedium);
            largeIcon = (ImageView) itemView.findViewById(R.id.iv_beatterylarge);
            fullIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Holder for view type 4, inflated from raw_five. It has the same seven views as FourHolder.
     */
    public static class FiveHolder extends ViewHolder {
        public TextView dateText, powerText;
        public ImageView emptyIcon, fullIcon, largeIcon, mediumIcon, preview;

        public FiveHolder(View itemView) {
            super(itemView);
            // raw_five must define IV_SampleHomeScreenImageraw5; the bind passes this field to
            // Glide's into.
            preview = (ImageView) itemView.findViewById(R.id.IV_SampleHomeScreenImageraw5);
            dateText = (TextView) itemView.findViewById(R.id.samplecurrentDate);
            powerText = (TextView) itemView.findViewById(R.id.sampleremainingPower);
            emptyIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryempty);
            mediumIcon = (ImageView) itemView.findViewById(R.id.iv_beatterymedium);
            largeIcon = (ImageView) itemView.findViewById(R.id.iv_beatterylarge);
            fullIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Holder for view type 5, inflated from raw_six.
     */
    public static class SixHolder extends ViewHolder {
        public TextView dateText, powerText;
        public ImageView emptyIcon, fullIcon, largeIcon, mediumIcon, preview;

        public SixHolder(View itemView) {
            super(itemView);
            // The suffix 6 ties this lookup to raw_six; the other six ids are shared by every
            // layout.
            preview = (ImageView) itemView.findViewById(R.id.IV_SampleHomeScreenImageraw6);
            dateText = (TextView) itemView.findViewById(R.id.samplecurrentDate);
            powerText = (TextView) itemView.findViewById(R.id.sampleremainingPower);
            emptyIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryempty);
            mediumIcon = (ImageView) itemView.findViewById(R.id.iv_beatterymedium);
            largeIcon = (ImageView) itemView.findViewById(R.id.iv_beatterylarge);
            fullIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Holder for view type 6, inflated from raw_seven.
     */
    public static class SevenHolder extends ViewHolder {
        public TextView dateText, powerText;
        public ImageView emptyIcon, fullIcon, largeIcon, mediumIcon, preview;

        public SevenHolder(View itemView) {
            super(itemView);
            // The preview id carries the holder's number, 7, while the view type is 6; the holder
            // number is always one more than the type.
            preview = (ImageView) itemView.findViewById(R.id.IV_SampleHomeScreenImageraw7);
            dateText = (TextView) itemView.findViewById(R.id.samplecurrentDate);
            powerText = (TextView) itemView.findViewById(R.id.sampleremainingPower);
            emptyIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryempty);
            mediumIcon = (ImageView) itemView.findViewById(R.id.iv_beatterymedium);
            largeIcon = (ImageView) itemView.findViewById(R.id.iv_beatterylarge);
            fullIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Holder for view type 7, inflated from raw_eight.
     */
    public static class EightHolder extends ViewHolder {
        public TextView dateText, powerText;
        public ImageView emptyIcon, fullIcon, largeIcon, mediumIcon, preview;

        public EightHolder(View itemView) {
            super(itemView);
            // The date and power views found below receive currentDate and the battery text in
            // case 7 of the bind.
            preview = (ImageView) itemView.findViewById(R.id.IV_SampleHomeScreenImageraw8);
            dateText = (TextView) itemView.findViewById(R.id.samplecurrentDate);
            powerText = (TextView) itemView.findViewById(R.id.sampleremainingPower);
            emptyIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryempty);
            mediumIcon = (ImageView) itemView.findViewById(R.id.iv_beatterymedium);
            largeIcon = (ImageView) itemView.findViewById(R.id.iv_beatterylarge);
            fullIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Holder for view type 8, inflated from raw_nine.
     */
    public static class NineHolder extends ViewHolder {
        public TextView dateText, powerText;
        public ImageView emptyIcon, fullIcon, largeIcon, mediumIcon, preview;

        public NineHolder(View itemView) {
            super(itemView);
            // The suffix 9 must match the id inside raw_nine; a holder of this class is only ever
            // given the view inflated from that layout.
            preview = (ImageView) itemView.findViewById(R.id.IV_SampleHomeScreenImageraw9);
            dateText = (TextView) itemView.findViewById(R.id.samplecurrentDate);
            powerText = (TextView) itemView.findViewById(R.id.sampleremainingPower);
            emptyIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryempty);
            mediumIcon = (ImageView) itemView.findViewById(R.id.iv_beatterymedium);
            largeIcon = (ImageView) itemView.findViewById(R.id.iv_beatterylarge);
            fullIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Holder for view type 9, inflated from raw_ten.
     */
    public static class TenHolder extends ViewHolder {
        public TextView dateText, powerText;
        public ImageView emptyIcon, fullIcon, largeIcon, mediumIcon, preview;

        public TenHolder(View itemView) {
            super(itemView);
            // The preview looked up here is the ImageView that Glide fills in case 9 of the bind.
            preview = (ImageView) itemView.findViewById(R.id.IV_SampleHomeScreenImageraw10);
            dateText = (TextView) itemView.findViewById(R.id.samplecurrentDate);
            powerText = (TextView) itemView.findViewById(R.id.sampleremainingPower);
            emptyIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryempty);
            mediumIcon = (ImageView) itemView.findViewById(R.id.iv_beatterymedium);
            largeIcon = (ImageView) itemView.findViewById(R.id.iv_beatterylarge);
            fullIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Holder for view type 10, inflated from raw_eleven.
     */
    public static class ElevenHolder extends ViewHolder {
        public TextView dateText, powerText;
        public ImageView emptyIcon, fullIcon, largeIcon, mediumIcon, preview;

        public ElevenHolder(View itemView) {
            super(itemView);
            // The suffix 11 matches the holder's name, not its view type, which is 10.
            preview = (ImageView) itemView.findViewById(R.id.IV_SampleHomeScreenImageraw11);
            dateText = (TextView) itemView.findViewById(R.id.samplecurrentDate);
            powerText = (TextView) itemView.findViewById(R.id.sampleremainingPower);
            emptyIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryempty);
            mediumIcon = (ImageView) itemView.findViewById(R.id.iv_beatterymedium);
            largeIcon = (ImageView) itemView.findViewById(R.id.iv_beatterylarge);
            fullIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Holder for view type 11, inflated from the layout raw_tweleve, whose name is used as it
     * stands.
     */
    public static class TwelveHolder extends ViewHolder {
        public TextView dateText, powerText;
        public ImageView emptyIcon, fullIcon, largeIcon, mediumIcon, preview;

        public TwelveHolder(View itemView) {
            super(itemView);
            // The preview id ends in 12 even though the layout name differs from the holder's
            // name.
            preview = (ImageView) itemView.findViewById(R.id.IV_SampleHomeScreenImageraw12);
            dateText = (TextView) itemView.findViewById(R.id.samplecurrentDate);
            powerText = (TextView) itemView.findViewById(R.id.sampleremainingPower);
            emptyIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryempty);
            mediumIcon = (ImageView) itemView.findViewById(R.id.iv_beatterymedium);
            largeIcon = (ImageView) itemView.findViewById(R.id.iv_beatterylarge);
            fullIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Holder for view type 12, inflated from raw_thirteen.
     */
    public static class ThirteenHolder extends ViewHolder {
        public TextView dateText, powerText;
        public ImageView emptyIcon, fullIcon, largeIcon, mediumIcon, preview;

        public ThirteenHolder(View itemView) {
            super(itemView);
            // The bind for case 12 casts to this class, so its fields must be the ones that case
            // reads.
            preview = (ImageView) itemView.findViewById(R.id.IV_SampleHomeScreenImageraw13);
            dateText = (TextView) itemView.findViewById(R.id.samplecurrentDate);
            powerText = (TextView) itemView.findViewById(R.id.sampleremainingPower);
            emptyIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryempty);
            mediumIcon = (ImageView) itemView.findViewById(R.id.iv_beatterymedium);
            largeIcon = (ImageView) itemView.findViewById(R.id.iv_beatterylarge);
            fullIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Holder for view type 13, inflated from raw_fourteen.
     */
    public static class FourteenHolder extends ViewHolder {
        public TextView dateText, powerText;
        public ImageView emptyIcon, fullIcon, largeIcon, mediumIcon, preview;

        public FourteenHolder(View itemView) {
            super(itemView);
            // The suffix 14 follows the holder's name, one more than its view type 13.
            preview = (ImageView) itemView.findViewById(R.id.IV_SampleHomeScreenImageraw14);
            dateText = (TextView) itemView.findViewById(R.id.samplecurrentDate);
            powerText = (TextView) itemView.findViewById(R.id.sampleremainingPower);
            emptyIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryempty);
            mediumIcon = (ImageView) itemView.findViewById(R.id.iv_beatterymedium);
            largeIcon = (ImageView) itemView.findViewById(R.id.iv_beatterylarge);
            fullIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Holder for view type 14, inflated from raw_fifteen.
     */
    public static class FifteenHolder extends ViewHolder {
        public TextView dateText, powerText;
        public ImageView emptyIcon, fullIcon, largeIcon, mediumIcon, preview;

        public FifteenHolder(View itemView) {
            super(itemView);
            // The four icon ids below are the same in every layout, so each bind case drives its
            // icons the same way.
            preview = (ImageView) itemView.findViewById(R.id.IV_SampleHomeScreenImageraw15);
            dateText = (TextView) itemView.findViewById(R.id.samplecurrentDate);
            powerText = (TextView) itemView.findViewById(R.id.sampleremainingPower);
            emptyIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryempty);
            mediumIcon = (ImageView) itemView.findViewById(R.id.iv_beatterymedium);
            largeIcon = (ImageView) itemView.findViewById(R.id.iv_beatterylarge);
            fullIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Holder for view type 15, inflated from raw_sixteen.
     */
    public static class SixteenHolder extends ViewHolder {
        public TextView dateText, powerText;
        public ImageView emptyIcon, fullIcon, largeIcon, mediumIcon, preview;

        public SixteenHolder(View itemView) {
            super(itemView);
            // The preview is the only numbered id; the rest are looked up under the shared names.
            preview = (ImageView) itemView.findViewById(R.id.IV_SampleHomeScreenImageraw16);
            dateText = (TextView) itemView.findViewById(R.id.samplecurrentDate);
            powerText = (TextView) itemView.findViewById(R.id.sampleremainingPower);
            emptyIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryempty);
            mediumIcon = (ImageView) itemView.findViewById(R.id.iv_beatterymedium);
            largeIcon = (ImageView) itemView.findViewById(R.id.iv_beatterylarge);
            fullIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Holder for view type 16, inflated from raw_seventeen.
     */
    public static class SeventeenHolder extends ViewHolder {
        public TextView dateText, powerText;
        public ImageView emptyIcon, fullIcon, largeIcon, mediumIcon, preview;

        public SeventeenHolder(View itemView) {
            super(itemView);
            // The preview looked up here receives either the path-based image or the
            // gallery/camera bitmap in case 16 of the bind.
            preview = (ImageView) itemView.findViewById(R.id.IV_SampleHomeScreenImageraw17);
            dateText = (TextView) itemView.findViewById(R.id.samplecurrentDate);
            powerText = (TextView) itemView.findViewById(R.id.sampleremainingPower);
            emptyIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryempty);
            mediumIcon = (ImageView) itemView.findViewById(R.id.iv_beatterymedium);
            largeIcon = (ImageView) itemView.findViewById(R.id.iv_beatterylarge);
            fullIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Holder for view type 17, inflated from raw_eighteen.
     */
    public static class EighteenHolder extends ViewHolder {
        public TextView dateText, powerText;
        public ImageView emptyIcon, fullIcon, largeIcon, mediumIcon, preview;

        public EighteenHolder(View itemView) {
            super(itemView);
            // The suffix 18 must exist in raw_eighteen for case 17 of the bind to reach a non-null
            // view.
            preview = (ImageView) itemView.findViewById(R.id.IV_SampleHomeScreenImageraw18);
            dateText = (TextView) itemView.findViewById(R.id.samplecurrentDate);
            powerText = (TextView) itemView.findViewById(R.id.sampleremainingPower);
            emptyIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryempty);
            mediumIcon = (ImageView) itemView.findViewById(R.id.iv_beatterymedium);
            largeIcon = (ImageView) itemView.findViewById(R.id.iv_beatterylarge);
            fullIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Holder for view type 18, inflated from raw_nineteen.
     */
    public static class NineteenHolder extends ViewHolder {
        public TextView dateText, powerText;
        public ImageView emptyIcon, fullIcon, largeIcon, mediumIcon, preview;

        public NineteenHolder(View itemView) {
            super(itemView);
            // The suffix 19 is the holder's number; the matching bind case is 18.
            preview = (ImageView) itemView.findViewById(R.id.IV_SampleHomeScreenImageraw19);
            dateText = (TextView) itemView.findViewById(R.id.samplecurrentDate);
            powerText = (TextView) itemView.findViewById(R.id.sampleremainingPower);
            emptyIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryempty);
            mediumIcon = (ImageView) itemView.findViewById(R.id.iv_beatterymedium);
            largeIcon = (ImageView) itemView.findViewById(R.id.iv_beatterylarge);
            fullIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Holder for view type 19, inflated from raw_twenty.
     */
    public static class TwentyHolder extends ViewHolder {
        public TextView dateText, powerText;
        public ImageView emptyIcon, fullIcon, largeIcon, mediumIcon, preview;

        public TwentyHolder(View itemView) {
            super(itemView);
            // The preview id ends in 20, matching the holder, while the bind case is 19.
            preview = (ImageView) itemView.findViewById(R.id.IV_SampleHomeScreenImageraw20);
            dateText = (TextView) itemView.findViewById(R.id.samplecurrentDate);
            powerText = (TextView) itemView.findViewById(R.id.sampleremainingPower);
            emptyIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryempty);
            mediumIcon = (ImageView) itemView.findViewById(R.id.iv_beatterymedium);
            largeIcon = (ImageView) itemView.findViewById(R.id.iv_beatterylarge);
            fullIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Holder for view type 20, inflated from raw_twentyone.
     */
    public static class TwentyOneHolder extends ViewHolder {
        public TextView dateText, powerText;
        public ImageView emptyIcon, fullIcon, largeIcon, mediumIcon, preview;

        public TwentyOneHolder(View itemView) {
            super(itemView);
            // The suffix 21 matches this holder; the same seven-view lookup is done for every
            // holder without a clock.
            preview = (ImageView) itemView.findViewById(R.id.IV_SampleHomeScreenImageraw21);
            dateText = (TextView) itemView.findViewById(R.id.samplecurrentDate);
            powerText = (TextView) itemView.findViewById(R.id.sampleremainingPower);
            emptyIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryempty);
            mediumIcon = (ImageView) itemView.findViewById(R.id.iv_beatterymedium);
            largeIcon = (ImageView) itemView.findViewById(R.id.iv_beatterylarge);
            fullIcon = (ImageView) itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Holder for view type 21, inflated from raw_twentytwo.
     */
    public static class TwentyTwoHolder extends ViewHolder {
        public TextView dateText, powerText;
        public ImageView emptyIcon, fullIcon, largeIcon, mediumIcon, preview;

        public TwentyTwoHolder(View itemView) {
            super(itemView);
            // From this holder on, the casts are left out and the generic findViewById infers each
            // result type from the field it is assigned to; a view of another class under the id
            // would fail at that assignment instead of at an explicit cast.
            preview = itemView.findViewById(R.id.IV_SampleHomeScreenImageraw22);
            dateText = itemView.findViewById(R.id.samplecurrentDate);
            powerText = itemView.findViewById(R.id.sampleremainingPower);
            emptyIcon = itemView.findViewById(R.id.iv_beatteryempty);
            mediumIcon = itemView.findViewById(R.id.iv_beatterymedium);
            largeIcon = itemView.findViewById(R.id.iv_beatterylarge);
            fullIcon = itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Holder for view type 22, inflated from raw_twentythree.
     */
    public static class TwentyThreeHolder extends ViewHolder {
        public TextView dateText, powerText;
        public ImageView emptyIcon, fullIcon, largeIcon, mediumIcon, preview;

        public TwentyThreeHolder(View itemView) {
            super(itemView);
            // Uncast lookups like TwentyTwoHolder; the preview id ends in 23.
            preview = itemView.findViewById(R.id.IV_SampleHomeScreenImageraw23);
            dateText = itemView.findViewById(R.id.samplecurrentDate);
            powerText = itemView.findViewById(R.id.sampleremainingPower);
            emptyIcon = itemView.findViewById(R.id.iv_beatteryempty);
            mediumIcon = itemView.findViewById(R.id.iv_beatterymedium);
            largeIcon = itemView.findViewById(R.id.iv_beatterylarge);
            fullIcon = itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Holder for view type 23, inflated from raw_twentyfour.
     */
    public static class TwentyFourHolder extends ViewHolder {
        public TextView dateText, powerText;
        public ImageView emptyIcon, fullIcon, largeIcon, mediumIcon, preview;

        public TwentyFourHolder(View itemView) {
            super(itemView);
            // The suffix 24 matches this holder and bind case 23.
            preview = itemView.findViewById(R.id.IV_SampleHomeScreenImageraw24);
            dateText = itemView.findViewById(R.id.samplecurrentDate);
            powerText = itemView.findViewById(R.id.sampleremainingPower);
            emptyIcon = itemView.findViewById(R.id.iv_beatteryempty);
            mediumIcon = itemView.findViewById(R.id.iv_beatterymedium);
            largeIcon = itemView.findViewById(R.id.iv_beatterylarge);
            fullIcon = itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Holder for view type 24, the highest type getItemViewType passes through, inflated from
     * raw_twentyfive.
     */
    public static class  TwentyFiveHolder extends ViewHolder {
        public TextView dateText, powerText;
        public ImageView emptyIcon, fullIcon, largeIcon, mediumIcon, preview;

        public TwentyFiveHolder(View itemView) {
            super(itemView);
            // The last numbered preview id, 25; no holder looks up a higher one.
            preview = itemView.findViewById(R.id.IV_SampleHomeScreenImageraw25);
            dateText = itemView.findViewById(R.id.samplecurrentDate);
            powerText = itemView.findViewById(R.id.sampleremainingPower);
            emptyIcon = itemView.findViewById(R.id.iv_beatteryempty);
            mediumIcon = itemView.findViewById(R.id.iv_beatterymedium);
            largeIcon = itemView.findViewById(R.id.iv_beatterylarge);
            fullIcon = itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

  /**
   * The lint warning concerns SimpleDateFormat built without a Locale. The date pattern below uses
   * the device's default locale, so the month abbreviation follows the device language.
   */
  @SuppressLint("SimpleDateFormat")
    public DataAdapter(ThemeActivity activity, ArrayList<BannerItem> themeItems, ArrayList<String> paths) {
        this.activity = activity;
        // Stores the caller's list itself, so the activity and the adapter see the same items.
        this.items = themeItems;
        this.imagePaths = paths;
        int count = themeItems.size();

        // One helper per adapter, created before any bind or tap can use it.
        database = new DatabaseHelper(activity);

        try {
            // BATTERY_CHANGED is a sticky broadcast, so right after registration the receiver is
            // handed the last battery state and batteryLevel fills in without waiting for a
            // change; later changes keep updating the field. That delivery is posted to the main
            // thread, so cards bound before it arrives show 0. Any exception from registration is
            // swallowed, which leaves batteryLevel at 0.
            activity.registerReceiver(batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        } catch (Exception e) {
        }


        // Empty until the Yes handler reads the FinalTouch rows into it.
        savedRows = new ArrayList();
        int touchX = ConfirmPasswordActivity.touchX;
        int touchY = ConfirmPasswordActivity.touchY;
        int left = ConfirmPasswordActivity.left;
        int right = ConfirmPasswordActivity.right;
        int top = ConfirmPasswordActivity.top;
        int bottom = ConfirmPasswordActivity.bottom;

        // The time is taken once, here, so every card shows the date from when the adapter was
        // built.
        long date = System.currentTimeMillis();
        // The pattern gives the abbreviated month, two spaces, a two-digit day, a comma and the
        // four-digit year; the double space is part of the text the cards show.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM  dd, yyyy");
        // DateFormat.format(Object) accepts a Number and treats it as milliseconds since the
        // epoch, so the boxed Long formats the same as a Date would.
        currentDate = sdf.format(Long.valueOf(date));

    }

    /**
     * Field initializers run before the constructor body, so this receiver already exists when the
     * constructor registers it.
     */
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Takes "level" as the percentage without dividing by the "scale" extra, and a missing
            // extra gives 0. With level 73 the next bind shows "73%" and the large icon.
            batteryLevel = intent.getIntExtra("level", 0);
        }

    };

    @Override
    public int getItemCount() {
        // One card per BannerItem, so an empty list shows no cards and never opens the dialog.
        return this.items.size();
    }

    /**
     * Passes item types 0 to 24 through unchanged, so view type n and bind case n both mean the
     * same holder and layout. RecyclerView pools holders by this number, so a recycled holder only
     * ever comes back for an item of its own type.
     */
    @Override
    public int getItemViewType(int i) {
        // Looks the item up by adapter position; RecyclerView asks only for positions below
        // getItemCount.
        switch (this.items.get(i).type) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 7;
            case 8:
                return 8;
            case 9:
                return 9;
            case 10:
                return 10;
            case 11:
                return 11;
            case 12:
                return 12;
            case 13:
                return 13;
            case 14:
                return 14;
            case 15:
                return 15;
            case 16:
                return 16;
            case 17:
                return 17;
            case 18:
                return 18;
            case 19:
                return 19;
            case 20:
                return 20;
            case 21:
                return 21;
            case 22:
                return 22;
            case 23:
                return 23;
            case 24:
                return 24;
            default:
                return -1;
        }
    }



    /**
     * The case number picks both the layout and the holder class, matching the cast in the bind
     * case with the same number. Each holder receives whatever view ScreenHelpers.inflate returns
     * for the parent and layout.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 0:
                // View type 0 gets raw_one and a OneHolder, the first of the three clock holders.
                return new OneHolder(ScreenHelpers.inflate(viewGroup, R.layout.raw_one, viewGroup, false));
            case 1:
                return new TwoHolder(ScreenHelpers.inflate(viewGroup, R.layout.raw_two, viewGroup, false));
            case 2:
                // View type 2 is the last one given a holder with a clock.
                return new ThirdHolder(ScreenHelpers.inflate(viewGroup, R.layout.raw_third, viewGroup, false));
            case 3:
                // From view type 3 on, the holders have no clock, so their binds start no timers.
                return new FourHolder(ScreenHelpers.inflate(viewGroup, R.layout.raw_four, viewGroup, false));
            case 4:
                return new FiveHolder(ScreenHelpers.inflate(viewGroup, R.layout.raw_five, viewGroup, false));
            case 5:
                return new SixHolder(ScreenHelpers.inflate(viewGroup, R.layout.raw_six, viewGroup, false));
            case 6:
                return new SevenHolder(ScreenHelpers.inflate(viewGroup, R.layout.raw_seven, viewGroup, false));
            case 7:
                return new EightHolder(ScreenHelpers.inflate(viewGroup, R.layout.raw_eight, viewGroup, false));
            case 8:
                return new NineHolder(ScreenHelpers.inflate(viewGroup, R.layout.raw_nine, viewGroup, false));
            case 9:
                return new TenHolder(ScreenHelpers.inflate(viewGroup, R.layout.raw_ten, viewGroup, false));
            case 10:
                return new ElevenHolder(ScreenHelpers.inflate(viewGroup, R.layout.raw_eleven, viewGroup, false));
            case 11:
                // View type 11 is paired with the layout named raw_tweleve and with TwelveHolder.
                return new TwelveHolder(ScreenHelpers.inflate(viewGroup, R.layout.raw_tweleve, viewGroup, false));
            case 12:
                return new ThirteenHolder(ScreenHelpers.inflate(viewGroup, R.layout.raw_thirteen, viewGroup, false));
            case 13:
                return new FourteenHolder(ScreenHelpers.inflate(viewGroup, R.layout.raw_fourteen, viewGroup, false));
            case 14:
                return new FifteenHolder(ScreenHelpers.inflate(viewGroup, R.layout.raw_fifteen, viewGroup, false));
            case 15:
                return new SixteenHolder(ScreenHelpers.inflate(viewGroup, R.layout.raw_sixteen, viewGroup, false));
            case 16:
                return new SeventeenHolder(ScreenHelpers.inflate(viewGroup, R.layout.raw_seventeen, viewGroup, false));
            case 17:
                return new EighteenHolder(ScreenHelpers.inflate(viewGroup, R.layout.raw_eighteen, viewGroup, false));
            case 18:
                return new NineteenHolder(ScreenHelpers.inflate(viewGroup, R.layout.raw_nineteen, viewGroup, false));
            case 19:
                return new TwentyHolder(ScreenHelpers.inflate(viewGroup, R.layout.raw_twenty, viewGroup, false));
            case 20:
                return new TwentyOneHolder(ScreenHelpers.inflate(viewGroup, R.layout.raw_twentyone, viewGroup, false));
            case 21:
                return new TwentyTwoHolder(ScreenHelpers.inflate(viewGroup, R.layout.raw_twentytwo, viewGroup, false));
            case 22:
                return new TwentyThreeHolder(ScreenHelpers.inflate(viewGroup, R.layout.raw_twentythree, viewGroup, false));
            case 23:
                return new TwentyFourHolder(ScreenHelpers.inflate(viewGroup, R.layout.raw_twentyfour, viewGroup, false));
            case 24:
                // View type 24 is the highest one created here; it gets raw_twentyfive and the
                // last holder class.
                return new TwentyFiveHolder(ScreenHelpers.inflate(viewGroup, R.layout.raw_twentyfive, viewGroup, false));
            default:
                return null;
        }
    }

   /**
    * Builds a new formatter on every call, which is once per second for each clock card.
    * SimpleDateFormat keeps mutable state, so a fresh instance per call shares none between calls.
    * The pattern is 24-hour with seconds: a quarter past nine in the evening reads 21:15:00.
    */
   public final String getCurrentTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        // Uses the moment of the call, so each tick shows the wall-clock second rather than a time
        // counted from the bind.
        return simpleDateFormat.format(new Date());
    }

     /**
      * Click action for the type 0 card. The other 24 cards repeat the same three steps inline,
      * each with its own theme name.
      */
     public final void selectFirstItem() {
        // Set before the write, so the static field and the stored row hold the same name.
        selectedTheme = "First";
       // Row "1" is the only theme-selection row used: it is updated when present and inserted
       // otherwise, so repeated taps overwrite one row instead of adding more.
       if (this.database.existsInThemeSelection(String.valueOf(1))) {
           DatabaseHelper databaseHelper = this.database;
           databaseHelper.updateThemeSelection(String.valueOf(1), selectedTheme);
       } else {
           database.insertThemeSelection(selectedTheme);
       }
       // The theme row is already written when the dialog opens, so choosing No closes the dialog
       // but leaves the new theme name stored.
       DataAdapter.this.showApplyDialog();
    }

    /**
     * The switch on the item's type repeats one pattern per layout: date and battery text, the
     * battery icon, the preview image, the clock for types 0 to 2, and a click listener that saves
     * the theme name and opens the dialog.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // Read again on every bind, so a holder reused for a new position shows that position's
        // item.
        BannerItem themeItem = items.get(i);
        // A null item is skipped, and the holder keeps whatever it showed for its previous
        // position.
        if (themeItem != null) {
            // Switches on the same type that getItemViewType returned, so each case's cast matches
            // the holder onCreateViewHolder built. A type outside 0 to 24 matches no case and the
            // bind does nothing.
            switch (themeItem.type) {
                // Type 0, OneHolder from raw_one; it is the only case whose tap goes through
                // selectFirstItem.
                case 0:
                    // The cast holds because RecyclerView only binds this position with a holder
                    // created for view type 0.
                    final OneHolder holder1 = (OneHolder) viewHolder;
                    // Every card shows the same date, formatted when the adapter was built.
                    holder1.dateText.setText(DataAdapter.this.currentDate);
                    // String concatenation of the int: a level of 42 shows "42%".
                    holder1.powerText.setText(DataAdapter.this.batteryLevel + "%");
                    // The holder's Handler was made on the main thread (RecyclerView creates and
                    // binds there), so each tick runs on the UI thread. A rebind drops the chain
                    // the last bind started.
                    final Handler handler = holder1.clockHandler;
                    handler.removeCallbacksAndMessages(null);
                    // Refresh the preview clock every second
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((OneHolder) holder1).clockText.setText(DataAdapter.this.getCurrentTime());
                            // Reposting itself keeps the clock running once per second until the
                            // theme screen is destroyed. The first tick comes one second after
                            // binding, so until then the clock shows the layout's own text.
                            if (!activity.isDestroyed()) handler.postDelayed(this, 1000);
                        }
                    }, 1000);

                    // Each branch sets all four icons, so a recycled holder keeps no icon from its
                    // last bind. Ranges: 0 to 25 empty, 26 to 50 medium, 51 to 99 large, exactly
                    // 100 full; 25 falls in the first branch and 50 in the second.
                    if (DataAdapter.this.batteryLevel <= 25) {
                        holder1.emptyIcon.setVisibility(View.VISIBLE);
                        holder1.mediumIcon.setVisibility(View.GONE);
                        holder1.largeIcon.setVisibility(View.GONE);
                        holder1.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel <= 50) {
                        holder1.emptyIcon.setVisibility(View.GONE);
                        holder1.mediumIcon.setVisibility(View.VISIBLE);
                        holder1.largeIcon.setVisibility(View.GONE);
                        holder1.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel < 100) {
                        holder1.emptyIcon.setVisibility(View.GONE);
                        holder1.mediumIcon.setVisibility(View.GONE);
                        holder1.largeIcon.setVisibility(View.VISIBLE);
                        holder1.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel == 100) {
                        holder1.emptyIcon.setVisibility(View.GONE);
                        holder1.mediumIcon.setVisibility(View.GONE);
                        holder1.largeIcon.setVisibility(View.GONE);
                        holder1.fullIcon.setVisibility(View.VISIBLE);
                    }

                    // Compared ignoring case, so "gallery" or "CAMERA" also take the else branch.
                    // equalsIgnoreCase is called on sourceLabel itself, so it has to be set before
                    // any card is bound.
                    if (!MainActivity.sourceLabel.equalsIgnoreCase("Gallery") && !MainActivity.sourceLabel.equalsIgnoreCase("Camera")) {
                        // Fetched from the database on every bind, so a selection changed
                        // elsewhere shows the next time a card is bound.
                        DataAdapter.this.selectedPosition = DataAdapter.this.database.getWallpaperSelection();
                        // Passes the selection to ScreenHelpers.log with an empty first argument;
                        // nothing comes back from the call.
                        ScreenHelpers.log("", DataAdapter.this.selectedPosition);
                        // The stored selection must be a decimal index within imagePaths: "3"
                        // loads imagePaths.get(3), and parseInt throws NumberFormatException for
                        // text that is not a number. Glide.with(activity) ties the request to the
                        // activity's lifecycle.
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(DataAdapter.this.imagePaths.get(Integer.parseInt(DataAdapter.this.selectedPosition)));
                        // The listener only records the loaded bitmap; it does not change how
                        // Glide shows the image.
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target,
                                    DataSource dataSource, boolean isFirstResource) {
                                // The cast expects Glide to deliver a BitmapDrawable for this
                                // path.
                                BitmapDrawable bs = (BitmapDrawable) resource;
                                // Overwrites the shared field, so with several cards bound, the
                                // load that finishes last decides its value.
                                DataAdapter.this.bitmap = bs.getBitmap();
                                // Returning false lets Glide go on to set the drawable on the
                                // preview.
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                // Returning false keeps Glide's normal failure handling, and
                                // bitmap keeps its previous value.
                                return false;
                            }
                        });
                        // into() on a recycled ImageView first clears any request still running
                        // for it, so a slow earlier load cannot land on the rebound card.
                        request.into(holder1.preview);
                    } else {
                        // The image picked from the gallery or camera is held in the static
                        // AccessPrefs.selectedBitmap and loaded directly, with no path or index
                        // involved.
                        Bitmap bitmap = AccessPrefs.selectedBitmap;
                        // The literal takes the place of an index, and the Yes handler later
                        // stores this literal in the KnowImage row.
                        DataAdapter.this.selectedPosition = "CMRGLR";
                        // Glide loads the in-memory Bitmap itself, so the preview matches whatever
                        // selectedBitmap holds at bind time.
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(bitmap);
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target,
                                    DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                DataAdapter.this.bitmap = bitmapDrawable.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        request.into(holder1.preview);
                    }
                    // A fresh listener replaces the one from the last bind, so a tap on this card
                    // always saves "First".
                    holder1.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            DataAdapter.this.selectFirstItem();
                        }
                    });

                    break;
                // Type 1, TwoHolder from raw_two, theme "Second"; the second of the three clock
                // cases.
                case 1:
                    // The cast holds because view type 1 always creates a TwoHolder.
                    final TwoHolder holder2 = (TwoHolder) viewHolder;
                    holder2.dateText.setText(DataAdapter.this.currentDate);
                    // The level shown is whatever the receiver last stored, 0 before its first
                    // delivery.
                    holder2.powerText.setText(DataAdapter.this.batteryLevel + "%");
                    // Each bind restarts the one-second chain for this holder's clock.
                    final Handler handler2 = holder2.clockHandler;
                    handler2.removeCallbacksAndMessages(null);
                    handler2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Formats the current time at each tick, one second apart.
                            holder2.clockText.setText(DataAdapter.this.getCurrentTime());
                            // The check runs after the text is set, so a tick that fires after the
                            // activity is destroyed still writes once and then posts nothing more.
                            if (!activity.isDestroyed()) handler2.postDelayed(this, 1000);
                        }
                    }, 1000);
                    // At 51 the first two tests fail and the third holds, so only the large icon
                    // shows; at 100 only the last test holds.
                    if (DataAdapter.this.batteryLevel <= 25) {
                        holder2.emptyIcon.setVisibility(View.VISIBLE);
                        holder2.mediumIcon.setVisibility(View.GONE);
                        holder2.largeIcon.setVisibility(View.GONE);
                        holder2.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel <= 50) {
                        holder2.emptyIcon.setVisibility(View.GONE);
                        holder2.mediumIcon.setVisibility(View.VISIBLE);
                        holder2.largeIcon.setVisibility(View.GONE);
                        holder2.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel < 100) {
                        holder2.emptyIcon.setVisibility(View.GONE);
                        holder2.mediumIcon.setVisibility(View.GONE);
                        holder2.largeIcon.setVisibility(View.VISIBLE);
                        holder2.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel == 100) {
                        holder2.emptyIcon.setVisibility(View.GONE);
                        holder2.mediumIcon.setVisibility(View.GONE);
                        holder2.largeIcon.setVisibility(View.GONE);
                        holder2.fullIcon.setVisibility(View.VISIBLE);
                    }

                    // Same preview choice as type 0: a stored index unless the source label names
                    // the gallery or camera.
                    if (!MainActivity.sourceLabel.equalsIgnoreCase("Gallery") && !MainActivity.sourceLabel.equalsIgnoreCase("Camera")) {
                        DataAdapter.this.selectedPosition = DataAdapter.this.database.getWallpaperSelection();
                        ScreenHelpers.log("", DataAdapter.this.selectedPosition);
                        // A stored "0" selects the first path in imagePaths.
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(DataAdapter.this.imagePaths.get(Integer.parseInt(DataAdapter.this.selectedPosition)));
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target,
                                    DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bs = (BitmapDrawable) resource;
                                // The shared bitmap now holds this card's preview until another
                                // load completes.
                                DataAdapter.this.bitmap = bs.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        // Starts the load into this card's preview; any request left on the same
                        // ImageView from an earlier bind is cleared first.
                        request.into(holder2.preview);
                    } else {
                        // selectedBitmap is read at bind time, so a later change to it shows only
                        // after the card is bound again.
                        Bitmap bitmap = AccessPrefs.selectedBitmap;
                        // Any earlier index in selectedPosition is replaced by the literal,
                        // whatever the previous bind stored.
                        DataAdapter.this.selectedPosition = "CMRGLR";
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(bitmap);
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target,
                                    DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                DataAdapter.this.bitmap = bitmapDrawable.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        request.into(holder2.preview);
                    }
                    // The listener is rebuilt on each bind; it captures nothing from the holder,
                    // only the adapter.
                    holder2.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // "Second" is stored as written, and the static field keeps it after
                            // the dialog closes.
                            DataAdapter.selectedTheme = "Second";
                            // Same upsert of row "1" as selectFirstItem: the existing row is
                            // updated, otherwise a row is inserted.
                            if (DataAdapter.this.database.existsInThemeSelection(String.valueOf(1))) {
                                DatabaseHelper databaseHelper = DataAdapter.this.database;
                                databaseHelper.updateThemeSelection(String.valueOf(1), DataAdapter.selectedTheme);
                            } else {
                                DataAdapter.this.database.insertThemeSelection(DataAdapter.selectedTheme);
                            }
                            // Opens the dialog only after the write has returned, so the name is
                            // stored whichever button is pressed.
                            DataAdapter.this.showApplyDialog();
                        }
                    });
                    break;
                // Type 2, ThirdHolder from raw_third, theme "Third"; the last case that runs a
                // clock.
                case 2:
                    // The cast matches because view type 2 always creates a ThirdHolder.
                    final ThirdHolder holder3 = (ThirdHolder) viewHolder;
                    holder3.dateText.setText(DataAdapter.this.currentDate);
                    holder3.powerText.setText(DataAdapter.this.batteryLevel + "%");
                    final Handler handler3 = holder3.clockHandler;
                    // Clears only ThirdHolder's own Handler, so the clocks of other bound cards
                    // keep ticking.
                    handler3.removeCallbacksAndMessages(null);
                    handler3.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder3.clockText.setText(DataAdapter.this.getCurrentTime());
                            // A holder waiting in RecyclerView's pool is not unbound, so its chain
                            // keeps posting until it is bound again or the activity is destroyed.
                            if (!activity.isDestroyed()) handler3.postDelayed(this, 1000);
                        }
                    }, 1000);
                    // At 26 the first test fails and the second holds, so the medium icon shows.
                    if (DataAdapter.this.batteryLevel <= 25) {
                        holder3.emptyIcon.setVisibility(View.VISIBLE);
                        holder3.mediumIcon.setVisibility(View.GONE);
                        holder3.largeIcon.setVisibility(View.GONE);
                        holder3.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel <= 50) {
                        holder3.emptyIcon.setVisibility(View.GONE);
                        holder3.mediumIcon.setVisibility(View.VISIBLE);
                        holder3.largeIcon.setVisibility(View.GONE);
                        holder3.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel < 100) {
                        holder3.emptyIcon.setVisibility(View.GONE);
                        holder3.mediumIcon.setVisibility(View.GONE);
                        holder3.largeIcon.setVisibility(View.VISIBLE);
                        holder3.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel == 100) {
                        holder3.emptyIcon.setVisibility(View.GONE);
                        holder3.mediumIcon.setVisibility(View.GONE);
                        holder3.largeIcon.setVisibility(View.GONE);
                        holder3.fullIcon.setVisibility(View.VISIBLE);
                    }
                    ScreenHelpers.builder("").append(AccessPrefs.isEnabled(DataAdapter.this.activity, "activitystart")).toString();
                    // Logs the stored activity name, the same value the Yes handler later branches
                    // on.
                    ScreenHelpers.log("", DataAdapter.this.database.getActivity());
                    // The same case-insensitive check on sourceLabel as the other cases decides
                    // between the stored index and the picked bitmap.
                    if (!MainActivity.sourceLabel.equalsIgnoreCase("Gallery") && !MainActivity.sourceLabel.equalsIgnoreCase("Camera")) {
                        DataAdapter.this.selectedPosition = DataAdapter.this.database.getWallpaperSelection();
                        ScreenHelpers.log("", DataAdapter.this.selectedPosition);
                        // A stored "5" loads imagePaths.get(5); the list must hold at least six
                        // paths for that.
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(DataAdapter.this.imagePaths.get(Integer.parseInt(DataAdapter.this.selectedPosition)));
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target,
                                    DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bs = (BitmapDrawable) resource;
                                DataAdapter.this.bitmap = bs.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        // Starts the load into the third layout's preview view.
                        request.into(holder3.preview);
                    } else {
                        // The picked bitmap is shared by every card, so all cards show the same
                        // gallery or camera image.
                        Bitmap bitmap = AccessPrefs.selectedBitmap;
                        // The dialog stores this literal, not an index, when the last bind took
                        // this branch.
                        DataAdapter.this.selectedPosition = "CMRGLR";
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(bitmap);
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target,
                                    DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                DataAdapter.this.bitmap = bitmapDrawable.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        request.into(holder3.preview);
                    }
                    // Replaces the listener left by this holder's previous bind.
                    holder3.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The static name becomes "Third" before the row is written.
                            DataAdapter.selectedTheme = "Third";
                            // Checks row "1", the single theme-selection row used by every card.
                            if (DataAdapter.this.database.existsInThemeSelection(String.valueOf(1))) {
                                DatabaseHelper databaseHelper = DataAdapter.this.database;
                                databaseHelper.updateThemeSelection(String.valueOf(1), DataAdapter.selectedTheme);
                            } else {
                                DataAdapter.this.database.insertThemeSelection(DataAdapter.selectedTheme);
                            }
                            // The dialog is created anew on each tap; nothing of an earlier dialog
                            // is reused.
                            DataAdapter.this.showApplyDialog();
                        }
                    });
                    break;
                // Type 3, FourHolder from raw_four, theme "Fourth"; from here on no case starts a
                // clock.
                case 3:
                    // FourHolder has no clock fields, so this case and every later one skip the
                    // Handler steps.
                    final FourHolder holder4 = (FourHolder) viewHolder;
                    // Instead of the two setText calls of the clock cases, the date view and
                    // currentDate go to ScreenHelpers.showText, and its result goes with
                    // batteryLevel, "%" and the power view to AppUtils.setPercentText.
                    AppUtils.setPercentText(ScreenHelpers.showText(holder4.dateText, DataAdapter.this.currentDate), DataAdapter.this.batteryLevel, "%", holder4.powerText);

                    // At 0, before any broadcast, the first test holds and the empty icon shows.
                    if (DataAdapter.this.batteryLevel <= 25) {
                        holder4.emptyIcon.setVisibility(View.VISIBLE);
                        holder4.mediumIcon.setVisibility(View.GONE);
                        holder4.largeIcon.setVisibility(View.GONE);
                        holder4.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel <= 50) {
                        holder4.emptyIcon.setVisibility(View.GONE);
                        holder4.mediumIcon.setVisibility(View.VISIBLE);
                        holder4.largeIcon.setVisibility(View.GONE);
                        holder4.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel < 100) {
                        holder4.emptyIcon.setVisibility(View.GONE);
                        holder4.mediumIcon.setVisibility(View.GONE);
                        holder4.largeIcon.setVisibility(View.VISIBLE);
                        holder4.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel == 100) {
                        holder4.emptyIcon.setVisibility(View.GONE);
                        holder4.mediumIcon.setVisibility(View.GONE);
                        holder4.largeIcon.setVisibility(View.GONE);
                        holder4.fullIcon.setVisibility(View.VISIBLE);
                    }

                    // Preview choice as in the earlier cases: path by stored index, or the picked
                    // bitmap for the gallery or camera.
                    if (!MainActivity.sourceLabel.equalsIgnoreCase("Gallery") && !MainActivity.sourceLabel.equalsIgnoreCase("Camera")) {
                        // Read from the database on this bind; every card bound in a row re-reads
                        // the same value.
                        DataAdapter.this.selectedPosition = DataAdapter.this.database.getWallpaperSelection();
                        ScreenHelpers.log("", DataAdapter.this.selectedPosition);
                        // A stored "1" loads the second path.
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(DataAdapter.this.imagePaths.get(Integer.parseInt(DataAdapter.this.selectedPosition)));
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bs = (BitmapDrawable) resource;
                                // The field is replaced by this card's bitmap once its load
                                // completes.
                                DataAdapter.this.bitmap = bs.getBitmap();
                                // Returning false lets Glide put the image on the preview.
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        // Starts the load; Glide cancels a pending request for this ImageView
                        // first.
                        request.into(holder4.preview);
                    } else {
                        // The gallery or camera image is loaded straight from memory for this
                        // card.
                        Bitmap bitmap = AccessPrefs.selectedBitmap;
                        // Later binds of path-based cards overwrite this literal with the stored
                        // index again.
                        DataAdapter.this.selectedPosition = "CMRGLR";
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(bitmap);
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                DataAdapter.this.bitmap = bitmapDrawable.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        request.into(holder4.preview);
                    }

                    // The tap handler saves "Fourth" and then opens the dialog.
                    holder4.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The theme name is held in the static field as well as the database
                            // row.
                            DataAdapter.selectedTheme = "Fourth";
                            // Update when row "1" exists, insert otherwise, so only one theme row
                            // is kept.
                            if (DataAdapter.this.database.existsInThemeSelection(String.valueOf(1))) {
                                DatabaseHelper databaseHelper = DataAdapter.this.database;
                                databaseHelper.updateThemeSelection(String.valueOf(1), DataAdapter.selectedTheme);
                            } else {
                                DataAdapter.this.database.insertThemeSelection(DataAdapter.selectedTheme);
                            }
                            // Opens the dialog after the row is written.
                            DataAdapter.this.showApplyDialog();
                        }
                    });
                    break;
                // Type 4, FiveHolder from raw_five, theme "Fifth".
                case 4:
                    // The cast holds because view type 4 always creates a FiveHolder.
                    final FiveHolder holder5 = (FiveHolder) viewHolder;
                    // The same helper pair as case 3 sets the date and the battery text.
                    AppUtils.setPercentText(ScreenHelpers.showText(holder5.dateText, DataAdapter.this.currentDate), DataAdapter.this.batteryLevel, "%", holder5.powerText);
                    // At 24 the first test holds, so only the empty icon shows.
                    if (DataAdapter.this.batteryLevel <= 25) {
                        holder5.emptyIcon.setVisibility(View.VISIBLE);
                        holder5.mediumIcon.setVisibility(View.GONE);
                        holder5.largeIcon.setVisibility(View.GONE);
                        holder5.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel <= 50) {
                        holder5.emptyIcon.setVisibility(View.GONE);
                        holder5.mediumIcon.setVisibility(View.VISIBLE);
                        holder5.largeIcon.setVisibility(View.GONE);
                        holder5.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel < 100) {
                        holder5.emptyIcon.setVisibility(View.GONE);
                        holder5.mediumIcon.setVisibility(View.GONE);
                        holder5.largeIcon.setVisibility(View.VISIBLE);
                        holder5.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel == 100) {
                        holder5.emptyIcon.setVisibility(View.GONE);
                        holder5.mediumIcon.setVisibility(View.GONE);
                        holder5.largeIcon.setVisibility(View.GONE);
                        holder5.fullIcon.setVisibility(View.VISIBLE);
                    }
                    // A source label of "Gallery" or "Camera" in any letter case sends this card
                    // to the picked bitmap.
                    if (!MainActivity.sourceLabel.equalsIgnoreCase("Gallery") && !MainActivity.sourceLabel.equalsIgnoreCase("Camera")) {
                        // The stored selection is read here; the dialog later stores whatever this
                        // assignment leaves.
                        DataAdapter.this.selectedPosition = DataAdapter.this.database.getWallpaperSelection();
                        ScreenHelpers.log("", DataAdapter.this.selectedPosition);
                        // A stored "2" loads imagePaths.get(2).
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(DataAdapter.this.imagePaths.get(Integer.parseInt(DataAdapter.this.selectedPosition)));
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bs = (BitmapDrawable) resource;
                                // The shared field holds this bitmap until another card's load
                                // completes.
                                DataAdapter.this.bitmap = bs.getBitmap();
                                // With false, Glide still shows the drawable in the preview.
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                // With false, Glide's own failure handling runs and the field is
                                // left as it was.
                                return false;
                            }
                        });
                        // Starts the request for the fifth layout's preview.
                        request.into(holder5.preview);
                    } else {
                        // The bitmap is the static one shared by all cards.
                        Bitmap bitmap = AccessPrefs.selectedBitmap;
                        // The literal marks that this bind took the bitmap branch.
                        DataAdapter.this.selectedPosition = "CMRGLR";
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(bitmap);
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                DataAdapter.this.bitmap = bitmapDrawable.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        request.into(holder5.preview);
                    }
                    // A tap on this card saves "Fifth" and opens the dialog.
                    holder5.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The static name is set before the write.
                            DataAdapter.selectedTheme = "Fifth";
                            // The single row "1" is updated when present.
                            if (DataAdapter.this.database.existsInThemeSelection(String.valueOf(1))) {
                                DatabaseHelper databaseHelper = DataAdapter.this.database;
                                databaseHelper.updateThemeSelection(String.valueOf(1), DataAdapter.selectedTheme);
                            } else {
                                // Otherwise a row is inserted with the name.
                                DataAdapter.this.database.insertThemeSelection(DataAdapter.selectedTheme);
                            }
                            // The dialog appears after the write.
                            DataAdapter.this.showApplyDialog();
                        }
                    });
                    break;
                // Type 5, SixHolder from raw_six, theme "Six".
                case 5:
                    // The cast holds because view type 5 always creates a SixHolder.
                    final SixHolder holder6 = (SixHolder) viewHolder;
                    // The date and battery text go through the same two helpers as the other cards
                    // without a clock.
                    AppUtils.setPercentText(ScreenHelpers.showText(holder6.dateText, DataAdapter.this.currentDate), DataAdapter.this.batteryLevel, "%", holder6.powerText);
                    // At 50 the first test fails and the second holds, so the medium icon shows.
                    if (DataAdapter.this.batteryLevel <= 25) {
                        holder6.emptyIcon.setVisibility(View.VISIBLE);
                        holder6.mediumIcon.setVisibility(View.GONE);
                        holder6.largeIcon.setVisibility(View.GONE);
                        holder6.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel <= 50) {
                        holder6.emptyIcon.setVisibility(View.GONE);
                        holder6.mediumIcon.setVisibility(View.VISIBLE);
                        holder6.largeIcon.setVisibility(View.GONE);
                        holder6.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel < 100) {
                        holder6.emptyIcon.setVisibility(View.GONE);
                        holder6.mediumIcon.setVisibility(View.GONE);
                        holder6.largeIcon.setVisibility(View.VISIBLE);
                        holder6.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel == 100) {
                        holder6.emptyIcon.setVisibility(View.GONE);
                        holder6.mediumIcon.setVisibility(View.GONE);
                        holder6.largeIcon.setVisibility(View.GONE);
                        holder6.fullIcon.setVisibility(View.VISIBLE);
                    }
                    // Same two-way choice of preview source as the other cases.
                    if (!MainActivity.sourceLabel.equalsIgnoreCase("Gallery") && !MainActivity.sourceLabel.equalsIgnoreCase("Camera")) {
                        // The selection is read fresh from the database on this bind.
                        DataAdapter.this.selectedPosition = DataAdapter.this.database.getWallpaperSelection();
                        ScreenHelpers.log("", DataAdapter.this.selectedPosition);
                        // A stored "4" loads the fifth path.
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(DataAdapter.this.imagePaths.get(Integer.parseInt(DataAdapter.this.selectedPosition)));
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bs = (BitmapDrawable) resource;
                                // Overwrites the shared bitmap with this card's preview.
                                DataAdapter.this.bitmap = bs.getBitmap();
                                // Returning false keeps the normal display into the preview.
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                // A failed load leaves the field unchanged.
                                return false;
                            }
                        });
                        // Starts the load for this card.
                        request.into(holder6.preview);
                    } else {
                        // The picked bitmap is read at bind time.
                        Bitmap bitmap = AccessPrefs.selectedBitmap;
                        // The stored value becomes the literal for this branch.
                        DataAdapter.this.selectedPosition = "CMRGLR";
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(bitmap);
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                DataAdapter.this.bitmap = bitmapDrawable.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        request.into(holder6.preview);
                    }
                    // The listener replaces the one set on this item view earlier.
                    holder6.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // "Six" is the name saved for this layout, as written.
                            DataAdapter.selectedTheme = "Six";
                            // Row "1" is updated when present, otherwise inserted.
                            if (DataAdapter.this.database.existsInThemeSelection(String.valueOf(1))) {
                                DatabaseHelper databaseHelper = DataAdapter.this.database;
                                databaseHelper.updateThemeSelection(String.valueOf(1), DataAdapter.selectedTheme);
                            } else {
                                DataAdapter.this.database.insertThemeSelection(DataAdapter.selectedTheme);
                            }
                            // Opens the dialog after the row is written.
                            DataAdapter.this.showApplyDialog();
                        }
                    });
                    break;
                // Type 6, SevenHolder from raw_seven, theme "Seven".
                case 6:
                    // The cast holds because view type 6 always creates a SevenHolder.
                    final SevenHolder holder7 = (SevenHolder) viewHolder;
                    // The same date and battery helpers as the other cards without a clock.
                    AppUtils.setPercentText(ScreenHelpers.showText(holder7.dateText, DataAdapter.this.currentDate), DataAdapter.this.batteryLevel, "%", holder7.powerText);
                    // At 60 the third test holds, so the large icon shows.
                    if (DataAdapter.this.batteryLevel <= 25) {
                        holder7.emptyIcon.setVisibility(View.VISIBLE);
                        holder7.mediumIcon.setVisibility(View.GONE);
                        holder7.largeIcon.setVisibility(View.GONE);
                        holder7.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel <= 50) {
                        holder7.emptyIcon.setVisibility(View.GONE);
                        holder7.mediumIcon.setVisibility(View.VISIBLE);
                        holder7.largeIcon.setVisibility(View.GONE);
                        holder7.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel < 100) {
                        holder7.emptyIcon.setVisibility(View.GONE);
                        holder7.mediumIcon.setVisibility(View.GONE);
                        holder7.largeIcon.setVisibility(View.VISIBLE);
                        holder7.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel == 100) {
                        holder7.emptyIcon.setVisibility(View.GONE);
                        holder7.mediumIcon.setVisibility(View.GONE);
                        holder7.largeIcon.setVisibility(View.GONE);
                        holder7.fullIcon.setVisibility(View.VISIBLE);
                    }
                    // Compared ignoring case against both labels.
                    if (!MainActivity.sourceLabel.equalsIgnoreCase("Gallery") && !MainActivity.sourceLabel.equalsIgnoreCase("Camera")) {
                        DataAdapter.this.selectedPosition = DataAdapter.this.database.getWallpaperSelection();
                        ScreenHelpers.log("", DataAdapter.this.selectedPosition);
                        // The stored selection parsed as an int picks the path.
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(DataAdapter.this.imagePaths.get(Integer.parseInt(DataAdapter.this.selectedPosition)));
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bs = (BitmapDrawable) resource;
                                // Records the bitmap in the shared field.
                                DataAdapter.this.bitmap = bs.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        // into() clears a previous request for this ImageView before starting.
                        request.into(holder7.preview);
                    } else {
                        // The static picked bitmap is shared by every card.
                        Bitmap bitmap = AccessPrefs.selectedBitmap;
                        // The literal replaces the index for the dialog.
                        DataAdapter.this.selectedPosition = "CMRGLR";
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(bitmap);
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                DataAdapter.this.bitmap = bitmapDrawable.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        request.into(holder7.preview);
                    }
                    // A tap saves "Seven" and opens the dialog.
                    holder7.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The static field takes the card's name.
                            DataAdapter.selectedTheme = "Seven";
                            if (DataAdapter.this.database.existsInThemeSelection(String.valueOf(1))) {
                                DatabaseHelper databaseHelper = DataAdapter.this.database;
                                databaseHelper.updateThemeSelection(String.valueOf(1), DataAdapter.selectedTheme);
                            } else {
                                DataAdapter.this.database.insertThemeSelection(DataAdapter.selectedTheme);
                            }
                            // The dialog opens after the upsert of row "1".
                            DataAdapter.this.showApplyDialog();
                        }
                    });
                    break;
                // Type 7, EightHolder from raw_eight, theme "Eight".
                case 7:
                    // The cast holds because view type 7 always creates an EightHolder.
                    final EightHolder holder8 = (EightHolder) viewHolder;
                    // The date and battery text go through the helper pair.
                    AppUtils.setPercentText(ScreenHelpers.showText(holder8.dateText, DataAdapter.this.currentDate), DataAdapter.this.batteryLevel, "%", holder8.powerText);
                    // At 100 only the last test holds, so the full icon shows.
                    if (DataAdapter.this.batteryLevel <= 25) {
                        holder8.emptyIcon.setVisibility(View.VISIBLE);
                        holder8.mediumIcon.setVisibility(View.GONE);
                        holder8.largeIcon.setVisibility(View.GONE);
                        holder8.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel <= 50) {
                        holder8.emptyIcon.setVisibility(View.GONE);
                        holder8.mediumIcon.setVisibility(View.VISIBLE);
                        holder8.largeIcon.setVisibility(View.GONE);
                        holder8.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel < 100) {
                        holder8.emptyIcon.setVisibility(View.GONE);
                        holder8.mediumIcon.setVisibility(View.GONE);
                        holder8.largeIcon.setVisibility(View.VISIBLE);
                        holder8.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel == 100) {
                        holder8.emptyIcon.setVisibility(View.GONE);
                        holder8.mediumIcon.setVisibility(View.GONE);
                        holder8.largeIcon.setVisibility(View.GONE);
                        holder8.fullIcon.setVisibility(View.VISIBLE);
                    }
                    // Gallery or camera uses the in-memory bitmap; any other label uses the stored
                    // index.
                    if (!MainActivity.sourceLabel.equalsIgnoreCase("Gallery") && !MainActivity.sourceLabel.equalsIgnoreCase("Camera")) {
                        DataAdapter.this.selectedPosition = DataAdapter.this.database.getWallpaperSelection();
                        ScreenHelpers.log("", DataAdapter.this.selectedPosition);
                        // A stored "7" needs at least eight paths in imagePaths.
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(DataAdapter.this.imagePaths.get(Integer.parseInt(DataAdapter.this.selectedPosition)));
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bs = (BitmapDrawable) resource;
                                // The last completed load sets the shared field.
                                DataAdapter.this.bitmap = bs.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        // Starts the load into the eighth layout's preview.
                        request.into(holder8.preview);
                    } else {
                        // The picked bitmap is taken as it is at bind time.
                        Bitmap bitmap = AccessPrefs.selectedBitmap;
                        // The literal goes into selectedPosition.
                        DataAdapter.this.selectedPosition = "CMRGLR";
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(bitmap);
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                DataAdapter.this.bitmap = bitmapDrawable.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        request.into(holder8.preview);
                    }
                    // A tap on this card saves "Eight".
                    holder8.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The name is kept in the static field.
                            DataAdapter.selectedTheme = "Eight";
                            if (DataAdapter.this.database.existsInThemeSelection(String.valueOf(1))) {
                                DatabaseHelper databaseHelper = DataAdapter.this.database;
                                databaseHelper.updateThemeSelection(String.valueOf(1), DataAdapter.selectedTheme);
                            } else {
                                DataAdapter.this.database.insertThemeSelection(DataAdapter.selectedTheme);
                            }
                            // The dialog opens after the write.
                            DataAdapter.this.showApplyDialog();
                        }
                    });
                    break;

                // Type 8, NineHolder from raw_nine, theme "Nine".
                case 8:
                    // The cast holds because view type 8 always creates a NineHolder.
                    final NineHolder holder9 = (NineHolder) viewHolder;
                    // The date and battery text go through the helper pair.
                    AppUtils.setPercentText(ScreenHelpers.showText(holder9.dateText, DataAdapter.this.currentDate), DataAdapter.this.batteryLevel, "%", holder9.powerText);
                    // At 99 the third test holds, so the large icon shows rather than the full
                    // one.
                    if (DataAdapter.this.batteryLevel <= 25) {
                        holder9.emptyIcon.setVisibility(View.VISIBLE);
                        holder9.mediumIcon.setVisibility(View.GONE);
                        holder9.largeIcon.setVisibility(View.GONE);
                        holder9.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel <= 50) {
                        holder9.emptyIcon.setVisibility(View.GONE);
                        holder9.mediumIcon.setVisibility(View.VISIBLE);
                        holder9.largeIcon.setVisibility(View.GONE);
                        holder9.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel < 100) {
                        holder9.emptyIcon.setVisibility(View.GONE);
                        holder9.mediumIcon.setVisibility(View.GONE);
                        holder9.largeIcon.setVisibility(View.VISIBLE);
                        holder9.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel == 100) {
                        holder9.emptyIcon.setVisibility(View.GONE);
                        holder9.mediumIcon.setVisibility(View.GONE);
                        holder9.largeIcon.setVisibility(View.GONE);
                        holder9.fullIcon.setVisibility(View.VISIBLE);
                    }
                    // Same preview source rule as the other cases.
                    if (!MainActivity.sourceLabel.equalsIgnoreCase("Gallery") && !MainActivity.sourceLabel.equalsIgnoreCase("Camera")) {
                        DataAdapter.this.selectedPosition = DataAdapter.this.database.getWallpaperSelection();
                        ScreenHelpers.log("", DataAdapter.this.selectedPosition);
                        // The parsed selection indexes imagePaths.
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(DataAdapter.this.imagePaths.get(Integer.parseInt(DataAdapter.this.selectedPosition)));
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bs = (BitmapDrawable) resource;
                                // The shared field takes this bitmap.
                                DataAdapter.this.bitmap = bs.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        // Starts the load for this card.
                        request.into(holder9.preview);
                    } else {
                        // The bitmap comes from AccessPrefs at bind time.
                        Bitmap bitmap = AccessPrefs.selectedBitmap;
                        // The literal is stored for the dialog.
                        DataAdapter.this.selectedPosition = "CMRGLR";
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(bitmap);
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                DataAdapter.this.bitmap = bitmapDrawable.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        request.into(holder9.preview);
                    }
                    // A tap saves "Nine" and opens the dialog.
                    holder9.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The static name is set first.
                            DataAdapter.selectedTheme = "Nine";
                            if (DataAdapter.this.database.existsInThemeSelection(String.valueOf(1))) {
                                DatabaseHelper databaseHelper = DataAdapter.this.database;
                                databaseHelper.updateThemeSelection(String.valueOf(1), DataAdapter.selectedTheme);
                            } else {
                                DataAdapter.this.database.insertThemeSelection(DataAdapter.selectedTheme);
                            }
                            // The dialog opens once the name is stored.
                            DataAdapter.this.showApplyDialog();
                        }
                    });
                    break;

                // Type 9, TenHolder from raw_ten, theme "Ten".
                case 9:
                    // The cast holds because view type 9 always creates a TenHolder.
                    final TenHolder holder10 = (TenHolder) viewHolder;
                    // The date and battery text go through the helper pair.
                    AppUtils.setPercentText(ScreenHelpers.showText(holder10.dateText, DataAdapter.this.currentDate), DataAdapter.this.batteryLevel, "%", holder10.powerText);
                    // At 1 the first test holds, so the empty icon shows.
                    if (DataAdapter.this.batteryLevel <= 25) {
                        holder10.emptyIcon.setVisibility(View.VISIBLE);
                        holder10.mediumIcon.setVisibility(View.GONE);
                        holder10.largeIcon.setVisibility(View.GONE);
                        holder10.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel <= 50) {
                        holder10.emptyIcon.setVisibility(View.GONE);
                        holder10.mediumIcon.setVisibility(View.VISIBLE);
                        holder10.largeIcon.setVisibility(View.GONE);
                        holder10.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel < 100) {
                        holder10.emptyIcon.setVisibility(View.GONE);
                        holder10.mediumIcon.setVisibility(View.GONE);
                        holder10.largeIcon.setVisibility(View.VISIBLE);
                        holder10.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel == 100) {
                        holder10.emptyIcon.setVisibility(View.GONE);
                        holder10.mediumIcon.setVisibility(View.GONE);
                        holder10.largeIcon.setVisibility(View.GONE);
                        holder10.fullIcon.setVisibility(View.VISIBLE);
                    }

                    // A source label matching either name ignoring case chooses the bitmap branch.
                    if (!MainActivity.sourceLabel.equalsIgnoreCase("Gallery") && !MainActivity.sourceLabel.equalsIgnoreCase("Camera")) {
                        DataAdapter.this.selectedPosition = DataAdapter.this.database.getWallpaperSelection();
                        ScreenHelpers.log("", DataAdapter.this.selectedPosition);
                        // A stored "9" loads imagePaths.get(9).
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(DataAdapter.this.imagePaths.get(Integer.parseInt(DataAdapter.this.selectedPosition)));
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bs = (BitmapDrawable) resource;
                                // The field holds the most recent finished load.
                                DataAdapter.this.bitmap = bs.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        // Starts the request into the tenth layout's preview.
                        request.into(holder10.preview);
                    } else {
                        // The static bitmap picked from the gallery or camera.
                        Bitmap bitmap = AccessPrefs.selectedBitmap;
                        // The dialog will store this literal.
                        DataAdapter.this.selectedPosition = "CMRGLR";
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(bitmap);
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                DataAdapter.this.bitmap = bitmapDrawable.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        request.into(holder10.preview);
                    }
                    // A tap saves "Ten" and opens the dialog.
                    holder10.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The static field takes "Ten".
                            DataAdapter.selectedTheme = "Ten";
                            if (DataAdapter.this.database.existsInThemeSelection(String.valueOf(1))) {
                                DatabaseHelper databaseHelper = DataAdapter.this.database;
                                databaseHelper.updateThemeSelection(String.valueOf(1), DataAdapter.selectedTheme);
                            } else {
                                DataAdapter.this.database.insertThemeSelection(DataAdapter.selectedTheme);
                            }
                            // The dialog opens after the row is written.
                            DataAdapter.this.showApplyDialog();
                        }
                    });
                    break;

                // Type 10, ElevenHolder from raw_eleven, theme "Eleven".
                case 10:
                    // The cast holds because view type 10 always creates an ElevenHolder.
                    final ElevenHolder holder11 = (ElevenHolder) viewHolder;
                    // The date and battery text go through the helper pair.
                    AppUtils.setPercentText(ScreenHelpers.showText(holder11.dateText, DataAdapter.this.currentDate), DataAdapter.this.batteryLevel, "%", holder11.powerText);
                    // At 30 the second test holds, so the medium icon shows.
                    if (DataAdapter.this.batteryLevel <= 25) {
                        holder11.emptyIcon.setVisibility(View.VISIBLE);
                        holder11.mediumIcon.setVisibility(View.GONE);
                        holder11.largeIcon.setVisibility(View.GONE);
                        holder11.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel <= 50) {
                        holder11.emptyIcon.setVisibility(View.GONE);
                        holder11.mediumIcon.setVisibility(View.VISIBLE);
                        holder11.largeIcon.setVisibility(View.GONE);
                        holder11.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel < 100) {
                        holder11.emptyIcon.setVisibility(View.GONE);
                        holder11.mediumIcon.setVisibility(View.GONE);
                        holder11.largeIcon.setVisibility(View.VISIBLE);
                        holder11.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel == 100) {
                        holder11.emptyIcon.setVisibility(View.GONE);
                        holder11.mediumIcon.setVisibility(View.GONE);
                        holder11.largeIcon.setVisibility(View.GONE);
                        holder11.fullIcon.setVisibility(View.VISIBLE);
                    }
                    // Same preview source rule as the other cases.
                    if (!MainActivity.sourceLabel.equalsIgnoreCase("Gallery") && !MainActivity.sourceLabel.equalsIgnoreCase("Camera")) {
                        DataAdapter.this.selectedPosition = DataAdapter.this.database.getWallpaperSelection();
                        ScreenHelpers.log("", DataAdapter.this.selectedPosition);
                        // The selection text must parse as an int.
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(DataAdapter.this.imagePaths.get(Integer.parseInt(DataAdapter.this.selectedPosition)));
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bs = (BitmapDrawable) resource;
                                // The shared field is overwritten when the load finishes.
                                DataAdapter.this.bitmap = bs.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        // Starts the load for this card.
                        request.into(holder11.preview);
                    } else {
                        // The picked bitmap, the same for all cards.
                        Bitmap bitmap = AccessPrefs.selectedBitmap;
                        // The stored value becomes the literal.
                        DataAdapter.this.selectedPosition = "CMRGLR";
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(bitmap);
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                DataAdapter.this.bitmap = bitmapDrawable.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        request.into(holder11.preview);
                    }
                    // A tap saves "Eleven".
                    holder11.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The static field holds "Eleven".
                            DataAdapter.selectedTheme = "Eleven";
                            if (DataAdapter.this.database.existsInThemeSelection(String.valueOf(1))) {
                                DatabaseHelper databaseHelper = DataAdapter.this.database;
                                databaseHelper.updateThemeSelection(String.valueOf(1), DataAdapter.selectedTheme);
                            } else {
                                DataAdapter.this.database.insertThemeSelection(DataAdapter.selectedTheme);
                            }
                            // The dialog opens after the upsert.
                            DataAdapter.this.showApplyDialog();
                        }
                    });
                    break;

                // Type 11, TwelveHolder from raw_tweleve, theme "Tweleve".
                case 11:
                    // The cast holds because view type 11 always creates a TwelveHolder.
                    final TwelveHolder holder12 = (TwelveHolder) viewHolder;
                    // The date and battery text go through the helper pair.
                    AppUtils.setPercentText(ScreenHelpers.showText(holder12.dateText, DataAdapter.this.currentDate), DataAdapter.this.batteryLevel, "%", holder12.powerText);
                    // At 75 the third test holds, so the large icon shows.
                    if (DataAdapter.this.batteryLevel <= 25) {
                        holder12.emptyIcon.setVisibility(View.VISIBLE);
                        holder12.mediumIcon.setVisibility(View.GONE);
                        holder12.largeIcon.setVisibility(View.GONE);
                        holder12.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel <= 50) {
                        holder12.emptyIcon.setVisibility(View.GONE);
                        holder12.mediumIcon.setVisibility(View.VISIBLE);
                        holder12.largeIcon.setVisibility(View.GONE);
                        holder12.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel < 100) {
                        holder12.emptyIcon.setVisibility(View.GONE);
                        holder12.mediumIcon.setVisibility(View.GONE);
                        holder12.largeIcon.setVisibility(View.VISIBLE);
                        holder12.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel == 100) {
                        holder12.emptyIcon.setVisibility(View.GONE);
                        holder12.mediumIcon.setVisibility(View.GONE);
                        holder12.largeIcon.setVisibility(View.GONE);
                        holder12.fullIcon.setVisibility(View.VISIBLE);
                    }
                    // Gallery or camera in any case chooses the in-memory bitmap.
                    if (!MainActivity.sourceLabel.equalsIgnoreCase("Gallery") && !MainActivity.sourceLabel.equalsIgnoreCase("Camera")) {
                        DataAdapter.this.selectedPosition = DataAdapter.this.database.getWallpaperSelection();
                        ScreenHelpers.log("", DataAdapter.this.selectedPosition);
                        // A stored "11" loads the twelfth path.
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(DataAdapter.this.imagePaths.get(Integer.parseInt(DataAdapter.this.selectedPosition)));
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bs = (BitmapDrawable) resource;
                                // The field takes this card's bitmap.
                                DataAdapter.this.bitmap = bs.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        // Starts the load into this card's preview.
                        request.into(holder12.preview);
                    } else {
                        // The bitmap is read from AccessPrefs at bind time.
                        Bitmap bitmap = AccessPrefs.selectedBitmap;
                        // The literal marks the bitmap branch.
                        DataAdapter.this.selectedPosition = "CMRGLR";
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(bitmap);
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                DataAdapter.this.bitmap = bitmapDrawable.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        request.into(holder12.preview);
                    }
                    // A tap saves the name below and opens the dialog.
                    holder12.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // "Tweleve" is stored exactly as written, so changing the literal
                            // changes the saved value.
                            DataAdapter.selectedTheme = "Tweleve";
                            if (DataAdapter.this.database.existsInThemeSelection(String.valueOf(1))) {
                                DatabaseHelper databaseHelper = DataAdapter.this.database;
                                databaseHelper.updateThemeSelection(String.valueOf(1), DataAdapter.selectedTheme);
                            } else {
                                DataAdapter.this.database.insertThemeSelection(DataAdapter.selectedTheme);
                            }
                            // The dialog opens after the row is written.
                            DataAdapter.this.showApplyDialog();
                        }
                    });
                    break;

                // Type 12, ThirteenHolder from raw_thirteen, theme "Thirteen".
                case 12:
                    // The cast holds because view type 12 always creates a ThirteenHolder.
                    final ThirteenHolder holder13 = (ThirteenHolder) viewHolder;
                    // The date and battery text go through the helper pair.
                    AppUtils.setPercentText(ScreenHelpers.showText(holder13.dateText, DataAdapter.this.currentDate), DataAdapter.this.batteryLevel, "%", holder13.powerText);
                    // At 10 the first test holds, so the empty icon shows.
                    if (DataAdapter.this.batteryLevel <= 25) {
                        holder13.emptyIcon.setVisibility(View.VISIBLE);
                        holder13.mediumIcon.setVisibility(View.GONE);
                        holder13.largeIcon.setVisibility(View.GONE);
                        holder13.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel <= 50) {
                        holder13.emptyIcon.setVisibility(View.GONE);
                        holder13.mediumIcon.setVisibility(View.VISIBLE);
                        holder13.largeIcon.setVisibility(View.GONE);
                        holder13.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel < 100) {
                        holder13.emptyIcon.setVisibility(View.GONE);
                        holder13.mediumIcon.setVisibility(View.GONE);
                        holder13.largeIcon.setVisibility(View.VISIBLE);
                        holder13.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel == 100) {
                        holder13.emptyIcon.setVisibility(View.GONE);
                        holder13.mediumIcon.setVisibility(View.GONE);
                        holder13.largeIcon.setVisibility(View.GONE);
                        holder13.fullIcon.setVisibility(View.VISIBLE);
                    }
                    // Same two-way choice of preview source.
                    if (!MainActivity.sourceLabel.equalsIgnoreCase("Gallery") && !MainActivity.sourceLabel.equalsIgnoreCase("Camera")) {
                        DataAdapter.this.selectedPosition = DataAdapter.this.database.getWallpaperSelection();
                        ScreenHelpers.log("", DataAdapter.this.selectedPosition);
                        // The parsed index picks one of imagePaths.
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(DataAdapter.this.imagePaths.get(Integer.parseInt(DataAdapter.this.selectedPosition)));
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bs = (BitmapDrawable) resource;
                                // The shared field is set to this bitmap.
                                DataAdapter.this.bitmap = bs.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        // Starts the load.
                        request.into(holder13.preview);
                    } else {
                        // The static picked bitmap.
                        Bitmap bitmap = AccessPrefs.selectedBitmap;
                        // The literal is stored for the dialog.
                        DataAdapter.this.selectedPosition = "CMRGLR";
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(bitmap);
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                DataAdapter.this.bitmap = bitmapDrawable.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        request.into(holder13.preview);
                    }
                    // A tap saves "Thirteen".
                    holder13.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The static name changes to "Thirteen".
                            DataAdapter.selectedTheme = "Thirteen";
                            if (DataAdapter.this.database.existsInThemeSelection(String.valueOf(1))) {
                                DatabaseHelper databaseHelper = DataAdapter.this.database;
                                databaseHelper.updateThemeSelection(String.valueOf(1), DataAdapter.selectedTheme);
                            } else {
                                DataAdapter.this.database.insertThemeSelection(DataAdapter.selectedTheme);
                            }
                            // The dialog opens after the write.
                            DataAdapter.this.showApplyDialog();
                        }
                    });

                    break;

                // Type 13, FourteenHolder from raw_fourteen, theme "Fourteen".
                case 13:
                    // The cast holds because view type 13 always creates a FourteenHolder.
                    final FourteenHolder holder14 = (FourteenHolder) viewHolder;
                    // The date and battery text go through the helper pair.
                    AppUtils.setPercentText(ScreenHelpers.showText(holder14.dateText, DataAdapter.this.currentDate), DataAdapter.this.batteryLevel, "%", holder14.powerText);
                    // At 80 the third test holds, so the large icon shows.
                    if (DataAdapter.this.batteryLevel <= 25) {
                        holder14.emptyIcon.setVisibility(View.VISIBLE);
                        holder14.mediumIcon.setVisibility(View.GONE);
                        holder14.largeIcon.setVisibility(View.GONE);
                        holder14.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel <= 50) {
                        holder14.emptyIcon.setVisibility(View.GONE);
                        holder14.mediumIcon.setVisibility(View.VISIBLE);
                        holder14.largeIcon.setVisibility(View.GONE);
                        holder14.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel < 100) {
                        holder14.emptyIcon.setVisibility(View.GONE);
                        holder14.mediumIcon.setVisibility(View.GONE);
                        holder14.largeIcon.setVisibility(View.VISIBLE);
                        holder14.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel == 100) {
                        holder14.emptyIcon.setVisibility(View.GONE);
                        holder14.mediumIcon.setVisibility(View.GONE);
                        holder14.largeIcon.setVisibility(View.GONE);
                        holder14.fullIcon.setVisibility(View.VISIBLE);
                    }
                    // The bitmap branch runs only for a gallery or camera label.
                    if (!MainActivity.sourceLabel.equalsIgnoreCase("Gallery") && !MainActivity.sourceLabel.equalsIgnoreCase("Camera")) {
                        DataAdapter.this.selectedPosition = DataAdapter.this.database.getWallpaperSelection();
                        ScreenHelpers.log("", DataAdapter.this.selectedPosition);
                        // A stored "13" loads imagePaths.get(13).
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(DataAdapter.this.imagePaths.get(Integer.parseInt(DataAdapter.this.selectedPosition)));
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bs = (BitmapDrawable) resource;
                                // The last finished load sets the field.
                                DataAdapter.this.bitmap = bs.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        // Starts the load into the fourteenth layout's preview.
                        request.into(holder14.preview);
                    } else {
                        // The picked bitmap at bind time.
                        Bitmap bitmap = AccessPrefs.selectedBitmap;
                        // The literal replaces the index.
                        DataAdapter.this.selectedPosition = "CMRGLR";
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(bitmap);
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                DataAdapter.this.bitmap = bitmapDrawable.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        request.into(holder14.preview);
                    }
                    // A tap saves "Fourteen".
                    holder14.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The static name is set before the upsert.
                            DataAdapter.selectedTheme = "Fourteen";
                            if (DataAdapter.this.database.existsInThemeSelection(String.valueOf(1))) {
                                DatabaseHelper databaseHelper = DataAdapter.this.database;
                                databaseHelper.updateThemeSelection(String.valueOf(1), DataAdapter.selectedTheme);
                            } else {
                                DataAdapter.this.database.insertThemeSelection(DataAdapter.selectedTheme);
                            }
                            // The dialog opens after the row is written.
                            DataAdapter.this.showApplyDialog();
                        }
                    });

                    break;

                // Type 14, FifteenHolder from raw_fifteen, theme "Fifteen".
                case 14:
                    // The cast holds because view type 14 always creates a FifteenHolder.
                    final FifteenHolder holder15 = (FifteenHolder) viewHolder;
                    // The date and battery text go through the helper pair.
                    AppUtils.setPercentText(ScreenHelpers.showText(holder15.dateText, DataAdapter.this.currentDate), DataAdapter.this.batteryLevel, "%", holder15.powerText);
                    // At 49 the second test holds, so the medium icon shows.
                    if (DataAdapter.this.batteryLevel <= 25) {
                        holder15.emptyIcon.setVisibility(View.VISIBLE);
                        holder15.mediumIcon.setVisibility(View.GONE);
                        holder15.largeIcon.setVisibility(View.GONE);
                        holder15.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel <= 50) {
                        holder15.emptyIcon.setVisibility(View.GONE);
                        holder15.mediumIcon.setVisibility(View.VISIBLE);
                        holder15.largeIcon.setVisibility(View.GONE);
                        holder15.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel < 100) {
                        holder15.emptyIcon.setVisibility(View.GONE);
                        holder15.mediumIcon.setVisibility(View.GONE);
                        holder15.largeIcon.setVisibility(View.VISIBLE);
                        holder15.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel == 100) {
                        holder15.emptyIcon.setVisibility(View.GONE);
                        holder15.mediumIcon.setVisibility(View.GONE);
                        holder15.largeIcon.setVisibility(View.GONE);
                        holder15.fullIcon.setVisibility(View.VISIBLE);
                    }
                    // Same preview source rule.
                    if (!MainActivity.sourceLabel.equalsIgnoreCase("Gallery") && !MainActivity.sourceLabel.equalsIgnoreCase("Camera")) {
                        DataAdapter.this.selectedPosition = DataAdapter.this.database.getWallpaperSelection();
                        ScreenHelpers.log("", DataAdapter.this.selectedPosition);
                        // The stored selection parsed to an int indexes imagePaths.
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(DataAdapter.this.imagePaths.get(Integer.parseInt(DataAdapter.this.selectedPosition)));
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bs = (BitmapDrawable) resource;
                                // The shared field takes this bitmap.
                                DataAdapter.this.bitmap = bs.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        // Starts the load.
                        request.into(holder15.preview);
                    } else {
                        // The static bitmap shared by all cards.
                        Bitmap bitmap = AccessPrefs.selectedBitmap;
                        // The literal is stored for the dialog.
                        DataAdapter.this.selectedPosition = "CMRGLR";
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(bitmap);
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                DataAdapter.this.bitmap = bitmapDrawable.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        request.into(holder15.preview);
                    }

                    // A tap saves "Fifteen".
                    holder15.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The static field holds "Fifteen".
                            DataAdapter.selectedTheme = "Fifteen";
                            if (DataAdapter.this.database.existsInThemeSelection(String.valueOf(1))) {
                                DatabaseHelper databaseHelper = DataAdapter.this.database;
                                databaseHelper.updateThemeSelection(String.valueOf(1), DataAdapter.selectedTheme);
                            } else {
                                DataAdapter.this.database.insertThemeSelection(DataAdapter.selectedTheme);
                            }
                            // The dialog opens after the write.
                            DataAdapter.this.showApplyDialog();
                        }
                    });

                    break;

                // Type 15, SixteenHolder from raw_sixteen, theme "Sixteen".
                case 15:
                    // The cast holds because view type 15 always creates a SixteenHolder.
                    final SixteenHolder holder16 = (SixteenHolder) viewHolder;
                    // The date and battery text go through the helper pair.
                    AppUtils.setPercentText(ScreenHelpers.showText(holder16.dateText, DataAdapter.this.currentDate), DataAdapter.this.batteryLevel, "%", holder16.powerText);
                    // A negative level would also pass the first test and show the empty icon.
                    if (DataAdapter.this.batteryLevel <= 25) {
                        holder16.emptyIcon.setVisibility(View.VISIBLE);
                        holder16.mediumIcon.setVisibility(View.GONE);
                        holder16.largeIcon.setVisibility(View.GONE);
                        holder16.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel <= 50) {
                        holder16.emptyIcon.setVisibility(View.GONE);
                        holder16.mediumIcon.setVisibility(View.VISIBLE);
                        holder16.largeIcon.setVisibility(View.GONE);
                        holder16.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel < 100) {
                        holder16.emptyIcon.setVisibility(View.GONE);
                        holder16.mediumIcon.setVisibility(View.GONE);
                        holder16.largeIcon.setVisibility(View.VISIBLE);
                        holder16.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel == 100) {
                        holder16.emptyIcon.setVisibility(View.GONE);
                        holder16.mediumIcon.setVisibility(View.GONE);
                        holder16.largeIcon.setVisibility(View.GONE);
                        holder16.fullIcon.setVisibility(View.VISIBLE);
                    }
                    // Gallery or camera, ignoring case, picks the bitmap branch.
                    if (!MainActivity.sourceLabel.equalsIgnoreCase("Gallery") && !MainActivity.sourceLabel.equalsIgnoreCase("Camera")) {
                        DataAdapter.this.selectedPosition = DataAdapter.this.database.getWallpaperSelection();
                        ScreenHelpers.log("", DataAdapter.this.selectedPosition);
                        // A stored "15" needs sixteen paths in the list.
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(DataAdapter.this.imagePaths.get(Integer.parseInt(DataAdapter.this.selectedPosition)));
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bs = (BitmapDrawable) resource;
                                // The field takes the bitmap when loading completes.
                                DataAdapter.this.bitmap = bs.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        // Starts the load for this card.
                        request.into(holder16.preview);
                    } else {
                        // The picked bitmap read now.
                        Bitmap bitmap = AccessPrefs.selectedBitmap;
                        // The literal goes to selectedPosition.
                        DataAdapter.this.selectedPosition = "CMRGLR";
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(bitmap);
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                DataAdapter.this.bitmap = bitmapDrawable.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        request.into(holder16.preview);
                    }
                    // A tap saves "Sixteen".
                    holder16.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The static name becomes "Sixteen".
                            DataAdapter.selectedTheme = "Sixteen";
                            if (DataAdapter.this.database.existsInThemeSelection(String.valueOf(1))) {
                                DatabaseHelper databaseHelper = DataAdapter.this.database;
                                databaseHelper.updateThemeSelection(String.valueOf(1), DataAdapter.selectedTheme);
                            } else {
                                DataAdapter.this.database.insertThemeSelection(DataAdapter.selectedTheme);
                            }
                            // The dialog opens after the row is written.
                            DataAdapter.this.showApplyDialog();
                        }
                    });

                    break;

                // Type 16, SeventeenHolder from raw_seventeen, theme "Seventeen".
                case 16:
                    // The cast holds because view type 16 always creates a SeventeenHolder.
                    final SeventeenHolder holder17 = (SeventeenHolder) viewHolder;
                    // The date and battery text go through the helper pair.
                    AppUtils.setPercentText(ScreenHelpers.showText(holder17.dateText, DataAdapter.this.currentDate), DataAdapter.this.batteryLevel, "%", holder17.powerText);
                    // A level above 100 passes none of the four tests, and the icons keep the
                    // visibility they had.
                    if (DataAdapter.this.batteryLevel <= 25) {
                        holder17.emptyIcon.setVisibility(View.VISIBLE);
                        holder17.mediumIcon.setVisibility(View.GONE);
                        holder17.largeIcon.setVisibility(View.GONE);
                        holder17.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel <= 50) {
                        holder17.emptyIcon.setVisibility(View.GONE);
                        holder17.mediumIcon.setVisibility(View.VISIBLE);
                        holder17.largeIcon.setVisibility(View.GONE);
                        holder17.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel < 100) {
                        holder17.emptyIcon.setVisibility(View.GONE);
                        holder17.mediumIcon.setVisibility(View.GONE);
                        holder17.largeIcon.setVisibility(View.VISIBLE);
                        holder17.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel == 100) {
                        holder17.emptyIcon.setVisibility(View.GONE);
                        holder17.mediumIcon.setVisibility(View.GONE);
                        holder17.largeIcon.setVisibility(View.GONE);
                        holder17.fullIcon.setVisibility(View.VISIBLE);
                    }
                    // Same two-way preview choice.
                    if (!MainActivity.sourceLabel.equalsIgnoreCase("Gallery") && !MainActivity.sourceLabel.equalsIgnoreCase("Camera")) {
                        DataAdapter.this.selectedPosition = DataAdapter.this.database.getWallpaperSelection();
                        ScreenHelpers.log("", DataAdapter.this.selectedPosition);
                        // The parsed index picks the path.
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(DataAdapter.this.imagePaths.get(Integer.parseInt(DataAdapter.this.selectedPosition)));
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bs = (BitmapDrawable) resource;
                                // The shared field is overwritten.
                                DataAdapter.this.bitmap = bs.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        // Starts the load.
                        request.into(holder17.preview);
                    } else {
                        // The static picked bitmap.
                        Bitmap bitmap = AccessPrefs.selectedBitmap;
                        // The literal is stored.
                        DataAdapter.this.selectedPosition = "CMRGLR";
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(bitmap);
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                DataAdapter.this.bitmap = bitmapDrawable.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        request.into(holder17.preview);
                    }

                    // A tap saves "Seventeen".
                    holder17.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The static field takes "Seventeen".
                            DataAdapter.selectedTheme = "Seventeen";
                            if (DataAdapter.this.database.existsInThemeSelection(String.valueOf(1))) {
                                DatabaseHelper databaseHelper = DataAdapter.this.database;
                                databaseHelper.updateThemeSelection(String.valueOf(1), DataAdapter.selectedTheme);
                            } else {
                                DataAdapter.this.database.insertThemeSelection(DataAdapter.selectedTheme);
                            }
                            // The dialog opens after the upsert.
                            DataAdapter.this.showApplyDialog();
                        }
                    });

                    break;

                // Type 17, EighteenHolder from raw_eighteen, theme "Eighteen".
                case 17:
                    // The cast holds because view type 17 always creates an EighteenHolder.
                    final EighteenHolder holder18 = (EighteenHolder) viewHolder;
                    // The date and battery text go through the helper pair.
                    AppUtils.setPercentText(ScreenHelpers.showText(holder18.dateText, DataAdapter.this.currentDate), DataAdapter.this.batteryLevel, "%", holder18.powerText);
                    // At 25 the first test still holds, so the empty icon shows.
                    if (DataAdapter.this.batteryLevel <= 25) {
                        holder18.emptyIcon.setVisibility(View.VISIBLE);
                        holder18.mediumIcon.setVisibility(View.GONE);
                        holder18.largeIcon.setVisibility(View.GONE);
                        holder18.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel <= 50) {
                        holder18.emptyIcon.setVisibility(View.GONE);
                        holder18.mediumIcon.setVisibility(View.VISIBLE);
                        holder18.largeIcon.setVisibility(View.GONE);
                        holder18.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel < 100) {
                        holder18.emptyIcon.setVisibility(View.GONE);
                        holder18.mediumIcon.setVisibility(View.GONE);
                        holder18.largeIcon.setVisibility(View.VISIBLE);
                        holder18.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel == 100) {
                        holder18.emptyIcon.setVisibility(View.GONE);
                        holder18.mediumIcon.setVisibility(View.GONE);
                        holder18.largeIcon.setVisibility(View.GONE);
                        holder18.fullIcon.setVisibility(View.VISIBLE);
                    }
                    // The bitmap branch runs for a gallery or camera label.
                    if (!MainActivity.sourceLabel.equalsIgnoreCase("Gallery") && !MainActivity.sourceLabel.equalsIgnoreCase("Camera")) {
                        DataAdapter.this.selectedPosition = DataAdapter.this.database.getWallpaperSelection();
                        ScreenHelpers.log("", DataAdapter.this.selectedPosition);
                        // A stored "17" loads imagePaths.get(17).
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(DataAdapter.this.imagePaths.get(Integer.parseInt(DataAdapter.this.selectedPosition)));
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bs = (BitmapDrawable) resource;
                                // The field takes this bitmap.
                                DataAdapter.this.bitmap = bs.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        // Starts the load into this card's preview.
                        request.into(holder18.preview);
                    } else {
                        // The picked bitmap at bind time.
                        Bitmap bitmap = AccessPrefs.selectedBitmap;
                        // The literal replaces the index.
                        DataAdapter.this.selectedPosition = "CMRGLR";
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(bitmap);
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                DataAdapter.this.bitmap = bitmapDrawable.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        request.into(holder18.preview);
                    }

                    // A tap saves "Eighteen".
                    holder18.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The static name is set.
                            DataAdapter.selectedTheme = "Eighteen";
                            if (DataAdapter.this.database.existsInThemeSelection(String.valueOf(1))) {
                                DatabaseHelper databaseHelper = DataAdapter.this.database;
                                databaseHelper.updateThemeSelection(String.valueOf(1), DataAdapter.selectedTheme);
                            } else {
                                DataAdapter.this.database.insertThemeSelection(DataAdapter.selectedTheme);
                            }
                            // The dialog opens after the write.
                            DataAdapter.this.showApplyDialog();
                        }
                    });

                    break;

                // Type 18, NineteenHolder from raw_nineteen, theme "Nineteen".
                case 18:
                    // The cast holds because view type 18 always creates a NineteenHolder.
                    final NineteenHolder holder19 = (NineteenHolder) viewHolder;
                    // The date and battery text go through the helper pair.
                    AppUtils.setPercentText(ScreenHelpers.showText(holder19.dateText, DataAdapter.this.currentDate), DataAdapter.this.batteryLevel, "%", holder19.powerText);
                    // At 26 the second test holds, so the medium icon shows.
                    if (DataAdapter.this.batteryLevel <= 25) {
                        holder19.emptyIcon.setVisibility(View.VISIBLE);
                        holder19.mediumIcon.setVisibility(View.GONE);
                        holder19.largeIcon.setVisibility(View.GONE);
                        holder19.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel <= 50) {
                        holder19.emptyIcon.setVisibility(View.GONE);
                        holder19.mediumIcon.setVisibility(View.VISIBLE);
                        holder19.largeIcon.setVisibility(View.GONE);
                        holder19.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel < 100) {
                        holder19.emptyIcon.setVisibility(View.GONE);
                        holder19.mediumIcon.setVisibility(View.GONE);
                        holder19.largeIcon.setVisibility(View.VISIBLE);
                        holder19.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel == 100) {
                        holder19.emptyIcon.setVisibility(View.GONE);
                        holder19.mediumIcon.setVisibility(View.GONE);
                        holder19.largeIcon.setVisibility(View.GONE);
                        holder19.fullIcon.setVisibility(View.VISIBLE);
                    }
                    // Same preview source rule.
                    if (!MainActivity.sourceLabel.equalsIgnoreCase("Gallery") && !MainActivity.sourceLabel.equalsIgnoreCase("Camera")) {
                        DataAdapter.this.selectedPosition = DataAdapter.this.database.getWallpaperSelection();
                        ScreenHelpers.log("", DataAdapter.this.selectedPosition);
                        // The parsed selection indexes the path list.
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(DataAdapter.this.imagePaths.get(Integer.parseInt(DataAdapter.this.selectedPosition)));
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bs = (BitmapDrawable) resource;
                                // The field takes this card's bitmap.
                                DataAdapter.this.bitmap = bs.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        // Starts the load.
                        request.into(holder19.preview);
                    } else {
                        // The static bitmap.
                        Bitmap bitmap = AccessPrefs.selectedBitmap;
                        // The literal is stored for the dialog.
                        DataAdapter.this.selectedPosition = "CMRGLR";
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(bitmap);
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                DataAdapter.this.bitmap = bitmapDrawable.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        request.into(holder19.preview);
                    }

                    // A tap saves "Nineteen".
                    holder19.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The static field holds "Nineteen".
                            DataAdapter.selectedTheme = "Nineteen";
                            if (DataAdapter.this.database.existsInThemeSelection(String.valueOf(1))) {
                                DatabaseHelper databaseHelper = DataAdapter.this.database;
                                databaseHelper.updateThemeSelection(String.valueOf(1), DataAdapter.selectedTheme);
                            } else {
                                DataAdapter.this.database.insertThemeSelection(DataAdapter.selectedTheme);
                            }
                            // The dialog opens after the row is written.
                            DataAdapter.this.showApplyDialog();
                        }
                    });

                    break;

                // Type 19, TwentyHolder from raw_twenty, theme "Twenty".
                case 19:
                    // The cast holds because view type 19 always creates a TwentyHolder.
                    final TwentyHolder holder20 = (TwentyHolder) viewHolder;
                    // The date and battery text go through the helper pair.
                    AppUtils.setPercentText(ScreenHelpers.showText(holder20.dateText, DataAdapter.this.currentDate), DataAdapter.this.batteryLevel, "%", holder20.powerText);
                    // At 51 the third test holds, so the large icon shows.
                    if (DataAdapter.this.batteryLevel <= 25) {
                        holder20.emptyIcon.setVisibility(View.VISIBLE);
                        holder20.mediumIcon.setVisibility(View.GONE);
                        holder20.largeIcon.setVisibility(View.GONE);
                        holder20.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel <= 50) {
                        holder20.emptyIcon.setVisibility(View.GONE);
                        holder20.mediumIcon.setVisibility(View.VISIBLE);
                        holder20.largeIcon.setVisibility(View.GONE);
                        holder20.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel < 100) {
                        holder20.emptyIcon.setVisibility(View.GONE);
                        holder20.mediumIcon.setVisibility(View.GONE);
                        holder20.largeIcon.setVisibility(View.VISIBLE);
                        holder20.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel == 100) {
                        holder20.emptyIcon.setVisibility(View.GONE);
                        holder20.mediumIcon.setVisibility(View.GONE);
                        holder20.largeIcon.setVisibility(View.GONE);
                        holder20.fullIcon.setVisibility(View.VISIBLE);
                    }
                    // Gallery or camera picks the in-memory bitmap.
                    if (!MainActivity.sourceLabel.equalsIgnoreCase("Gallery") && !MainActivity.sourceLabel.equalsIgnoreCase("Camera")) {
                        DataAdapter.this.selectedPosition = DataAdapter.this.database.getWallpaperSelection();
                        ScreenHelpers.log("", DataAdapter.this.selectedPosition);
                        // A stored "19" loads the twentieth path.
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(DataAdapter.this.imagePaths.get(Integer.parseInt(DataAdapter.this.selectedPosition)));
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bs = (BitmapDrawable) resource;
                                // The shared field is set.
                                DataAdapter.this.bitmap = bs.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        // Starts the load.
                        request.into(holder20.preview);
                    } else {
                        // The picked bitmap.
                        Bitmap bitmap = AccessPrefs.selectedBitmap;
                        // The literal goes to selectedPosition.
                        DataAdapter.this.selectedPosition = "CMRGLR";
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(bitmap);
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                DataAdapter.this.bitmap = bitmapDrawable.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        request.into(holder20.preview);
                    }

                    // A tap saves "Twenty".
                    holder20.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The static name becomes "Twenty".
                            DataAdapter.selectedTheme = "Twenty";
                            if (DataAdapter.this.database.existsInThemeSelection(String.valueOf(1))) {
                                DatabaseHelper databaseHelper = DataAdapter.this.database;
                                databaseHelper.updateThemeSelection(String.valueOf(1), DataAdapter.selectedTheme);
                            } else {
                                DataAdapter.this.database.insertThemeSelection(DataAdapter.selectedTheme);
                            }
                            // The dialog opens after the upsert.
                            DataAdapter.this.showApplyDialog();
                        }
                    });

                    break;

                // Type 20, TwentyOneHolder from raw_twentyone, theme "TwentyOne".
                case 20:
                    // The cast holds because view type 20 always creates a TwentyOneHolder.
                    final TwentyOneHolder holder21 = (TwentyOneHolder) viewHolder;
                    // The date and battery text go through the helper pair.
                    AppUtils.setPercentText(ScreenHelpers.showText(holder21.dateText, DataAdapter.this.currentDate), DataAdapter.this.batteryLevel, "%", holder21.powerText);
                    // At 100 only the full icon shows.
                    if (DataAdapter.this.batteryLevel <= 25) {
                        holder21.emptyIcon.setVisibility(View.VISIBLE);
                        holder21.mediumIcon.setVisibility(View.GONE);
                        holder21.largeIcon.setVisibility(View.GONE);
                        holder21.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel <= 50) {
                        holder21.emptyIcon.setVisibility(View.GONE);
                        holder21.mediumIcon.setVisibility(View.VISIBLE);
                        holder21.largeIcon.setVisibility(View.GONE);
                        holder21.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel < 100) {
                        holder21.emptyIcon.setVisibility(View.GONE);
                        holder21.mediumIcon.setVisibility(View.GONE);
                        holder21.largeIcon.setVisibility(View.VISIBLE);
                        holder21.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel == 100) {
                        holder21.emptyIcon.setVisibility(View.GONE);
                        holder21.mediumIcon.setVisibility(View.GONE);
                        holder21.largeIcon.setVisibility(View.GONE);
                        holder21.fullIcon.setVisibility(View.VISIBLE);
                    }
                    // Same two-way preview choice.
                    if (!MainActivity.sourceLabel.equalsIgnoreCase("Gallery") && !MainActivity.sourceLabel.equalsIgnoreCase("Camera")) {
                        DataAdapter.this.selectedPosition = DataAdapter.this.database.getWallpaperSelection();
                        ScreenHelpers.log("", DataAdapter.this.selectedPosition);
                        // The parsed index picks the path.
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(DataAdapter.this.imagePaths.get(Integer.parseInt(DataAdapter.this.selectedPosition)));
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bs = (BitmapDrawable) resource;
                                // The field takes this bitmap.
                                DataAdapter.this.bitmap = bs.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        // Starts the load.
                        request.into(holder21.preview);
                    } else {
                        // The static picked bitmap.
                        Bitmap bitmap = AccessPrefs.selectedBitmap;
                        // The literal is stored.
                        DataAdapter.this.selectedPosition = "CMRGLR";
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(bitmap);
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                DataAdapter.this.bitmap = bitmapDrawable.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        request.into(holder21.preview);
                    }

                    // A tap saves "TwentyOne".
                    holder21.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The static field holds "TwentyOne".
                            DataAdapter.selectedTheme = "TwentyOne";
                            if (DataAdapter.this.database.existsInThemeSelection(String.valueOf(1))) {
                                DatabaseHelper databaseHelper = DataAdapter.this.database;
                                databaseHelper.updateThemeSelection(String.valueOf(1), DataAdapter.selectedTheme);
                            } else {
                                DataAdapter.this.database.insertThemeSelection(DataAdapter.selectedTheme);
                            }
                            // The dialog opens after the write.
                            DataAdapter.this.showApplyDialog();
                        }
                    });

                    break;

                // Type 21, TwentyTwoHolder from raw_twentytwo, theme "TwentyTwo".
                case 21:
                    // The cast holds because view type 21 always creates a TwentyTwoHolder.
                    final TwentyTwoHolder holder22 = (TwentyTwoHolder) viewHolder;
                    // The date and battery text go through the helper pair.
                    AppUtils.setPercentText(ScreenHelpers.showText(holder22.dateText, DataAdapter.this.currentDate), DataAdapter.this.batteryLevel, "%", holder22.powerText);
                    // At 0 the first test holds, so the empty icon shows.
                    if (DataAdapter.this.batteryLevel <= 25) {
                        holder22.emptyIcon.setVisibility(View.VISIBLE);
                        holder22.mediumIcon.setVisibility(View.GONE);
                        holder22.largeIcon.setVisibility(View.GONE);
                        holder22.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel <= 50) {
                        holder22.emptyIcon.setVisibility(View.GONE);
                        holder22.mediumIcon.setVisibility(View.VISIBLE);
                        holder22.largeIcon.setVisibility(View.GONE);
                        holder22.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel < 100) {
                        holder22.emptyIcon.setVisibility(View.GONE);
                        holder22.mediumIcon.setVisibility(View.GONE);
                        holder22.largeIcon.setVisibility(View.VISIBLE);
                        holder22.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel == 100) {
                        holder22.emptyIcon.setVisibility(View.GONE);
                        holder22.mediumIcon.setVisibility(View.GONE);
                        holder22.largeIcon.setVisibility(View.GONE);
                        holder22.fullIcon.setVisibility(View.VISIBLE);
                    }
                    // Same preview source rule.
                    if (!MainActivity.sourceLabel.equalsIgnoreCase("Gallery") && !MainActivity.sourceLabel.equalsIgnoreCase("Camera")) {
                        DataAdapter.this.selectedPosition = DataAdapter.this.database.getWallpaperSelection();
                        ScreenHelpers.log("", DataAdapter.this.selectedPosition);
                        // A stored "21" loads imagePaths.get(21).
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(DataAdapter.this.imagePaths.get(Integer.parseInt(DataAdapter.this.selectedPosition)));
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bs = (BitmapDrawable) resource;
                                // The shared field is set.
                                DataAdapter.this.bitmap = bs.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        // Starts the load.
                        request.into(holder22.preview);
                    } else {
                        // The picked bitmap.
                        Bitmap bitmap = AccessPrefs.selectedBitmap;
                        // The literal replaces the index.
                        DataAdapter.this.selectedPosition = "CMRGLR";
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(bitmap);
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                DataAdapter.this.bitmap = bitmapDrawable.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        request.into(holder22.preview);
                    }

                    // A tap saves "TwentyTwo".
                    holder22.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The static name is set.
                            DataAdapter.selectedTheme = "TwentyTwo";
                            if (DataAdapter.this.database.existsInThemeSelection(String.valueOf(1))) {
                                DatabaseHelper databaseHelper = DataAdapter.this.database;
                                databaseHelper.updateThemeSelection(String.valueOf(1), DataAdapter.selectedTheme);
                            } else {
                                DataAdapter.this.database.insertThemeSelection(DataAdapter.selectedTheme);
                            }
                            // The dialog opens after the row is written.
                            DataAdapter.this.showApplyDialog();
                        }
                    });

                    break;
                // Type 22, TwentyThreeHolder from raw_twentythree, theme "TwentyThree".
                case 22:
                    // The cast holds because view type 22 always creates a TwentyThreeHolder.
                    final TwentyThreeHolder holder23 = (TwentyThreeHolder) viewHolder;
                    // The date and battery text go through the helper pair.
                    AppUtils.setPercentText(ScreenHelpers.showText(holder23.dateText, DataAdapter.this.currentDate), DataAdapter.this.batteryLevel, "%", holder23.powerText);
                    // At 50 the second test holds, so the medium icon shows.
                    if (DataAdapter.this.batteryLevel <= 25) {
                        holder23.emptyIcon.setVisibility(View.VISIBLE);
                        holder23.mediumIcon.setVisibility(View.GONE);
                        holder23.largeIcon.setVisibility(View.GONE);
                        holder23.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel <= 50) {
                        holder23.emptyIcon.setVisibility(View.GONE);
                        holder23.mediumIcon.setVisibility(View.VISIBLE);
                        holder23.largeIcon.setVisibility(View.GONE);
                        holder23.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel < 100) {
                        holder23.emptyIcon.setVisibility(View.GONE);
                        holder23.mediumIcon.setVisibility(View.GONE);
                        holder23.largeIcon.setVisibility(View.VISIBLE);
                        holder23.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel == 100) {
                        holder23.emptyIcon.setVisibility(View.GONE);
                        holder23.mediumIcon.setVisibility(View.GONE);
                        holder23.largeIcon.setVisibility(View.GONE);
                        holder23.fullIcon.setVisibility(View.VISIBLE);
                    }
                    // Gallery or camera picks the bitmap branch.
                    if (!MainActivity.sourceLabel.equalsIgnoreCase("Gallery") && !MainActivity.sourceLabel.equalsIgnoreCase("Camera")) {
                        DataAdapter.this.selectedPosition = DataAdapter.this.database.getWallpaperSelection();
                        ScreenHelpers.log("", DataAdapter.this.selectedPosition);
                        // The parsed index picks the path.
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(DataAdapter.this.imagePaths.get(Integer.parseInt(DataAdapter.this.selectedPosition)));
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bs = (BitmapDrawable) resource;
                                // The field takes this bitmap.
                                DataAdapter.this.bitmap = bs.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        // Starts the load.
                        request.into(holder23.preview);
                    } else {
                        // The static bitmap.
                        Bitmap bitmap = AccessPrefs.selectedBitmap;
                        // The literal is stored.
                        DataAdapter.this.selectedPosition = "CMRGLR";
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(bitmap);
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                DataAdapter.this.bitmap = bitmapDrawable.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        request.into(holder23.preview);
                    }

                    // A tap saves "TwentyThree".
                    holder23.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The static field holds "TwentyThree".
                            DataAdapter.selectedTheme = "TwentyThree";
                            if (DataAdapter.this.database.existsInThemeSelection(String.valueOf(1))) {
                                DatabaseHelper databaseHelper = DataAdapter.this.database;
                                databaseHelper.updateThemeSelection(String.valueOf(1), DataAdapter.selectedTheme);
                            } else {
                                DataAdapter.this.database.insertThemeSelection(DataAdapter.selectedTheme);
                            }
                            // The dialog opens after the upsert.
                            DataAdapter.this.showApplyDialog();
                        }
                    });

                    break;
                // Type 23, TwentyFourHolder from raw_twentyfour, theme "TwentyFour".
                case 23:
                    // The cast holds because view type 23 always creates a TwentyFourHolder.
                    final TwentyFourHolder holder24 = (TwentyFourHolder) viewHolder;
                    // The date and battery text go through the helper pair.
                    AppUtils.setPercentText(ScreenHelpers.showText(holder24.dateText, DataAdapter.this.currentDate), DataAdapter.this.batteryLevel, "%", holder24.powerText);
                    // At 99 the large icon shows; only 100 shows the full one.
                    if (DataAdapter.this.batteryLevel <= 25) {
                        holder24.emptyIcon.setVisibility(View.VISIBLE);
                        holder24.mediumIcon.setVisibility(View.GONE);
                        holder24.largeIcon.setVisibility(View.GONE);
                        holder24.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel <= 50) {
                        holder24.emptyIcon.setVisibility(View.GONE);
                        holder24.mediumIcon.setVisibility(View.VISIBLE);
                        holder24.largeIcon.setVisibility(View.GONE);
                        holder24.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel < 100) {
                        holder24.emptyIcon.setVisibility(View.GONE);
                        holder24.mediumIcon.setVisibility(View.GONE);
                        holder24.largeIcon.setVisibility(View.VISIBLE);
                        holder24.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel == 100) {
                        holder24.emptyIcon.setVisibility(View.GONE);
                        holder24.mediumIcon.setVisibility(View.GONE);
                        holder24.largeIcon.setVisibility(View.GONE);
                        holder24.fullIcon.setVisibility(View.VISIBLE);
                    }
                    // Same two-way preview choice.
                    if (!MainActivity.sourceLabel.equalsIgnoreCase("Gallery") && !MainActivity.sourceLabel.equalsIgnoreCase("Camera")) {
                        DataAdapter.this.selectedPosition = DataAdapter.this.database.getWallpaperSelection();
                        ScreenHelpers.log("", DataAdapter.this.selectedPosition);
                        // A stored "23" loads imagePaths.get(23).
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(DataAdapter.this.imagePaths.get(Integer.parseInt(DataAdapter.this.selectedPosition)));
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bs = (BitmapDrawable) resource;
                                // The shared field is set.
                                DataAdapter.this.bitmap = bs.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        // Starts the load.
                        request.into(holder24.preview);
                    } else {
                        // The picked bitmap.
                        Bitmap bitmap = AccessPrefs.selectedBitmap;
                        // The literal goes to selectedPosition.
                        DataAdapter.this.selectedPosition = "CMRGLR";
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(bitmap);
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                DataAdapter.this.bitmap = bitmapDrawable.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        request.into(holder24.preview);
                    }

                    // A tap saves "TwentyFour".
                    holder24.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The static name becomes "TwentyFour".
                            DataAdapter.selectedTheme = "TwentyFour";
                            if (DataAdapter.this.database.existsInThemeSelection(String.valueOf(1))) {
                                DatabaseHelper databaseHelper = DataAdapter.this.database;
                                databaseHelper.updateThemeSelection(String.valueOf(1), DataAdapter.selectedTheme);
                            } else {
                                DataAdapter.this.database.insertThemeSelection(DataAdapter.selectedTheme);
                            }
                            // The dialog opens after the write.
                            DataAdapter.this.showApplyDialog();
                        }
                    });

                    break;
                // Type 24, TwentyFiveHolder from raw_twentyfive, theme "TwentyFive"; the last
                // case.
                case 24:
                    // The cast holds because view type 24 always creates a TwentyFiveHolder.
                    final TwentyFiveHolder holder25 = (TwentyFiveHolder) viewHolder;
                    // The date and battery text go through the helper pair.
                    AppUtils.setPercentText(ScreenHelpers.showText(holder25.dateText, DataAdapter.this.currentDate), DataAdapter.this.batteryLevel, "%", holder25.powerText);
                    // At 25 the empty icon shows, and at 26 the medium one.
                    if (DataAdapter.this.batteryLevel <= 25) {
                        holder25.emptyIcon.setVisibility(View.VISIBLE);
                        holder25.mediumIcon.setVisibility(View.GONE);
                        holder25.largeIcon.setVisibility(View.GONE);
                        holder25.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel <= 50) {
                        holder25.emptyIcon.setVisibility(View.GONE);
                        holder25.mediumIcon.setVisibility(View.VISIBLE);
                        holder25.largeIcon.setVisibility(View.GONE);
                        holder25.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel < 100) {
                        holder25.emptyIcon.setVisibility(View.GONE);
                        holder25.mediumIcon.setVisibility(View.GONE);
                        holder25.largeIcon.setVisibility(View.VISIBLE);
                        holder25.fullIcon.setVisibility(View.GONE);
                    } else if (DataAdapter.this.batteryLevel == 100) {
                        holder25.emptyIcon.setVisibility(View.GONE);
                        holder25.mediumIcon.setVisibility(View.GONE);
                        holder25.largeIcon.setVisibility(View.GONE);
                        holder25.fullIcon.setVisibility(View.VISIBLE);
                    }
                    // Same preview source rule as every other case.
                    if (!MainActivity.sourceLabel.equalsIgnoreCase("Gallery") && !MainActivity.sourceLabel.equalsIgnoreCase("Camera")) {
                        DataAdapter.this.selectedPosition = DataAdapter.this.database.getWallpaperSelection();
                        ScreenHelpers.log("", DataAdapter.this.selectedPosition);
                        // A stored "24" needs twenty-five paths in imagePaths.
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(DataAdapter.this.imagePaths.get(Integer.parseInt(DataAdapter.this.selectedPosition)));
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bs = (BitmapDrawable) resource;
                                // The field takes this bitmap.
                                DataAdapter.this.bitmap = bs.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        // Starts the load into the last layout's preview.
                        request.into(holder25.preview);
                    } else {
                        // The static picked bitmap.
                        Bitmap bitmap = AccessPrefs.selectedBitmap;
                        // The literal is stored for the dialog.
                        DataAdapter.this.selectedPosition = "CMRGLR";
                        RequestBuilder<Drawable> request = Glide.with(DataAdapter.this.activity).load(bitmap);
                        request.listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                DataAdapter.this.bitmap = bitmapDrawable.getBitmap();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }
                        });
                        request.into(holder25.preview);
                    }

                    // A tap saves "TwentyFive" and opens the dialog.
                    holder25.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The static field holds "TwentyFive".
                            DataAdapter.selectedTheme = "TwentyFive";
                            if (DataAdapter.this.database.existsInThemeSelection(String.valueOf(1))) {
                                DatabaseHelper databaseHelper = DataAdapter.this.database;
                                databaseHelper.updateThemeSelection(String.valueOf(1), DataAdapter.selectedTheme);
                            } else {
                                DataAdapter.this.database.insertThemeSelection(DataAdapter.selectedTheme);
                            }
                            // The dialog opens after the row is written.
                            DataAdapter.this.showApplyDialog();
                        }
                    });

                    // A type outside 0 to 24 never reaches any of these cases.
                    break;
            }
        }
    }

    /**
     * Builds and shows the confirmation dialog. Yes does all of the apply work on the UI thread
     * before it navigates; No only closes the dialog. Every tap handler calls this after writing
     * the theme row.
     */
    public final void showApplyDialog() {
        // A new Dialog on each call, styled with R.style.MyDialog and owned by the activity.
        final Dialog dialog = new Dialog(activity, R.style.MyDialog);

        // The feature must be requested before setContentView,
        // because the window refuses feature requests once content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches cannot close it, so only the two buttons end the
        // dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_themes_apply);

        // Looked up after setContentView, because the dialog searches the content it was given;
        // before that neither button would be found.
        Button btnyes = (Button) dialog.findViewById(R.id.btnYes);
        Button btnno = (Button) dialog.findViewById(R.id.btnNo);
        // Yes reads the touch rows, moves the recovery PIN, rewrites the custom-screen rows,
        // stores the image, sets the flags and navigates, in that order.
        btnyes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog first, so it is gone before the database and image work runs.
                dialog.cancel();
                SQLiteDatabase db = database.getWritableDatabase();
                // SELECT * with positional reads, so the meaning of each value depends on the
                // table's column order.
                Cursor s = db.rawQuery("SELECT * FROM FinalTouch", null);
                // An empty table skips the loop, and savedRows keeps whatever it already held.
                if (s.getCount() != 0) {
                    // The cursor starts before the first row, so each moveToNext reads the next
                    // row until none remain.
                    while (s.moveToNext()) {
                        // Column 0 is not read. Columns 1 to 6 fill x, left, right, y, top
                        // and bottom, and all of them are kept as text.
                        CustomScreenData touchRecord = new CustomScreenData();
                        touchRecord.x = s.getString(1);
                        touchRecord.left = s.getString(2);
                        touchRecord.right = s.getString(3);
                        touchRecord.y = s.getString(4);
                        touchRecord.top = s.getString(5);
                        touchRecord.bottom = s.getString(6);
                        // savedRows is created once in the constructor and this handler never
                        // clears it, so its size counts every FinalTouch row this adapter has read
                        // so far.
                        savedRows.add(touchRecord);
                    }
                }
                // Closes the first cursor before the next query opens one.
                s.close();
                // Stays null when FINALRECOVERYPASS has no rows: no set-up since the last apply.
                String singlepass = null;
                SQLiteDatabase databases = database.getWritableDatabase();
                // Every row is read, but only column 1 of each is kept.
                Cursor bb = databases.rawQuery("SELECT * FROM FINALRECOVERYPASS", null);

                // The loop overwrites singlepass on each row, so with three rows it ends as the
                // third row's column 1.
                if (bb.moveToNext()) {
                    do {
                        singlepass = bb.getString(1);
                    } while (bb.moveToNext());
                }
                // Closed before the table is changed below.
                bb.close();

                // Upsert keyed by id "1": the row is updated when it exists and inserted
                // otherwise. The set-up's PIN is copied once and then cleared, so a later picture
                // or theme change keeps a PIN changed since (change PIN, the e-mail reset).
                if (singlepass != null) {
                    // A null where clause deletes every row of the table.
                    databases.delete("FINALRECOVERYPASS", null, null);
                    if(database.existsInRecoveryPass(String.valueOf(1))) {
                        database.updateRecoveryPass(String.valueOf(1),singlepass);
                    }else{
                        database.insertRecoveryPass(singlepass);
                    }
                }

                // Four rows are written to ids "1" to "4" in cursor order; with any count other
                // than 4 or 2, for example 3, the custom-screen rows are left untouched.
                if (savedRows.size() == 4) {
                    int i = 0;
                    while (i < savedRows.size()) {
                        // Row index 0 gets id "1", index 3 gets id "4".
                        int id = i + 1;
                        if (database.existsInCustomScreen(String.valueOf(id))) {

                            // String.valueOf turns a null field into the text "null", so a NULL
                            // column is stored as that word.
                            database.updateCustomScreen(String.valueOf(id), String.valueOf(savedRows.get(i).x), String.valueOf(savedRows.get(i).left), String.valueOf(savedRows.get(i).right), String.valueOf(savedRows.get(i).y), String.valueOf(savedRows.get(i).top), String.valueOf(savedRows.get(i).bottom));


                        } else {
                            database.insertCustomScreen(String.valueOf(id), String.valueOf(savedRows.get(i).x), String.valueOf(savedRows.get(i).left), String.valueOf(savedRows.get(i).right), String.valueOf(savedRows.get(i).y), String.valueOf(savedRows.get(i).top), String.valueOf(savedRows.get(i).bottom));

                        }

                        // Advances to the next index, ending after index 3.
                        i = id;
                    }
                } else if (savedRows.size() == 2) {
                    // Ids "3" and "4" are removed only when both exist; if only "3" exists it
                    // stays beside the two new rows.
                    if (database.existsInCustomScreen(String.valueOf(3)) && database.existsInCustomScreen(String.valueOf(4))) {

                        database.deleteCustomScreen(String.valueOf(3));
                        database.deleteCustomScreen(String.valueOf(4));

                    }
                    // The two rows are written to ids "1" and "2" with the same update-or-insert
                    // step.
                    int i = 0;
                    while (i < savedRows.size()) {
                        int id = i + 1;

                        if (database.existsInCustomScreen(String.valueOf(id))) {

                            database.updateCustomScreen(String.valueOf(id), String.valueOf(savedRows.get(i).x), String.valueOf(savedRows.get(i).left), String.valueOf(savedRows.get(i).right), String.valueOf(savedRows.get(i).y), String.valueOf(savedRows.get(i).top), String.valueOf(savedRows.get(i).bottom));


                        } else {
                            database.insertCustomScreen(String.valueOf(id), String.valueOf(savedRows.get(i).x), String.valueOf(savedRows.get(i).left), String.valueOf(savedRows.get(i).right), String.valueOf(savedRows.get(i).y), String.valueOf(savedRows.get(i).top), String.valueOf(savedRows.get(i).bottom));

                        }

                        i = id;
                    }
                }
                // The Yes handler sets this flag at its end, so this branch runs on the first
                // apply and the else branch after that.
                boolean b = AccessPrefs.isEnabled(activity, "activitystart");
                if (!b) {
                    // A stored main-screen value takes precedence here, and the activity value is
                    // used only when it is null.
                    String mainActivity = database.getMainScreenActivity();
                    if (mainActivity == null) {
                        String activityName = database.getActivity();
                        // Each stored activity value, "Default", "Selection", "Wallpaper" or
                        // "Second", picks where the image comes from; any other value writes no
                        // image.
                        if (activityName.equals("Default")) {
                            File file;
                            Bitmap originalBitmap;
                            // Row "1" of KnowImage receives the last bind's selectedPosition, an
                            // index string or "CMRGLR".
                            if (database.existsInKnowImage(String.valueOf(1)))
                                database.updateKnowImage(String.valueOf(1), selectedPosition);
                            else
                                database.insertKnowImage(selectedPosition);

                            // When "imagelocation" is missing, the literal "activitystart" is used
                            // as the path, so the key must hold a readable image file path.
                            String str = PreferenceManager.getDefaultSharedPreferences(activity).getString("imagelocation",
                                    "activitystart");
                            file = new File(str);
                            // Decodes the file at that path into a full-size bitmap.
                            originalBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // JPEG at quality 100 is the highest quality but still lossy.
                            originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            byte[] imageBytes = baos.toByteArray();
                            // Base64.DEFAULT inserts line breaks into the output, so whatever
                            // reads "image_data" has to accept them.
                            String a1 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                            edit.putString("image_data", a1);
                            // commit() writes synchronously on this thread before the next step.
                            edit.commit();
                        } else {
                            ByteArrayOutputStream baos;
                            byte[] imageBytes;
                            String a2;
                            Bitmap rotatedScaledMapBitmap;
                            // "Selection" uses the in-memory picked bitmap instead of a file.
                            if (activityName.equals("Selection")) {
                                if (database.existsInKnowImage(String.valueOf(1)))
                                    database.updateKnowImage(String.valueOf(1), selectedPosition);
                                else
                                    database.insertKnowImage(selectedPosition);

                                // The picked bitmap is encoded as it is now, whatever the previews
                                // showed.
                                rotatedScaledMapBitmap = AccessPrefs.selectedBitmap;

                                baos = new ByteArrayOutputStream();
                                rotatedScaledMapBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                imageBytes = baos.toByteArray();
                                a2 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                                SharedPreferences.Editor edit1 = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                                edit1.putString("image_data", a2);
                                edit1.commit();
                            } else if (activityName.equals("Wallpaper")) {
                                // "Wallpaper" reads the file at "imagelocation" like "Default" but
                                // encodes it as PNG.
                                if (database.existsInKnowImage(String.valueOf(1)))
                                    database.updateKnowImage(String.valueOf(1), selectedPosition);
                                else
                                    database.insertKnowImage(selectedPosition);

                                String str = PreferenceManager.getDefaultSharedPreferences(activity).getString("imagelocation",
                                        "activitystart");
                                File file = new File(str);
                                Bitmap originalBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                baos = new ByteArrayOutputStream();
                                // PNG is lossless, so the quality argument has no effect.
                                originalBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                imageBytes = baos.toByteArray();
                                String a3 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                                edit.putString("image_data", a3);
                                edit.commit();
                            } else if (activityName.equals("Second")) {
                                // "Second" encodes the picked bitmap as JPEG, the same as
                                // "Selection".
                                if (database.existsInKnowImage(String.valueOf(1)))
                                    database.updateKnowImage(String.valueOf(1), selectedPosition);
                                else
                                    database.insertKnowImage(selectedPosition);

                                rotatedScaledMapBitmap = AccessPrefs.selectedBitmap;

                                baos = new ByteArrayOutputStream();
                                rotatedScaledMapBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                imageBytes = baos.toByteArray();
                                a2 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                                SharedPreferences.Editor edit1 = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                                edit1.putString("image_data", a2);
                                edit1.commit();
                            }
                        }
                    } else if (mainActivity.equals("Wallpaper")) {


                        // A main-screen value of "Wallpaper" reads the file at "imagelocation" and
                        // stores it as PNG.
                        File file;
                        Bitmap originalBitmap;
                        if (database.existsInKnowImage(String.valueOf(1)))
                            database.updateKnowImage(String.valueOf(1), selectedPosition);
                        else
                            database.insertKnowImage(selectedPosition);

                        String str = PreferenceManager.getDefaultSharedPreferences(activity).getString("imagelocation",
                                "activitystart");
                        file = new File(str);
                        originalBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        originalBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        byte[] imageBytes = baos.toByteArray();
                        String a1 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                        edit.putString("image_data", a1);
                        edit.commit();
                    } else if (mainActivity.equals("Second")) {
                        // A main-screen value of "Second" stores the picked bitmap as JPEG.
                        if (database.existsInKnowImage(String.valueOf(1)))
                            database.updateKnowImage(String.valueOf(1), selectedPosition);
                        else
                            database.insertKnowImage(selectedPosition);

                        Bitmap rotatedScaledMapBitmap = AccessPrefs.selectedBitmap;

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        rotatedScaledMapBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] imageBytes = baos.toByteArray();
                        String a2 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                        edit.putString("image_data", a2);
                        edit.commit();
                    } else  if (mainActivity.equals("Default")) {
                        // A main-screen value of "Default" stores the file at "imagelocation" as
                        // JPEG.
                        if (database.existsInKnowImage(String.valueOf(1)))
                            database.updateKnowImage(String.valueOf(1), selectedPosition);
                        else
                            database.insertKnowImage(selectedPosition);


                        SharedPreferences sp1 = PreferenceManager.getDefaultSharedPreferences(activity);
                        // Same fallback path literal as the other file branches.
                        String imagePath = sp1.getString("imagelocation", "activitystart");

                        File file = new File(imagePath);
                        Bitmap originalBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] imageBytes = baos.toByteArray();
                        String a11 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                        edit.putString("image_data", a11);
                        edit.commit();

                    } else if (mainActivity.equals("Selection")) {

                        // A main-screen value of "Selection" stores the picked bitmap as JPEG.
                        if (database.existsInKnowImage(String.valueOf(1)))
                            database.updateKnowImage(String.valueOf(1), selectedPosition);
                        else
                            database.insertKnowImage(selectedPosition);


                        Bitmap rotatedScaledMapBitmap = AccessPrefs.selectedBitmap;

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        rotatedScaledMapBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] imageBytes = baos.toByteArray();
                        String a2 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                        edit.putString("image_data", a2);
                        edit.commit();

                    }
                } else {
                    // After the first apply both values are read here, and the activity value now
                    // takes precedence over the main-screen value.
                    String activityName = database.getActivity();
                    String mainActivity = database.getMainScreenActivity();
                    // The main-screen value is used only when the activity value is null, the
                    // reverse of the first-apply branch.
                    if (activityName == null) {
                        // "Wallpaper" reads the file and stores it as PNG.
                        if (mainActivity.equals("Wallpaper")) {


                            File file;
                            Bitmap originalBitmap;
                            // The KnowImage row is written before the image, as in every branch.
                            if (database.existsInKnowImage(String.valueOf(1)))
                                database.updateKnowImage(String.valueOf(1), selectedPosition);
                            else
                                database.insertKnowImage(selectedPosition);

                            String str = PreferenceManager.getDefaultSharedPreferences(activity).getString("imagelocation",
                                    "activitystart");
                            file = new File(str);
                            originalBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // PNG output, so the quality value is ignored.
                            originalBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            byte[] imageBytes = baos.toByteArray();
                            String a1 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                            edit.putString("image_data", a1);
                            edit.commit();
                        } else if (mainActivity.equals("Second")) {
                            // "Second" stores the picked bitmap as JPEG.
                            if (database.existsInKnowImage(String.valueOf(1)))
                                database.updateKnowImage(String.valueOf(1), selectedPosition);
                            else
                                database.insertKnowImage(selectedPosition);

                            Bitmap rotatedScaledMapBitmap = AccessPrefs.selectedBitmap;

                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            rotatedScaledMapBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            byte[] imageBytes = baos.toByteArray();
                            String a22 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                            edit.putString("image_data", a22);
                            edit.commit();
                        } else  if (mainActivity.equals("Default")) {
                            // "Default" reads the file at "imagelocation" and stores it as JPEG.
                            if (database.existsInKnowImage(String.valueOf(1)))
                                database.updateKnowImage(String.valueOf(1), selectedPosition);
                            else
                                database.insertKnowImage(selectedPosition);


                            SharedPreferences sp1 = PreferenceManager.getDefaultSharedPreferences(activity);
                            String imagePath = sp1.getString("imagelocation", "activitystart");

                            File file = new File(imagePath);
                            Bitmap originalBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            byte[] imageBytes = baos.toByteArray();
                            String a11 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                            edit.putString("image_data", a11);
                            edit.commit();

                        } else if (mainActivity.equals("Selection")) {

                            // "Selection" stores the picked bitmap as JPEG.
                            if (database.existsInKnowImage(String.valueOf(1)))
                                database.updateKnowImage(String.valueOf(1), selectedPosition);
                            else
                                database.insertKnowImage(selectedPosition);


                            Bitmap rotatedScaledMapBitmap = AccessPrefs.selectedBitmap;

                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            rotatedScaledMapBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            byte[] imageBytes = baos.toByteArray();
                            String a2 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                            edit.putString("image_data", a2);
                            edit.commit();
                        }

                    } else if (activityName.equals("Default")) {
                        // A non-null activity value of "Default" reads the file and stores it as
                        // JPEG.
                        if (database.existsInKnowImage(String.valueOf(1)))
                            database.updateKnowImage(String.valueOf(1), selectedPosition);
                        else
                            database.insertKnowImage(selectedPosition);


                        SharedPreferences sp1 = PreferenceManager.getDefaultSharedPreferences(activity);
                        String imagePath = sp1.getString("imagelocation", "activitystart");

                        File file = new File(imagePath);
                        Bitmap originalBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] imageBytes = baos.toByteArray();
                        String a1 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                        edit.putString("image_data", a1);
                        edit.commit();
                    } else if (activityName.equals("Selection")) {
                        // "Selection" stores the picked bitmap.
                        if (database.existsInKnowImage(String.valueOf(1)))
                            database.updateKnowImage(String.valueOf(1), selectedPosition);
                        else
                            database.insertKnowImage(selectedPosition);


                        Bitmap rotatedScaledMapBitmap = AccessPrefs.selectedBitmap;

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        rotatedScaledMapBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] imageBytes = baos.toByteArray();
                        String a1 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                        edit.putString("image_data", a1);
                        edit.commit();
                    } else if (activityName.equals("Wallpaper")) {


                        File file;
                        Bitmap originalBitmap;
                        // "Wallpaper" stores the file at "imagelocation" as PNG.
                        if (database.existsInKnowImage(String.valueOf(1)))
                            database.updateKnowImage(String.valueOf(1), selectedPosition);
                        else
                            database.insertKnowImage(selectedPosition);

                        String str = PreferenceManager.getDefaultSharedPreferences(activity).getString("imagelocation",
                                "activitystart");
                        file = new File(str);
                        originalBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        originalBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        byte[] imageBytes = baos.toByteArray();
                        String a1 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                        edit.putString("image_data", a1);
                        edit.commit();
                    } else if (activityName.equals("Second")) {
                        // "Second" stores the picked bitmap as JPEG.
                        if (database.existsInKnowImage(String.valueOf(1)))
                            database.updateKnowImage(String.valueOf(1), selectedPosition);
                        else
                            database.insertKnowImage(selectedPosition);

                        Bitmap rotatedScaledMapBitmap = AccessPrefs.selectedBitmap;

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        rotatedScaledMapBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] imageBytes = baos.toByteArray();
                        String a22 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                        edit.putString("image_data", a22);
                        edit.commit();
                    }
                }
                // These four flags are set on every Yes that gets this far; "activitystart" makes
                // later applies take the else branch.
                AccessPrefs.set(activity, AccessPrefs.flagKey, true);
                AccessPrefs.set(activity, "setlock", true);
                AccessPrefs.set(activity, "service", true);
                AccessPrefs.set(activity, "activitystart", true);
                // Mode 1 goes to MainActivity and mode 2 to OptionSelectedMainActivity; any other
                // mode leaves the user on the theme screen with the dialog already closed.
                if (SelectionState.selectionMode == 1) {
                    // The next screen is started before this one finishes, so the back stack skips
                    // the theme screen.
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    // The toast uses the activity as its context, shown just before the activity
                    // finishes.
                    Toast.makeText(activity, "Touch Screen Lock Setting Successfully", Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else if (SelectionState.selectionMode == 2) {
                    // Same start, toast and finish as mode 1, but with the other target screen.
                    activity.startActivity(new Intent(activity, OptionSelectedMainActivity.class));
                    Toast.makeText(activity, "Touch Screen Lock Setting Successfully", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }
        });

        // No closes the dialog and writes nothing, though the theme row saved by the tap stays.
        btnno.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        // The dialog is shown only after both listeners are attached.
        dialog.show();
    }
}
