/*
 * Feeds a RecyclerView with 25 preview layouts, one for each item type from 0 to 24. Each preview
 * shows the date, a battery percentage, one of four battery icons and one background image that
 * every row shares. The constructor reads the stored theme key and registers a receiver that keeps
 * batteryLevel current. getItemViewType passes each BannerItem's type through, onCreateViewHolder
 * inflates the matching layout into its holder, and onBindViewHolder fills that holder. A row tap
 * puts a label into selectedTheme and opens showThemeDialog; its Yes button writes the label
 * through DatabaseHelper and finishes the activity, and No clears the label.
 */
package garbedor.touch.lock.screen.password.security.appdata.adapter;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import garbedor.touch.lock.screen.password.security.R;
import garbedor.touch.lock.screen.password.security.appdata.activity.ChangeThemeActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.BannerItem;
import unnamed.DatabaseHelper;
import unnamed.ScreenHelpers;
import com.bumptech.glide.Glide;

/**
 * Each BannerItem's type picks both the holder class and the layout, so bannerItems decides which
 * previews appear and in what order. The background image, the date text and the battery value
 * come from adapter fields, not from the item, so they are the same in every row.
 */
public class ChangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The host activity. It is the Context for the database helper, the battery receiver, Glide
     * and the dialog, and the activity that is finished once a theme is applied.
     */
    public ChangeThemeActivity activity;
    /**
     * Row data. Its size is the item count, and each entry's type field picks the layout in both
     * getItemViewType and onBindViewHolder. onBindViewHolder skips a null entry entirely.
     */
    public ArrayList<BannerItem> bannerItems;
    /**
     * Built once from the activity in the constructor. It is read for currentTheme, and read and
     * written again when Yes is tapped in the dialog.
     */
    public DatabaseHelper databaseHelper;
    /**
     * Background image paths indexed by the numeric theme key. When currentTheme is "20", for
     * example, the bind code reads imagePaths.get(20), so the list needs at least 21 entries. It
     * is not read when the key is "CMRGLR".
     */
    public ArrayList<String> imagePaths;
    /**
     * Label of the last tapped row, empty at first. A row click sets it, the dialog's Yes button
     * stores it, and No resets it to the empty string.
     */
    public String selectedTheme = "";
    /**
     * Theme key read once in the constructor. Every bind calls equals on it, so it must be
     * non-null. A later change to the stored value only shows up in a newly built adapter.
     */
    public String currentTheme;
    /**
     * Gathers up front everything the bind code needs from storage and system state: the helper,
     * the current theme key, the battery receiver and the formatted date.
     */
    public ChangeAdapter(ChangeThemeActivity activity, ArrayList<BannerItem> bannerItems, ArrayList<String> imagePaths) {
        this.activity = activity;
        this.imagePaths = imagePaths;
        this.bannerItems = bannerItems;
        // A helper bound to the activity context, kept for the whole life of the adapter so that
        // the dialog's Yes button can reuse it.
        this.databaseHelper = new DatabaseHelper(activity);
        // Decides which background every preview shows. onBindViewHolder treats "0" to "20" as
        // indexes into imagePaths and the literal "CMRGLR" as a signal to decode stored image
        // bytes; any other value leaves the image views untouched.
        currentTheme = this.databaseHelper.getKnowImage();
        // Any exception from registration is caught and ignored. The adapter is still built, and
        // batteryLevel stays at its default 0, which the bind code shows as the empty battery
        // icon.
        try {
            // Field initializers run before the constructor body, so batteryReceiver already
            // exists here even though it is declared further down. ACTION_BATTERY_CHANGED is a
            // sticky broadcast, so the receiver also gets the last known battery state soon after
            // it registers, without waiting for the next change.
            this.activity.registerReceiver(this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        } catch (Exception e) {
        }
        // Formatted only once, so every row keeps the construction-time date even if the screen
        // stays open past midnight. DateFormat.format(Object) takes the boxed long as epoch
        // milliseconds. The pattern gives an abbreviated month name in the default locale, two
        // spaces, a two-digit day, a comma and a four-digit year.
        currentDate = new SimpleDateFormat("MMM  dd, yyyy").format(System.currentTimeMillis());
    }

    /**
     * One row per BannerItem. With an empty list RecyclerView creates and binds no holders at all.
     */
    @Override
    public int getItemCount() {
        return bannerItems.size();
    }
    /**
     * Returns the item's type unchanged when it lies between 0 and 24, so the view type equals the
     * type field. Type 11, for example, yields 11, which onCreateViewHolder turns into
     * ViewHolderTwelve over raw_tweleve.
     */
    @Override
    public int getItemViewType(int position) {
        // onBindViewHolder switches on this same type field, so the class it casts to matches the
        // holder that onCreateViewHolder built for this view type.
        BannerItem data = bannerItems.get(position);
        switch (data.type) {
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
            // Placing default before cases 23 and 24 changes nothing in a Java switch. 23 and 24
            // still reach their own cases, and only values outside 0 to 24, such as 25 or -3,
            // produce -1.
            default:
                return -1;
            case 23:
                return 23;
            case 24:
                return 24;
        }
    }

    /**
     * Inflates the layout for one view type and wraps it in the holder class that looks up that
     * layout's views. RecyclerView reuses a holder only for rows of the same view type, so each
     * cast in onBindViewHolder sees the class created here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                // Type 0 pairs ViewHolderOne with raw_one. Every later case follows the same
                // pattern: type N gets the holder and layout named for N plus one.
                // onBindViewHolder relies on this pairing when it casts.
                return new ViewHolderOne(ScreenHelpers.inflate(parent, R.layout.raw_one, parent, false));
            case 1:
                return new ViewHolderTwo(ScreenHelpers.inflate(parent, R.layout.raw_two, parent, false));
            case 2:
                // The holder and layout for type 2 use the names "Third" and raw_third, not a
                // "Three" form, and the bind code casts to ViewHolderThird to match.
                return new ViewHolderThird(ScreenHelpers.inflate(parent, R.layout.raw_third, parent, false));
            case 3:
                return new ViewHolderFour(ScreenHelpers.inflate(parent, R.layout.raw_four, parent, false));
            case 4:
                return new ViewHolderFive(ScreenHelpers.inflate(parent, R.layout.raw_five, parent, false));
            case 5:
                return new ViewHolderSix(ScreenHelpers.inflate(parent, R.layout.raw_six, parent, false));
            case 6:
                return new ViewHolderSeven(ScreenHelpers.inflate(parent, R.layout.raw_seven, parent, false));
            case 7:
                return new ViewHolderEight(ScreenHelpers.inflate(parent, R.layout.raw_eight, parent, false));
            case 8:
                // Type 8 gets ViewHolderNine, whose background id ends in 9. The shift by one
                // between type number and name holds across all 25 cases.
                return new ViewHolderNine(ScreenHelpers.inflate(parent, R.layout.raw_nine, parent, false));
            case 9:
                return new ViewHolderTen(ScreenHelpers.inflate(parent, R.layout.raw_ten, parent, false));
            case 10:
                return new ViewHolderEleven(ScreenHelpers.inflate(parent, R.layout.raw_eleven, parent, false));
            case 11:
                // Type 11 uses the layout raw_tweleve, spelled as it stands, with the holder
                // ViewHolderTwelve. A rename on either side has to be mirrored here.
                return new ViewHolderTwelve(ScreenHelpers.inflate(parent, R.layout.raw_tweleve, parent, false));
            case 12:
                return new ViewHolderThirteen(ScreenHelpers.inflate(parent, R.layout.raw_thirteen, parent, false));
            case 13:
                return new ViewHolderFourteen(ScreenHelpers.inflate(parent, R.layout.raw_fourteen, parent, false));
            case 14:
                // Type 14 gets ViewHolderFifteen, whose background view id ends in 15 inside
                // raw_fifteen.
                return new ViewHolderFifteen(ScreenHelpers.inflate(parent, R.layout.raw_fifteen, parent, false));
            case 15:
                return new ViewHolderSixteen(ScreenHelpers.inflate(parent, R.layout.raw_sixteen, parent, false));
            case 16:
                return new ViewHolderSeventeen(ScreenHelpers.inflate(parent, R.layout.raw_seventeen, parent, false));
            case 17:
                return new ViewHolderEighteen(ScreenHelpers.inflate(parent, R.layout.raw_eighteen, parent, false));
            case 18:
                return new ViewHolderNineteen(ScreenHelpers.inflate(parent, R.layout.raw_nineteen, parent, false));
            case 19:
                // Type 19 gets ViewHolderTwenty. It is the last holder whose number matches a
                // numeric theme key ("20"), but the theme key and the row type are unrelated:
                // every row loads the same background.
                return new ViewHolderTwenty(ScreenHelpers.inflate(parent, R.layout.raw_twenty, parent, false));
            case 20:
                return new ViewHolderTwentyOne(ScreenHelpers.inflate(parent, R.layout.raw_twentyone, parent, false));
            case 21:
                return new ViewHolderTwentyTwo(ScreenHelpers.inflate(parent, R.layout.raw_twentytwo, parent, false));
            case 22:
                return new ViewHolderTwentyThree(ScreenHelpers.inflate(parent, R.layout.raw_twentythree, parent, false));
            case 23:
                return new ViewHolderTwentyFour(ScreenHelpers.inflate(parent, R.layout.raw_twentyfour, parent, false));
            case 24:
                // Type 24 is the highest value getItemViewType passes through. It builds
                // ViewHolderTwentyFive over raw_twentyfive.
                return new ViewHolderTwentyFive(ScreenHelpers.inflate(parent, R.layout.raw_twentyfive, parent, false));
            default:
                // Any other view type, which getItemViewType reports as -1, gets no holder and
                // this method returns null.
                return null;
        }

    }
    /**
     * Asks the user to confirm the label that a row click placed in selectedTheme. The field is
     * read only when Yes is tapped, not when the dialog opens, so the stored value is whatever the
     * field holds at that moment.
     */
    public final void showThemeDialog() {
        // The MyDialog style is applied at construction, before any window feature or content is
        // set.
        final Dialog dialog = new Dialog(this.activity, R.style.MyDialog);
        // Window features must be requested before
        // setContentView, so this call has to stay above the setContentView line; requesting it
        // after content is set throws at runtime.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and touches outside cannot dismiss the dialog, so the user leaves only
        // through Yes or No. Each of those cancels the dialog itself.
        dialog.setCancelable(false);
        // The content has to be set before the findViewById calls below. They search inside this
        // layout and would find nothing without it.
        dialog.setContentView(R.layout.dialog_themes_apply);
        // The four views are looked up by id in dialog_themes_apply. That layout must define
        // tvHeader, tvMsg, btnYes and btnNo, or the setText and listener calls below would have no
        // view to act on.
        TextView tvHeader = dialog.findViewById(R.id.tvHeader);
        TextView tvmsg = dialog.findViewById(R.id.tvMsg);
        Button btnYes = dialog.findViewById(R.id.btnYes);
        Button btnNo = dialog.findViewById(R.id.btnNo);
        // The header and message are fixed strings, so the dialog reads the same whichever row
        // opened it. Only selectedTheme carries the row's identity.
        tvHeader.setText("Change Theme");
        tvmsg.setText("Are you sure you want to apply this theme??");
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels first, so the dialog is gone before finish() tears down the activity its
                // window belongs to.
                dialog.cancel();
                // String.valueOf(1) is simply "1". If a row with that key exists, its value is
                // overwritten with the label. Otherwise insertThemeSelection adds a row; no key is
                // passed, so the new row's key is left to DatabaseHelper.
                if (ChangeAdapter.this.databaseHelper.existsInThemeSelection(String.valueOf(1))) {
                    ChangeAdapter.this.databaseHelper.updateThemeSelection(String.valueOf(1), selectedTheme);
                } else {
                    ChangeAdapter.this.databaseHelper.insertThemeSelection(selectedTheme);
                }
                // The toast uses the activity as its context and is shown before finish() is
                // called.
                Toast.makeText(ChangeAdapter.this.activity, "Theme Change Successfully", Toast.LENGTH_SHORT).show();
                // Ends the theme screen right after the save. The rows are not rebound with the
                // new choice first.
                ChangeAdapter.this.activity.finish();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the label so nothing from this attempt stays in selectedTheme. The next
                // row click sets a new label before it opens another dialog.
                selectedTheme = "";
                dialog.cancel();
            }
        });
        // Showing does not block. showThemeDialog returns at once, and the result arrives only
        // through the two listeners.
        dialog.show();
    }

    /**
     * Fills one preview. It writes the date and percentage, shows one battery icon out of four,
     * loads the shared background, and sets a click listener that records this row's label. Every
     * case ends with return, so only one case runs; an unknown type falls to default without
     * touching the holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry skips the whole bind, and the recycled holder keeps whatever it showed
        // before.
        BannerItem data = (BannerItem) this.bannerItems.get(position);
        if (data != null) {
            int type = data.type;

            // Fetched on every bind, whichever case follows. Cases 0 to 6 decode this array in
            // their "CMRGLR" branch. Cases 7 to 23 fetch their own copy there with the same
            // arguments, and case 24 reads the preference directly.
            byte[] imageBytes = AppUtils.loadImageBytes(activity,"image_data", "", Base64.DEFAULT);
            switch (type) {
                // Type 0 uses ViewHolderOne from raw_one, whose background view id has no numeric
                // suffix. A tap records the label "First".
                case 0:
                    ViewHolderOne viewHolderOne = (ViewHolderOne) holder;
                    // Java evaluates the inner call first: the holder's date view and currentDate
                    // go through ScreenHelpers.showText. Its result, batteryLevel, "%" and the
                    // remainingPower view are then passed to AppUtils.setPercentText. The number
                    // shown is batteryLevel at bind time, because the receiver does not rebind
                    // rows.
                    AppUtils.setPercentText(ScreenHelpers.showText(viewHolderOne.currentDate, currentDate), this.batteryLevel, "%", viewHolderOne.remainingPower);
                    // The branches are tested top down, so each level lands in exactly one tier: 0
                    // to 25 empty, 26 to 50 medium, 51 to 99 large, and exactly 100 extra large. A
                    // level of 37 fails the first test and passes the second, so only
                    // batteryMedium is shown.
                    if (this.batteryLevel <= 25) {
                        // All four icons are set in every branch because holders are recycled. A
                        // view last bound at 100 still has batteryExtraLarge visible until this
                        // bind hides it.
                        viewHolderOne.batteryEmpty.setVisibility(View.VISIBLE);
                        viewHolderOne.batteryMedium.setVisibility(View.GONE);
                        viewHolderOne.batteryLarge.setVisibility(View.GONE);
                        viewHolderOne.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel <= 50) {
                        viewHolderOne.batteryEmpty.setVisibility(View.GONE);
                        viewHolderOne.batteryMedium.setVisibility(View.VISIBLE);
                        viewHolderOne.batteryLarge.setVisibility(View.GONE);
                        viewHolderOne.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel < 100) {
                        viewHolderOne.batteryEmpty.setVisibility(View.GONE);
                        viewHolderOne.batteryMedium.setVisibility(View.GONE);
                        viewHolderOne.batteryLarge.setVisibility(View.VISIBLE);
                        viewHolderOne.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel == 100) {
                        // Only a level of exactly 100 reaches here. A level above 100 matches none
                        // of the four tests and leaves the icons as the previous bind set them.
                        viewHolderOne.batteryEmpty.setVisibility(View.GONE);
                        viewHolderOne.batteryMedium.setVisibility(View.GONE);
                        viewHolderOne.batteryLarge.setVisibility(View.GONE);
                        viewHolderOne.batteryExtraLarge.setVisibility(View.VISIBLE);
                    }
                    // Accepts exactly the strings "0" to "20". This guard also means the
                    // Integer.parseInt below cannot fail. Strings such as "21" or "05" match
                    // nothing here and fall to the "CMRGLR" test.
                    if (currentTheme.equals("0") || currentTheme.equals("1") || currentTheme.equals("2") || currentTheme.equals("3") || currentTheme.equals("4") || currentTheme.equals("5") || currentTheme.equals("6") || currentTheme.equals("7") || currentTheme.equals("8") || currentTheme.equals("9")
                            || currentTheme.equals("10") || currentTheme.equals("11") || currentTheme.equals("12") || currentTheme.equals("13") || currentTheme.equals("14") || currentTheme.equals("15") ||
                            currentTheme.equals("16") || currentTheme.equals("17") || currentTheme.equals("18") || currentTheme.equals("19") || currentTheme.equals("20")) {
                        // Glide loads the path at the parsed index into the preview
                        // asynchronously; with currentTheme "4" it loads imagePaths.get(4). A
                        // later into() on the same ImageView replaces this request, so a recycled
                        // view does not end up with a stale image from an earlier bind.
                        Glide.with(activity).load(imagePaths.get(Integer.parseInt(currentTheme))).into(viewHolderOne.image);

                    } else if (currentTheme.equals("CMRGLR")) {
                        // Decodes the bytes fetched before the switch into a Bitmap and hands it
                        // to Glide. BitmapFactory.decodeByteArray returns null when the bytes do
                        // not form a decodable image.
                        Glide.with(activity).load(BitmapFactory.decodeByteArray(imageBytes,0,imageBytes.length)).into(viewHolderOne.image);
                    }

                    // Set again on each bind. A View holds only one click listener, so this
                    // replaces the one a recycled view carried.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The label is stored before the dialog opens, because showThemeDialog
                            // reads selectedTheme only when Yes is tapped.
                            selectedTheme = "First";
                            showThemeDialog();
                        }
                    });
                    // Returning ends the bind. Without it, Java would fall through into case 1 and
                    // cast this ViewHolderOne to ViewHolderTwo.
                    return;
                // Type 1 uses ViewHolderTwo from raw_two, with a background id ending in 2 and the
                // label "Second". The steps are the same as for type 0.
                case 1:
                    ViewHolderTwo viewHolderTwo = (ViewHolderTwo) holder;
                    // Makes the same date and percentage calls as type 0, this time on this
                    // holder's own currentDate and remainingPower views.
                    AppUtils.setPercentText(ScreenHelpers.showText(viewHolderTwo.currentDate, currentDate), this.batteryLevel, "%", viewHolderTwo.remainingPower);
                    // The tiers match type 0. A level of 50 still counts as medium because the
                    // test is <= 50, while 51 moves to the large icon.
                    if (this.batteryLevel <= 25) {
                        viewHolderTwo.batteryEmpty.setVisibility(View.VISIBLE);
                        viewHolderTwo.batteryMedium.setVisibility(View.GONE);
                        viewHolderTwo.batteryLarge.setVisibility(View.GONE);
                        viewHolderTwo.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel <= 50) {
                        viewHolderTwo.batteryEmpty.setVisibility(View.GONE);
                        viewHolderTwo.batteryMedium.setVisibility(View.VISIBLE);
                        viewHolderTwo.batteryLarge.setVisibility(View.GONE);
                        viewHolderTwo.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel < 100) {
                        viewHolderTwo.batteryEmpty.setVisibility(View.GONE);
                        viewHolderTwo.batteryMedium.setVisibility(View.GONE);
                        viewHolderTwo.batteryLarge.setVisibility(View.VISIBLE);
                        viewHolderTwo.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel == 100) {
                        viewHolderTwo.batteryEmpty.setVisibility(View.GONE);
                        viewHolderTwo.batteryMedium.setVisibility(View.GONE);
                        viewHolderTwo.batteryLarge.setVisibility(View.GONE);
                        viewHolderTwo.batteryExtraLarge.setVisibility(View.VISIBLE);
                    }
                    // Numeric keys "0" to "20" index imagePaths. For "20" the list needs 21
                    // entries, since the index is read as is.
                    if (currentTheme.equals("0") || currentTheme.equals("1") || currentTheme.equals("2") || currentTheme.equals("3") || currentTheme.equals("4") || currentTheme.equals("5") || currentTheme.equals("6") || currentTheme.equals("7") || currentTheme.equals("8") || currentTheme.equals("9") || currentTheme.equals("10")
                            || currentTheme.equals("11") || currentTheme.equals("12") || currentTheme.equals("13") || currentTheme.equals("14") || currentTheme.equals("15") || currentTheme.equals("16") || currentTheme.equals("17") || currentTheme.equals("18") || currentTheme.equals("19") || currentTheme.equals("20")) {
                        Glide.with(activity).load(imagePaths.get(Integer.parseInt(currentTheme))).into(viewHolderTwo.image);
                    } else if (currentTheme.equals("CMRGLR")) {
                        // Decodes the shared imageBytes array fetched at the top of the method, as
                        // in every case from 0 to 6.
                        Glide.with(activity).load(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length)).into(viewHolderTwo.image);
                    }
                    // Replaces any listener left on the recycled row. A tap then stores "Second"
                    // and opens the confirmation dialog.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedTheme = "Second";
                            showThemeDialog();
                        }
                    });
                    // Ends the bind for type 1 before case 2 can run.
                    return;
                // Type 2 uses ViewHolderThird from raw_third, with a background id ending in 3 and
                // the label "Third".
                case 2:
                    ViewHolderThird viewHolderThird = (ViewHolderThird) holder;
                    // The date and battery text go into this holder's views through the same
                    // nested helper calls.
                    AppUtils.setPercentText(ScreenHelpers.showText(viewHolderThird.currentDate, currentDate), this.batteryLevel, "%", viewHolderThird.remainingPower);
                    // A level of 25 is the highest that shows the empty icon, because the first
                    // test is <= 25; a level of 26 already shows medium.
                    if (this.batteryLevel <= 25) {
                        viewHolderThird.batteryEmpty.setVisibility(View.VISIBLE);
                        viewHolderThird.batteryMedium.setVisibility(View.GONE);
                        viewHolderThird.batteryLarge.setVisibility(View.GONE);
                        viewHolderThird.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel <= 50) {
                        viewHolderThird.batteryEmpty.setVisibility(View.GONE);
                        viewHolderThird.batteryMedium.setVisibility(View.VISIBLE);
                        viewHolderThird.batteryLarge.setVisibility(View.GONE);
                        viewHolderThird.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel < 100) {
                        viewHolderThird.batteryEmpty.setVisibility(View.GONE);
                        viewHolderThird.batteryMedium.setVisibility(View.GONE);
                        viewHolderThird.batteryLarge.setVisibility(View.VISIBLE);
                        viewHolderThird.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel == 100) {
                        viewHolderThird.batteryEmpty.setVisibility(View.GONE);
                        viewHolderThird.batteryMedium.setVisibility(View.GONE);
                        viewHolderThird.batteryLarge.setVisibility(View.GONE);
                        viewHolderThird.batteryExtraLarge.setVisibility(View.VISIBLE);
                    }
                    // The same 21-key check as in the other cases. The identical conditions are
                    // what give every row the same background.
                    if (currentTheme.equals("0") || currentTheme.equals("1") || currentTheme.equals("2") || currentTheme.equals("3") || currentTheme.equals("4") ||
                            currentTheme.equals("5") || currentTheme.equals("6") || currentTheme.equals("7") || currentTheme.equals("8") || currentTheme.equals("9") ||
                            currentTheme.equals("10") || currentTheme.equals("11") || currentTheme.equals("12") || currentTheme.equals("13") || currentTheme.equals("14") || currentTheme.equals("15") ||
                            currentTheme.equals("16") || currentTheme.equals("17") || currentTheme.equals("18") || currentTheme.equals("19") || currentTheme.equals("20")) {
                        Glide.with(activity).load(imagePaths.get(Integer.parseInt(currentTheme))).into(viewHolderThird.image);
                    } else if (currentTheme.equals("CMRGLR")) {
                        // Uses imageBytes from before the switch, not a fresh fetch.
                        Glide.with(activity).load(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length)).into(viewHolderThird.image);
                    }
                    // A tap sets selectedTheme to "Third" and calls showThemeDialog.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedTheme = "Third";
                            showThemeDialog();
                        }
                    });
                    // Stops here so the cast in case 3 is never applied to this holder.
                    return;
                // Type 3 uses ViewHolderFour from raw_four, with a background id ending in 4 and
                // the label "Fourth".
                case 3:
                    ViewHolderFour viewHolderFour = (ViewHolderFour) holder;
                    // Writes the date and the percentage text for this row.
                    AppUtils.setPercentText(ScreenHelpers.showText(viewHolderFour.currentDate, currentDate), this.batteryLevel, "%", viewHolderFour.remainingPower);
                    // At exactly 99 the third test, < 100, still holds and the large icon shows.
                    // Only a level of 100 reaches the extra-large branch.
                    if (this.batteryLevel <= 25) {
                        viewHolderFour.batteryEmpty.setVisibility(View.VISIBLE);
                        viewHolderFour.batteryMedium.setVisibility(View.GONE);
                        viewHolderFour.batteryLarge.setVisibility(View.GONE);
                        viewHolderFour.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel <= 50) {
                        viewHolderFour.batteryEmpty.setVisibility(View.GONE);
                        viewHolderFour.batteryMedium.setVisibility(View.VISIBLE);
                        viewHolderFour.batteryLarge.setVisibility(View.GONE);
                        viewHolderFour.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel < 100) {
                        viewHolderFour.batteryEmpty.setVisibility(View.GONE);
                        viewHolderFour.batteryMedium.setVisibility(View.GONE);
                        viewHolderFour.batteryLarge.setVisibility(View.VISIBLE);
                        viewHolderFour.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel == 100) {
                        viewHolderFour.batteryEmpty.setVisibility(View.GONE);
                        viewHolderFour.batteryMedium.setVisibility(View.GONE);
                        viewHolderFour.batteryLarge.setVisibility(View.GONE);
                        viewHolderFour.batteryExtraLarge.setVisibility(View.VISIBLE);
                    }
                    // With currentTheme "0", this branch loads imagePaths.get(0), the first path.
                    // Every key from "0" to "20" maps directly to its own index.
                    if (currentTheme.equals("0") || currentTheme.equals("1") || currentTheme.equals("2") || currentTheme.equals("3") || currentTheme.equals("4") ||
                            currentTheme.equals("5") || currentTheme.equals("6") || currentTheme.equals("7") || currentTheme.equals("8") || currentTheme.equals("9") || currentTheme.equals("10") ||
                            currentTheme.equals("11") || currentTheme.equals("12") || currentTheme.equals("13") || currentTheme.equals("14") || currentTheme.equals("15") || currentTheme.equals("16") ||
                            currentTheme.equals("17") || currentTheme.equals("18") || currentTheme.equals("19") || currentTheme.equals("20")) {
                        Glide.with(activity).load(imagePaths.get(Integer.parseInt(currentTheme))).into(viewHolderFour.image);
                    } else if (currentTheme.equals("CMRGLR")) {
                        // Decodes the shared imageBytes for the "CMRGLR" key.
                        Glide.with(activity).load(BitmapFactory.decodeByteArray(imageBytes, 0,imageBytes.length)).into(viewHolderFour.image);
                    }
                    // The label for this row is "Fourth".
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedTheme = "Fourth";
                            showThemeDialog();
                        }
                    });
                    // Ends the bind for type 3.
                    return;
                // Type 4 uses ViewHolderFive from raw_five, with a background id ending in 5 and
                // the label "Fifth".
                case 4:
                    ViewHolderFive viewHolderFive = (ViewHolderFive) holder;
                    // The date shown here is the one formatted in the constructor, the same in
                    // every row.
                    AppUtils.setPercentText(ScreenHelpers.showText(viewHolderFive.currentDate, currentDate), this.batteryLevel, "%", viewHolderFive.remainingPower);
                    // A level of 0, which is also batteryLevel's value before any broadcast
                    // arrives, shows the empty icon.
                    if (this.batteryLevel <= 25) {
                        viewHolderFive.batteryEmpty.setVisibility(View.VISIBLE);
                        viewHolderFive.batteryMedium.setVisibility(View.GONE);
                        viewHolderFive.batteryLarge.setVisibility(View.GONE);
                        viewHolderFive.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel <= 50) {
                        viewHolderFive.batteryEmpty.setVisibility(View.GONE);
                        viewHolderFive.batteryMedium.setVisibility(View.VISIBLE);
                        viewHolderFive.batteryLarge.setVisibility(View.GONE);
                        viewHolderFive.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel < 100) {
                        viewHolderFive.batteryEmpty.setVisibility(View.GONE);
                        viewHolderFive.batteryMedium.setVisibility(View.GONE);
                        viewHolderFive.batteryLarge.setVisibility(View.VISIBLE);
                        viewHolderFive.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel == 100) {
                        viewHolderFive.batteryEmpty.setVisibility(View.GONE);
                        viewHolderFive.batteryMedium.setVisibility(View.GONE);
                        viewHolderFive.batteryLarge.setVisibility(View.GONE);
                        viewHolderFive.batteryExtraLarge.setVisibility(View.VISIBLE);
                    }
                    // If the theme key is neither a number from "0" to "20" nor "CMRGLR", neither
                    // branch runs and the image view keeps what it had.
                    if (currentTheme.equals("0") || currentTheme.equals("1") || currentTheme.equals("2") || currentTheme.equals("3") || currentTheme.equals("4") ||
                            currentTheme.equals("5") || currentTheme.equals("6") || currentTheme.equals("7") || currentTheme.equals("8") || currentTheme.equals("9") || currentTheme.equals("10") ||
                            currentTheme.equals("11") || currentTheme.equals("12") || currentTheme.equals("13") || currentTheme.equals("14") || currentTheme.equals("15") || currentTheme.equals("16") ||
                            currentTheme.equals("17") || currentTheme.equals("18") || currentTheme.equals("19") || currentTheme.equals("20")) {
                        Glide.with(activity).load(imagePaths.get(Integer.parseInt(currentTheme))).into(viewHolderFive.image);
                    } else if (currentTheme.equals("CMRGLR")) {
                        // Uses the shared imageBytes array.
                        Glide.with(activity).load(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length)).into(viewHolderFive.image);
                    }
                    // A tap stores "Fifth" and opens the dialog.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedTheme = "Fifth";
                            showThemeDialog();
                        }
                    });
                    // Ends the bind for type 4.
                    return;
                // Type 5 uses ViewHolderSix from raw_six, with a background id ending in 6 and the
                // label "Six".
                case 5:
                    ViewHolderSix viewHolderSix = (ViewHolderSix) holder;
                    // Writes the date and battery percentage into this holder's text views.
                    AppUtils.setPercentText(ScreenHelpers.showText(viewHolderSix.currentDate, currentDate), this.batteryLevel, "%", viewHolderSix.remainingPower);
                    // A level of 75 fails the first two tests and passes < 100, so only
                    // batteryLarge is visible.
                    if (this.batteryLevel <= 25) {
                        viewHolderSix.batteryEmpty.setVisibility(View.VISIBLE);
                        viewHolderSix.batteryMedium.setVisibility(View.GONE);
                        viewHolderSix.batteryLarge.setVisibility(View.GONE);
                        viewHolderSix.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel <= 50) {
                        viewHolderSix.batteryEmpty.setVisibility(View.GONE);
                        viewHolderSix.batteryMedium.setVisibility(View.VISIBLE);
                        viewHolderSix.batteryLarge.setVisibility(View.GONE);
                        viewHolderSix.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel < 100) {
                        viewHolderSix.batteryEmpty.setVisibility(View.GONE);
                        viewHolderSix.batteryMedium.setVisibility(View.GONE);
                        viewHolderSix.batteryLarge.setVisibility(View.VISIBLE);
                        viewHolderSix.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel == 100) {
                        viewHolderSix.batteryEmpty.setVisibility(View.GONE);
                        viewHolderSix.batteryMedium.setVisibility(View.GONE);
                        viewHolderSix.batteryLarge.setVisibility(View.GONE);
                        viewHolderSix.batteryExtraLarge.setVisibility(View.VISIBLE);
                    }
                    // Parsing happens only after this exact match, so a key like "6" becomes index
                    // 6 in imagePaths.
                    if (currentTheme.equals("0") || currentTheme.equals("1") || currentTheme.equals("2") || currentTheme.equals("3") || currentTheme.equals("4") ||
                            currentTheme.equals("5") || currentTheme.equals("6") || currentTheme.equals("7") || currentTheme.equals("8") || currentTheme.equals("9") || currentTheme.equals("10") ||
                            currentTheme.equals("11") || currentTheme.equals("12") || currentTheme.equals("13") || currentTheme.equals("14") || currentTheme.equals("15") || currentTheme.equals("16") ||
                            currentTheme.equals("17") || currentTheme.equals("18") || currentTheme.equals("19") || currentTheme.equals("20")) {
                        Glide.with(activity).load(imagePaths.get(Integer.parseInt(currentTheme))).into(viewHolderSix.image);
                    } else if (currentTheme.equals("CMRGLR")) {
                        // Decodes the shared imageBytes for this row.
                        Glide.with(activity).load(BitmapFactory.decodeByteArray(imageBytes,0,imageBytes.length)).into(viewHolderSix.image);
                    }
                    // The label for this row is "Six", not "Sixth".
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedTheme = "Six";
                            showThemeDialog();
                        }
                    });
                    // Ends the bind for type 5.
                    return;
                // Type 6 uses ViewHolderSeven from raw_seven, with a background id ending in 7 and
                // the label "Seven". It is the last case that decodes the shared imageBytes.
                case 6:
                    ViewHolderSeven viewHolderSeven = (ViewHolderSeven) holder;
                    // Writes the date and percentage; the percentage is batteryLevel as of this
                    // bind.
                    AppUtils.setPercentText(ScreenHelpers.showText(viewHolderSeven.currentDate, currentDate), this.batteryLevel, "%", viewHolderSeven.remainingPower);
                    // A level of 40 passes the second test, so only batteryMedium shows and the
                    // other three are hidden.
                    if (this.batteryLevel <= 25) {
                        viewHolderSeven.batteryEmpty.setVisibility(View.VISIBLE);
                        viewHolderSeven.batteryMedium.setVisibility(View.GONE);
                        viewHolderSeven.batteryLarge.setVisibility(View.GONE);
                        viewHolderSeven.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel <= 50) {
                        viewHolderSeven.batteryEmpty.setVisibility(View.GONE);
                        viewHolderSeven.batteryMedium.setVisibility(View.VISIBLE);
                        viewHolderSeven.batteryLarge.setVisibility(View.GONE);
                        viewHolderSeven.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel < 100) {
                        viewHolderSeven.batteryEmpty.setVisibility(View.GONE);
                        viewHolderSeven.batteryMedium.setVisibility(View.GONE);
                        viewHolderSeven.batteryLarge.setVisibility(View.VISIBLE);
                        viewHolderSeven.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel == 100) {
                        viewHolderSeven.batteryEmpty.setVisibility(View.GONE);
                        viewHolderSeven.batteryMedium.setVisibility(View.GONE);
                        viewHolderSeven.batteryLarge.setVisibility(View.GONE);
                        viewHolderSeven.batteryExtraLarge.setVisibility(View.VISIBLE);
                    }
                    // The same key check as every other case. The background depends on
                    // currentTheme, not on this row's type.
                    if (currentTheme.equals("0") || currentTheme.equals("1") || currentTheme.equals("2") || currentTheme.equals("3") || currentTheme.equals("4") ||
                            currentTheme.equals("5") || currentTheme.equals("6") || currentTheme.equals("7") || currentTheme.equals("8") || currentTheme.equals("9") || currentTheme.equals("10") ||
                            currentTheme.equals("11") || currentTheme.equals("12") || currentTheme.equals("13") || currentTheme.equals("14") || currentTheme.equals("15") || currentTheme.equals("16") ||
                            currentTheme.equals("17") || currentTheme.equals("18") || currentTheme.equals("19") || currentTheme.equals("20")) {
                        Glide.with(activity).load(imagePaths.get(Integer.parseInt(currentTheme))).into(viewHolderSeven.image);
                    } else if (currentTheme.equals("CMRGLR")) {
                        // Decodes imageBytes from the top of the method.
                        Glide.with(activity).load(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length)).into(viewHolderSeven.image);
                    }
                    // A tap stores "Seven" and opens the dialog.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedTheme = "Seven";
                            showThemeDialog();
                        }
                    });
                    // Ends the bind for type 6.
                    return;
                // Type 7 uses ViewHolderEight from raw_eight, with a background id ending in 8 and
                // the label "Eight".
                case 7:
                    ViewHolderEight viewHolderEight = (ViewHolderEight) holder;
                    // Writes the date and battery text into this holder's views.
                    AppUtils.setPercentText(ScreenHelpers.showText(viewHolderEight.currentDate, currentDate), this.batteryLevel, "%", viewHolderEight.remainingPower);
                    // A level of 12 falls in the first tier and shows only batteryEmpty.
                    if (this.batteryLevel <= 25) {
                        viewHolderEight.batteryEmpty.setVisibility(View.VISIBLE);
                        viewHolderEight.batteryMedium.setVisibility(View.GONE);
                        viewHolderEight.batteryLarge.setVisibility(View.GONE);
                        viewHolderEight.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel <= 50) {
                        viewHolderEight.batteryEmpty.setVisibility(View.GONE);
                        viewHolderEight.batteryMedium.setVisibility(View.VISIBLE);
                        viewHolderEight.batteryLarge.setVisibility(View.GONE);
                        viewHolderEight.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel < 100) {
                        viewHolderEight.batteryEmpty.setVisibility(View.GONE);
                        viewHolderEight.batteryMedium.setVisibility(View.GONE);
                        viewHolderEight.batteryLarge.setVisibility(View.VISIBLE);
                        viewHolderEight.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel == 100) {
                        viewHolderEight.batteryEmpty.setVisibility(View.GONE);
                        viewHolderEight.batteryMedium.setVisibility(View.GONE);
                        viewHolderEight.batteryLarge.setVisibility(View.GONE);
                        viewHolderEight.batteryExtraLarge.setVisibility(View.VISIBLE);
                    }
                    // Numeric keys load a path from imagePaths; "CMRGLR" loads stored bytes
                    // instead.
                    if (currentTheme.equals("0") || currentTheme.equals("1") || currentTheme.equals("2") || currentTheme.equals("3") || currentTheme.equals("4") ||
                            currentTheme.equals("5") || currentTheme.equals("6") || currentTheme.equals("7") || currentTheme.equals("8") || currentTheme.equals("9") || currentTheme.equals("10") ||
                            currentTheme.equals("11") || currentTheme.equals("12") || currentTheme.equals("13") || currentTheme.equals("14") || currentTheme.equals("15") || currentTheme.equals("16") ||
                            currentTheme.equals("17") || currentTheme.equals("18") || currentTheme.equals("19") || currentTheme.equals("20")) {
                        Glide.with(activity).load(imagePaths.get(Integer.parseInt(currentTheme))).into(viewHolderEight.image);
                    } else if (currentTheme.equals("CMRGLR")) {
                        // From this case through type 23, the "CMRGLR" branch calls
                        // AppUtils.loadImageBytes again with the same arguments as the call before
                        // the switch and decodes this local copy rather than imageBytes.
                        byte[] bytes = AppUtils.loadImageBytes(activity, "image_data", "", Base64.DEFAULT);
                        // Decodes the locally fetched bytes and hands the Bitmap to Glide.
                        Glide.with(activity).load(BitmapFactory.decodeByteArray(bytes, 0, bytes.length)).into(viewHolderEight.image);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        // This onClick is declared final. That has no effect at run time, since an
                        // anonymous class cannot be subclassed.
                        @Override
                        public final void onClick(View view) {
                            // Stores "Eight" before opening the dialog.
                            selectedTheme = "Eight";
                            showThemeDialog();
                        }
                    });
                    // Ends the bind for type 7.
                    return;
                // Type 8 uses ViewHolderNine from raw_nine, with a background id ending in 9 and
                // the label "Nine".
                case 8:
                    ViewHolderNine viewHolderNine = (ViewHolderNine) holder;
                    // Writes the date and battery percentage for this row.
                    AppUtils.setPercentText(ScreenHelpers.showText(viewHolderNine.currentDate, currentDate), this.batteryLevel, "%", viewHolderNine.remainingPower);
                    // A level of 51 is the lowest that shows the large icon, since 51 fails <= 50
                    // and passes < 100.
                    if (this.batteryLevel <= 25) {
                        viewHolderNine.batteryEmpty.setVisibility(View.VISIBLE);
                        viewHolderNine.batteryMedium.setVisibility(View.GONE);
                        viewHolderNine.batteryLarge.setVisibility(View.GONE);
                        viewHolderNine.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel <= 50) {
                        viewHolderNine.batteryEmpty.setVisibility(View.GONE);
                        viewHolderNine.batteryMedium.setVisibility(View.VISIBLE);
                        viewHolderNine.batteryLarge.setVisibility(View.GONE);
                        viewHolderNine.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel < 100) {
                        viewHolderNine.batteryEmpty.setVisibility(View.GONE);
                        viewHolderNine.batteryMedium.setVisibility(View.GONE);
                        viewHolderNine.batteryLarge.setVisibility(View.VISIBLE);
                        viewHolderNine.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel == 100) {
                        viewHolderNine.batteryEmpty.setVisibility(View.GONE);
                        viewHolderNine.batteryMedium.setVisibility(View.GONE);
                        viewHolderNine.batteryLarge.setVisibility(View.GONE);
                        viewHolderNine.batteryExtraLarge.setVisibility(View.VISIBLE);
                    }
                    // A key of "9" selects imagePaths.get(9). The row's own type does not enter
                    // into the choice.
                    if (currentTheme.equals("0") || currentTheme.equals("1") || currentTheme.equals("2") || currentTheme.equals("3") || currentTheme.equals("4") ||
                            currentTheme.equals("5") || currentTheme.equals("6") || currentTheme.equals("7") || currentTheme.equals("8") || currentTheme.equals("9") || currentTheme.equals("10") ||
                            currentTheme.equals("11") || currentTheme.equals("12") || currentTheme.equals("13") || currentTheme.equals("14") || currentTheme.equals("15") || currentTheme.equals("16") ||
                            currentTheme.equals("17") || currentTheme.equals("18") || currentTheme.equals("19") || currentTheme.equals("20")) {
                        Glide.with(activity).load(imagePaths.get(Integer.parseInt(currentTheme))).into(viewHolderNine.image);
                    } else if (currentTheme.equals("CMRGLR")) {
                        // Fetches its own copy of the bytes for the "CMRGLR" key.
                        byte[] bytes = AppUtils.loadImageBytes(activity, "image_data", "", Base64.DEFAULT);
                        Glide.with(activity).load(BitmapFactory.decodeByteArray(bytes, 0, bytes.length)).into(viewHolderNine.image);
                    }
                    // A tap stores "Nine" and opens the confirmation dialog.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedTheme = "Nine";
                            showThemeDialog();
                        }
                    });
                    // Ends the bind for type 8.
                    return;
                // Type 9 uses ViewHolderTen from raw_ten, with a background id ending in 10 and
                // the label "Ten".
                case 9:
                    ViewHolderTen viewHolderTen = (ViewHolderTen) holder;
                    // Writes the date and the battery percentage.
                    AppUtils.setPercentText(ScreenHelpers.showText(viewHolderTen.currentDate, currentDate), this.batteryLevel, "%", viewHolderTen.remainingPower);
                    // A level of 26 is the lowest that shows the medium icon.
                    if (this.batteryLevel <= 25) {
                        viewHolderTen.batteryEmpty.setVisibility(View.VISIBLE);
                        viewHolderTen.batteryMedium.setVisibility(View.GONE);
                        viewHolderTen.batteryLarge.setVisibility(View.GONE);
                        viewHolderTen.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel <= 50) {
                        viewHolderTen.batteryEmpty.setVisibility(View.GONE);
                        viewHolderTen.batteryMedium.setVisibility(View.VISIBLE);
                        viewHolderTen.batteryLarge.setVisibility(View.GONE);
                        viewHolderTen.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel < 100) {
                        viewHolderTen.batteryEmpty.setVisibility(View.GONE);
                        viewHolderTen.batteryMedium.setVisibility(View.GONE);
                        viewHolderTen.batteryLarge.setVisibility(View.VISIBLE);
                        viewHolderTen.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel == 100) {
                        viewHolderTen.batteryEmpty.setVisibility(View.GONE);
                        viewHolderTen.batteryMedium.setVisibility(View.GONE);
                        viewHolderTen.batteryLarge.setVisibility(View.GONE);
                        viewHolderTen.batteryExtraLarge.setVisibility(View.VISIBLE);
                    }
                    // The same accepted keys, "0" to "20". A key such as "10" parses to index 10.
                    if (currentTheme.equals("0") || currentTheme.equals("1") || currentTheme.equals("2") || currentTheme.equals("3") || currentTheme.equals("4") ||
                            currentTheme.equals("5") || currentTheme.equals("6") || currentTheme.equals("7") || currentTheme.equals("8") || currentTheme.equals("9") || currentTheme.equals("10") ||
                            currentTheme.equals("11") || currentTheme.equals("12") || currentTheme.equals("13") || currentTheme.equals("14") || currentTheme.equals("15") || currentTheme.equals("16") ||
                            currentTheme.equals("17") || currentTheme.equals("18") || currentTheme.equals("19") || currentTheme.equals("20")) {
                        Glide.with(activity).load(imagePaths.get(Integer.parseInt(currentTheme))).into(viewHolderTen.image);
                    } else if (currentTheme.equals("CMRGLR")) {
                        // Loads its own byte array for the "CMRGLR" key.
                        byte[] bytes = AppUtils.loadImageBytes(activity, "image_data", "", Base64.DEFAULT);
                        Glide.with(activity).load(BitmapFactory.decodeByteArray(bytes, 0, bytes.length)).into(viewHolderTen.image);
                    }

                    // The label for this row is "Ten".
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedTheme = "Ten";
                            showThemeDialog();
                        }
                    });
                    // Ends the bind for type 9.
                    return;
                // Type 10 uses ViewHolderEleven from raw_eleven, with a background id ending in 11
                // and the label "Eleven".
                case 10:
                    ViewHolderEleven viewHolderEleven = (ViewHolderEleven) holder;
                    // Writes the date and percentage through the two helper calls.
                    AppUtils.setPercentText(ScreenHelpers.showText(viewHolderEleven.currentDate, currentDate), this.batteryLevel, "%", viewHolderEleven.remainingPower);
                    // A level of 100 passes only the last test, so only batteryExtraLarge shows.
                    if (this.batteryLevel <= 25) {
                        viewHolderEleven.batteryEmpty.setVisibility(View.VISIBLE);
                        viewHolderEleven.batteryMedium.setVisibility(View.GONE);
                        viewHolderEleven.batteryLarge.setVisibility(View.GONE);
                        viewHolderEleven.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel <= 50) {
                        viewHolderEleven.batteryEmpty.setVisibility(View.GONE);
                        viewHolderEleven.batteryMedium.setVisibility(View.VISIBLE);
                        viewHolderEleven.batteryLarge.setVisibility(View.GONE);
                        viewHolderEleven.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel < 100) {
                        viewHolderEleven.batteryEmpty.setVisibility(View.GONE);
                        viewHolderEleven.batteryMedium.setVisibility(View.GONE);
                        viewHolderEleven.batteryLarge.setVisibility(View.VISIBLE);
                        viewHolderEleven.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel == 100) {
                        viewHolderEleven.batteryEmpty.setVisibility(View.GONE);
                        viewHolderEleven.batteryMedium.setVisibility(View.GONE);
                        viewHolderEleven.batteryLarge.setVisibility(View.GONE);
                        viewHolderEleven.batteryExtraLarge.setVisibility(View.VISIBLE);
                    }
                    // Keys outside "0" to "20" never reach Integer.parseInt here.
                    if (currentTheme.equals("0") || currentTheme.equals("1") || currentTheme.equals("2") || currentTheme.equals("3") || currentTheme.equals("4") ||
                            currentTheme.equals("5") || currentTheme.equals("6") || currentTheme.equals("7") || currentTheme.equals("8") || currentTheme.equals("9") || currentTheme.equals("10") ||
                            currentTheme.equals("11") || currentTheme.equals("12") || currentTheme.equals("13") || currentTheme.equals("14") || currentTheme.equals("15") || currentTheme.equals("16") ||
                            currentTheme.equals("17") || currentTheme.equals("18") || currentTheme.equals("19") || currentTheme.equals("20")) {
                        Glide.with(activity).load(imagePaths.get(Integer.parseInt(currentTheme))).into(viewHolderEleven.image);
                    } else if (currentTheme.equals("CMRGLR")) {
                        // Fetches the bytes again instead of using imageBytes.
                        byte[] bytes = AppUtils.loadImageBytes(activity, "image_data", "", Base64.DEFAULT);
                        Glide.with(activity).load(BitmapFactory.decodeByteArray(bytes, 0, bytes.length)).into(viewHolderEleven.image);
                    }

                    // A tap stores "Eleven" and opens the dialog.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedTheme = "Eleven";
                            showThemeDialog();
                        }
                    });
                    // Ends the bind for type 10.
                    return;
                // Type 11 uses ViewHolderTwelve from raw_tweleve, with a background id ending in
                // 12. The label written is "Tweleve", spelled as it stands.
                case 11:
                    ViewHolderTwelve viewHolderTwelve = (ViewHolderTwelve) holder;
                    // Writes the date and battery text for this row.
                    AppUtils.setPercentText(ScreenHelpers.showText(viewHolderTwelve.currentDate, currentDate), this.batteryLevel, "%", viewHolderTwelve.remainingPower);
                    // A level of 30 passes the second test and shows batteryMedium.
                    if (this.batteryLevel <= 25) {
                        viewHolderTwelve.batteryEmpty.setVisibility(View.VISIBLE);
                        viewHolderTwelve.batteryMedium.setVisibility(View.GONE);
                        viewHolderTwelve.batteryLarge.setVisibility(View.GONE);
                        viewHolderTwelve.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel <= 50) {
                        viewHolderTwelve.batteryEmpty.setVisibility(View.GONE);
                        viewHolderTwelve.batteryMedium.setVisibility(View.VISIBLE);
                        viewHolderTwelve.batteryLarge.setVisibility(View.GONE);
                        viewHolderTwelve.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel < 100) {
                        viewHolderTwelve.batteryEmpty.setVisibility(View.GONE);
                        viewHolderTwelve.batteryMedium.setVisibility(View.GONE);
                        viewHolderTwelve.batteryLarge.setVisibility(View.VISIBLE);
                        viewHolderTwelve.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel == 100) {
                        viewHolderTwelve.batteryEmpty.setVisibility(View.GONE);
                        viewHolderTwelve.batteryMedium.setVisibility(View.GONE);
                        viewHolderTwelve.batteryLarge.setVisibility(View.GONE);
                        viewHolderTwelve.batteryExtraLarge.setVisibility(View.VISIBLE);
                    }
                    // The background comes from imagePaths for keys "0" to "20".
                    if (currentTheme.equals("0") || currentTheme.equals("1") || currentTheme.equals("2") || currentTheme.equals("3") || currentTheme.equals("4") ||
                            currentTheme.equals("5") || currentTheme.equals("6") || currentTheme.equals("7") || currentTheme.equals("8") || currentTheme.equals("9") || currentTheme.equals("10") ||
                            currentTheme.equals("11") || currentTheme.equals("12") || currentTheme.equals("13") || currentTheme.equals("14") || currentTheme.equals("15") || currentTheme.equals("16") ||
                            currentTheme.equals("17") || currentTheme.equals("18") || currentTheme.equals("19") || currentTheme.equals("20")) {
                        Glide.with(activity).load(imagePaths.get(Integer.parseInt(currentTheme))).into(viewHolderTwelve.image);
                    } else if (currentTheme.equals("CMRGLR")) {
                        // Loads a local byte copy for the "CMRGLR" key.
                        byte[] bytes = AppUtils.loadImageBytes(activity, "image_data", "", Base64.DEFAULT);
                        Glide.with(activity).load(BitmapFactory.decodeByteArray(bytes, 0, bytes.length)).into(viewHolderTwelve.image);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Stores the label exactly as "Tweleve". That is the string Yes writes
                            // to the database.
                            selectedTheme = "Tweleve";
                            showThemeDialog();
                        }
                    });
                    // Ends the bind for type 11.
                    return;
                // Type 12 uses ViewHolderThirteen from raw_thirteen, with a background id ending
                // in 13 and the label "Thirteen".
                case 12:
                    ViewHolderThirteen viewHolderThirteen = (ViewHolderThirteen) holder;
                    // Writes the date and the battery percentage.
                    AppUtils.setPercentText(ScreenHelpers.showText(viewHolderThirteen.currentDate, currentDate), this.batteryLevel, "%", viewHolderThirteen.remainingPower);
                    // A level of 60 shows the large icon.
                    if (this.batteryLevel <= 25) {
                        viewHolderThirteen.batteryEmpty.setVisibility(View.VISIBLE);
                        viewHolderThirteen.batteryMedium.setVisibility(View.GONE);
                        viewHolderThirteen.batteryLarge.setVisibility(View.GONE);
                        viewHolderThirteen.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel <= 50) {
                        viewHolderThirteen.batteryEmpty.setVisibility(View.GONE);
                        viewHolderThirteen.batteryMedium.setVisibility(View.VISIBLE);
                        viewHolderThirteen.batteryLarge.setVisibility(View.GONE);
                        viewHolderThirteen.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel < 100) {
                        viewHolderThirteen.batteryEmpty.setVisibility(View.GONE);
                        viewHolderThirteen.batteryMedium.setVisibility(View.GONE);
                        viewHolderThirteen.batteryLarge.setVisibility(View.VISIBLE);
                        viewHolderThirteen.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel == 100) {
                        viewHolderThirteen.batteryEmpty.setVisibility(View.GONE);
                        viewHolderThirteen.batteryMedium.setVisibility(View.GONE);
                        viewHolderThirteen.batteryLarge.setVisibility(View.GONE);
                        viewHolderThirteen.batteryExtraLarge.setVisibility(View.VISIBLE);
                    }
                    // With currentTheme "13", this row and every other row load
                    // imagePaths.get(13).
                    if (currentTheme.equals("0") || currentTheme.equals("1") || currentTheme.equals("2") || currentTheme.equals("3") || currentTheme.equals("4") ||
                            currentTheme.equals("5") || currentTheme.equals("6") || currentTheme.equals("7") || currentTheme.equals("8") || currentTheme.equals("9") || currentTheme.equals("10") ||
                            currentTheme.equals("11") || currentTheme.equals("12") || currentTheme.equals("13") || currentTheme.equals("14") || currentTheme.equals("15") || currentTheme.equals("16") ||
                            currentTheme.equals("17") || currentTheme.equals("18") || currentTheme.equals("19") || currentTheme.equals("20")) {
                        Glide.with(activity).load(imagePaths.get(Integer.parseInt(currentTheme))).into(viewHolderThirteen.image);
                    } else if (currentTheme.equals("CMRGLR")) {
                        // Fetches its own bytes for the "CMRGLR" key.
                        byte[] bytes = AppUtils.loadImageBytes(activity, "image_data", "", Base64.DEFAULT);
                        Glide.with(activity).load(BitmapFactory.decodeByteArray(bytes, 0, bytes.length)).into(viewHolderThirteen.image);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tap stores "Thirteen".
                            selectedTheme = "Thirteen";
                            showThemeDialog();
                        }
                    });
                    // Ends the bind for type 12.
                    return;
                // Type 13 uses ViewHolderFourteen from raw_fourteen, with a background id ending
                // in 14 and the label "Fourteen".
                case 13:
                    ViewHolderFourteen viewHolderFourteen = (ViewHolderFourteen) holder;
                    // Writes the date and battery text into this holder.
                    AppUtils.setPercentText(ScreenHelpers.showText(viewHolderFourteen.currentDate, currentDate), this.batteryLevel, "%", viewHolderFourteen.remainingPower);
                    // A level of 20 shows the empty icon.
                    if (this.batteryLevel <= 25) {
                        viewHolderFourteen.batteryEmpty.setVisibility(View.VISIBLE);
                        viewHolderFourteen.batteryMedium.setVisibility(View.GONE);
                        viewHolderFourteen.batteryLarge.setVisibility(View.GONE);
                        viewHolderFourteen.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel <= 50) {
                        viewHolderFourteen.batteryEmpty.setVisibility(View.GONE);
                        viewHolderFourteen.batteryMedium.setVisibility(View.VISIBLE);
                        viewHolderFourteen.batteryLarge.setVisibility(View.GONE);
                        viewHolderFourteen.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel < 100) {
                        viewHolderFourteen.batteryEmpty.setVisibility(View.GONE);
                        viewHolderFourteen.batteryMedium.setVisibility(View.GONE);
                        viewHolderFourteen.batteryLarge.setVisibility(View.VISIBLE);
                        viewHolderFourteen.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel == 100) {
                        viewHolderFourteen.batteryEmpty.setVisibility(View.GONE);
                        viewHolderFourteen.batteryMedium.setVisibility(View.GONE);
                        viewHolderFourteen.batteryLarge.setVisibility(View.GONE);
                        viewHolderFourteen.batteryExtraLarge.setVisibility(View.VISIBLE);
                    }
                    // The exact-match check keeps parseInt to the strings "0" through "20".
                    if (currentTheme.equals("0") || currentTheme.equals("1") || currentTheme.equals("2") || currentTheme.equals("3") || currentTheme.equals("4") ||
                            currentTheme.equals("5") || currentTheme.equals("6") || currentTheme.equals("7") || currentTheme.equals("8") || currentTheme.equals("9") || currentTheme.equals("10") ||
                            currentTheme.equals("11") || currentTheme.equals("12") || currentTheme.equals("13") || currentTheme.equals("14") || currentTheme.equals("15") || currentTheme.equals("16") ||
                            currentTheme.equals("17") || currentTheme.equals("18") || currentTheme.equals("19") || currentTheme.equals("20")) {
                        Glide.with(activity).load(imagePaths.get(Integer.parseInt(currentTheme))).into(viewHolderFourteen.image);
                    } else if (currentTheme.equals("CMRGLR")) {
                        // Loads its own byte array for the "CMRGLR" key.
                        byte[] bytes = AppUtils.loadImageBytes(activity, "image_data", "", Base64.DEFAULT);
                        Glide.with(activity).load(BitmapFactory.decodeByteArray(bytes, 0, bytes.length)).into(viewHolderFourteen.image);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tap stores "Fourteen" and opens the dialog.
                            selectedTheme = "Fourteen";
                            showThemeDialog();
                        }
                    });
                    // Ends the bind for type 13.
                    return;
                // Type 14 uses ViewHolderFifteen from raw_fifteen, with a background id ending in
                // 15 and the label "Fifteen".
                case 14:
                    ViewHolderFifteen viewHolderFifteen = (ViewHolderFifteen) holder;
                    // Writes the date and battery percentage.
                    AppUtils.setPercentText(ScreenHelpers.showText(viewHolderFifteen.currentDate, currentDate), this.batteryLevel, "%", viewHolderFifteen.remainingPower);
                    // A level of 45 shows the medium icon.
                    if (this.batteryLevel <= 25) {
                        viewHolderFifteen.batteryEmpty.setVisibility(View.VISIBLE);
                        viewHolderFifteen.batteryMedium.setVisibility(View.GONE);
                        viewHolderFifteen.batteryLarge.setVisibility(View.GONE);
                        viewHolderFifteen.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel <= 50) {
                        viewHolderFifteen.batteryEmpty.setVisibility(View.GONE);
                        viewHolderFifteen.batteryMedium.setVisibility(View.VISIBLE);
                        viewHolderFifteen.batteryLarge.setVisibility(View.GONE);
                        viewHolderFifteen.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel < 100) {
                        viewHolderFifteen.batteryEmpty.setVisibility(View.GONE);
                        viewHolderFifteen.batteryMedium.setVisibility(View.GONE);
                        viewHolderFifteen.batteryLarge.setVisibility(View.VISIBLE);
                        viewHolderFifteen.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel == 100) {
                        viewHolderFifteen.batteryEmpty.setVisibility(View.GONE);
                        viewHolderFifteen.batteryMedium.setVisibility(View.GONE);
                        viewHolderFifteen.batteryLarge.setVisibility(View.GONE);
                        viewHolderFifteen.batteryExtraLarge.setVisibility(View.VISIBLE);
                    }
                    // A numeric key loads a path into this holder's image view through Glide.
                    if (currentTheme.equals("0") || currentTheme.equals("1") || currentTheme.equals("2") || currentTheme.equals("3") || currentTheme.equals("4") ||
                            currentTheme.equals("5") || currentTheme.equals("6") || currentTheme.equals("7") || currentTheme.equals("8") || currentTheme.equals("9") || currentTheme.equals("10") ||
                            currentTheme.equals("11") || currentTheme.equals("12") || currentTheme.equals("13") || currentTheme.equals("14") || currentTheme.equals("15") || currentTheme.equals("16") ||
                            currentTheme.equals("17") || currentTheme.equals("18") || currentTheme.equals("19") || currentTheme.equals("20")) {
                        Glide.with(activity).load(imagePaths.get(Integer.parseInt(currentTheme))).into(viewHolderFifteen.image);
                    } else if (currentTheme.equals("CMRGLR")) {
                        // Fetches a fresh copy of the bytes for the "CMRGLR" key.
                        byte[] bytes = AppUtils.loadImageBytes(activity, "image_data", "", Base64.DEFAULT);
                        Glide.with(activity).load(BitmapFactory.decodeByteArray(bytes, 0, bytes.length)).into(viewHolderFifteen.image);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tap stores "Fifteen".
                            selectedTheme = "Fifteen";
                            showThemeDialog();
                        }
                    });
                    // Ends the bind for type 14.
                    return;
                // Type 15 uses ViewHolderSixteen from raw_sixteen, with a background id ending in
                // 16 and the label "Sixteen".
                case 15:
                    ViewHolderSixteen viewHolderSixteen = (ViewHolderSixteen) holder;
                    // Writes the date and battery text.
                    AppUtils.setPercentText(ScreenHelpers.showText(viewHolderSixteen.currentDate, currentDate), this.batteryLevel, "%", viewHolderSixteen.remainingPower);
                    // A level of 90 shows the large icon.
                    if (this.batteryLevel <= 25) {
                        viewHolderSixteen.batteryEmpty.setVisibility(View.VISIBLE);
                        viewHolderSixteen.batteryMedium.setVisibility(View.GONE);
                        viewHolderSixteen.batteryLarge.setVisibility(View.GONE);
                        viewHolderSixteen.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel <= 50) {
                        viewHolderSixteen.batteryEmpty.setVisibility(View.GONE);
                        viewHolderSixteen.batteryMedium.setVisibility(View.VISIBLE);
                        viewHolderSixteen.batteryLarge.setVisibility(View.GONE);
                        viewHolderSixteen.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel < 100) {
                        viewHolderSixteen.batteryEmpty.setVisibility(View.GONE);
                        viewHolderSixteen.batteryMedium.setVisibility(View.GONE);
                        viewHolderSixteen.batteryLarge.setVisibility(View.VISIBLE);
                        viewHolderSixteen.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel == 100) {
                        viewHolderSixteen.batteryEmpty.setVisibility(View.GONE);
                        viewHolderSixteen.batteryMedium.setVisibility(View.GONE);
                        viewHolderSixteen.batteryLarge.setVisibility(View.GONE);
                        viewHolderSixteen.batteryExtraLarge.setVisibility(View.VISIBLE);
                    }

                    // "16" selects imagePaths.get(16). The list must be long enough for the
                    // highest key in use.
                    if (currentTheme.equals("0") || currentTheme.equals("1") || currentTheme.equals("2") || currentTheme.equals("3") || currentTheme.equals("4") ||
                            currentTheme.equals("5") || currentTheme.equals("6") || currentTheme.equals("7") || currentTheme.equals("8") || currentTheme.equals("9") || currentTheme.equals("10") ||
                            currentTheme.equals("11") || currentTheme.equals("12") || currentTheme.equals("13") || currentTheme.equals("14") || currentTheme.equals("15") || currentTheme.equals("16") ||
                            currentTheme.equals("17") || currentTheme.equals("18") || currentTheme.equals("19") || currentTheme.equals("20")) {
                        Glide.with(activity).load(imagePaths.get(Integer.parseInt(currentTheme))).into(viewHolderSixteen.image);
                    } else if (currentTheme.equals("CMRGLR")) {
                        // Loads its own byte copy.
                        byte[] bytes = AppUtils.loadImageBytes(activity, "image_data", "", Base64.DEFAULT);
                        Glide.with(activity).load(BitmapFactory.decodeByteArray(bytes, 0, bytes.length)).into(viewHolderSixteen.image);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tap stores "Sixteen" and opens the dialog.
                            selectedTheme = "Sixteen";
                            showThemeDialog();
                        }
                    });
                    // Ends the bind for type 15.
                    return;
                // Type 16 uses ViewHolderSeventeen from raw_seventeen, with a background id ending
                // in 17 and the label "Seventeen".
                case 16:
                    ViewHolderSeventeen viewHolderSeventeen = (ViewHolderSeventeen) holder;
                    // Writes the date and battery percentage.
                    AppUtils.setPercentText(ScreenHelpers.showText(viewHolderSeventeen.currentDate, currentDate), this.batteryLevel, "%", viewHolderSeventeen.remainingPower);
                    // A level of 5 shows the empty icon.
                    if (this.batteryLevel <= 25) {
                        viewHolderSeventeen.batteryEmpty.setVisibility(View.VISIBLE);
                        viewHolderSeventeen.batteryMedium.setVisibility(View.GONE);
                        viewHolderSeventeen.batteryLarge.setVisibility(View.GONE);
                        viewHolderSeventeen.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel <= 50) {
                        viewHolderSeventeen.batteryEmpty.setVisibility(View.GONE);
                        viewHolderSeventeen.batteryMedium.setVisibility(View.VISIBLE);
                        viewHolderSeventeen.batteryLarge.setVisibility(View.GONE);
                        viewHolderSeventeen.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel < 100) {
                        viewHolderSeventeen.batteryEmpty.setVisibility(View.GONE);
                        viewHolderSeventeen.batteryMedium.setVisibility(View.GONE);
                        viewHolderSeventeen.batteryLarge.setVisibility(View.VISIBLE);
                        viewHolderSeventeen.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel == 100) {
                        viewHolderSeventeen.batteryEmpty.setVisibility(View.GONE);
                        viewHolderSeventeen.batteryMedium.setVisibility(View.GONE);
                        viewHolderSeventeen.batteryLarge.setVisibility(View.GONE);
                        viewHolderSeventeen.batteryExtraLarge.setVisibility(View.VISIBLE);
                    }
                    // The same 21 accepted keys as every other case.
                    if (currentTheme.equals("0") || currentTheme.equals("1") || currentTheme.equals("2") || currentTheme.equals("3") || currentTheme.equals("4") ||
                            currentTheme.equals("5") || currentTheme.equals("6") || currentTheme.equals("7") || currentTheme.equals("8") || currentTheme.equals("9") || currentTheme.equals("10") ||
                            currentTheme.equals("11") || currentTheme.equals("12") || currentTheme.equals("13") || currentTheme.equals("14") || currentTheme.equals("15") || currentTheme.equals("16") ||
                            currentTheme.equals("17") || currentTheme.equals("18") || currentTheme.equals("19") || currentTheme.equals("20")) {
                        Glide.with(activity).load(imagePaths.get(Integer.parseInt(currentTheme))).into(viewHolderSeventeen.image);
                    } else if (currentTheme.equals("CMRGLR")) {
                        // Fetches its own bytes for the "CMRGLR" key.
                        byte[] bytes = AppUtils.loadImageBytes(activity, "image_data", "", Base64.DEFAULT);
                        Glide.with(activity).load(BitmapFactory.decodeByteArray(bytes, 0, bytes.length)).into(viewHolderSeventeen.image);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tap stores "Seventeen".
                            selectedTheme = "Seventeen";
                            showThemeDialog();
                        }
                    });
                    // Ends the bind for type 16.
                    return;
                // Type 17 uses ViewHolderEighteen from raw_eighteen, with the label "Eighteen".
                case 17:
                    ViewHolderEighteen viewHolderEighteen = (ViewHolderEighteen) holder;
                    // Writes the date and battery text.
                    AppUtils.setPercentText(ScreenHelpers.showText(viewHolderEighteen.currentDate, currentDate), this.batteryLevel, "%", viewHolderEighteen.remainingPower);
                    // A level of 35 shows the medium icon.
                    if (this.batteryLevel <= 25) {
                        viewHolderEighteen.batteryEmpty.setVisibility(View.VISIBLE);
                        viewHolderEighteen.batteryMedium.setVisibility(View.GONE);
                        viewHolderEighteen.batteryLarge.setVisibility(View.GONE);
                        viewHolderEighteen.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel <= 50) {
                        viewHolderEighteen.batteryEmpty.setVisibility(View.GONE);
                        viewHolderEighteen.batteryMedium.setVisibility(View.VISIBLE);
                        viewHolderEighteen.batteryLarge.setVisibility(View.GONE);
                        viewHolderEighteen.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel < 100) {
                        viewHolderEighteen.batteryEmpty.setVisibility(View.GONE);
                        viewHolderEighteen.batteryMedium.setVisibility(View.GONE);
                        viewHolderEighteen.batteryLarge.setVisibility(View.VISIBLE);
                        viewHolderEighteen.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel == 100) {
                        viewHolderEighteen.batteryEmpty.setVisibility(View.GONE);
                        viewHolderEighteen.batteryMedium.setVisibility(View.GONE);
                        viewHolderEighteen.batteryLarge.setVisibility(View.GONE);
                        viewHolderEighteen.batteryExtraLarge.setVisibility(View.VISIBLE);
                    }
                    // With a numeric key, Glide loads the matching path.
                    if (currentTheme.equals("0") || currentTheme.equals("1") || currentTheme.equals("2") || currentTheme.equals("3") || currentTheme.equals("4") ||
                            currentTheme.equals("5") || currentTheme.equals("6") || currentTheme.equals("7") || currentTheme.equals("8") || currentTheme.equals("9") || currentTheme.equals("10") ||
                            currentTheme.equals("11") || currentTheme.equals("12") || currentTheme.equals("13") || currentTheme.equals("14") || currentTheme.equals("15") || currentTheme.equals("16") ||
                            currentTheme.equals("17") || currentTheme.equals("18") || currentTheme.equals("19") || currentTheme.equals("20")) {
                        Glide.with(activity).load(imagePaths.get(Integer.parseInt(currentTheme))).into(viewHolderEighteen.image);
                    } else if (currentTheme.equals("CMRGLR")) {
                        // Loads its own byte copy for the "CMRGLR" key.
                        byte[] bytes = AppUtils.loadImageBytes(activity, "image_data", "", Base64.DEFAULT);
                        Glide.with(activity).load(BitmapFactory.decodeByteArray(bytes, 0, bytes.length)).into(viewHolderEighteen.image);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tap stores "Eighteen" and opens the dialog.
                            selectedTheme = "Eighteen";
                            showThemeDialog();
                        }
                    });
                    // Ends the bind for type 17.
                    return;
                // Type 18 uses ViewHolderNineteen from raw_nineteen, with a background id ending
                // in 19 and the label "Nineteen".
                case 18:
                    ViewHolderNineteen viewHolderNineteen = (ViewHolderNineteen) holder;
                    // Writes the date and battery percentage.
                    AppUtils.setPercentText(ScreenHelpers.showText(viewHolderNineteen.currentDate, currentDate), this.batteryLevel, "%", viewHolderNineteen.remainingPower);
                    // A level of 80 shows the large icon.
                    if (this.batteryLevel <= 25) {
                        viewHolderNineteen.batteryEmpty.setVisibility(View.VISIBLE);
                        viewHolderNineteen.batteryMedium.setVisibility(View.GONE);
                        viewHolderNineteen.batteryLarge.setVisibility(View.GONE);
                        viewHolderNineteen.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel <= 50) {
                        viewHolderNineteen.batteryEmpty.setVisibility(View.GONE);
                        viewHolderNineteen.batteryMedium.setVisibility(View.VISIBLE);
                        viewHolderNineteen.batteryLarge.setVisibility(View.GONE);
                        viewHolderNineteen.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel < 100) {
                        viewHolderNineteen.batteryEmpty.setVisibility(View.GONE);
                        viewHolderNineteen.batteryMedium.setVisibility(View.GONE);
                        viewHolderNineteen.batteryLarge.setVisibility(View.VISIBLE);
                        viewHolderNineteen.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel == 100) {
                        viewHolderNineteen.batteryEmpty.setVisibility(View.GONE);
                        viewHolderNineteen.batteryMedium.setVisibility(View.GONE);
                        viewHolderNineteen.batteryLarge.setVisibility(View.GONE);
                        viewHolderNineteen.batteryExtraLarge.setVisibility(View.VISIBLE);
                    }
                    // "19" would select imagePaths.get(19) for every row.
                    if (currentTheme.equals("0") || currentTheme.equals("1") || currentTheme.equals("2") || currentTheme.equals("3") || currentTheme.equals("4") ||
                            currentTheme.equals("5") || currentTheme.equals("6") || currentTheme.equals("7") || currentTheme.equals("8") || currentTheme.equals("9") || currentTheme.equals("10") ||
                            currentTheme.equals("11") || currentTheme.equals("12") || currentTheme.equals("13") || currentTheme.equals("14") || currentTheme.equals("15") || currentTheme.equals("16") ||
                            currentTheme.equals("17") || currentTheme.equals("18") || currentTheme.equals("19") || currentTheme.equals("20")) {
                        Glide.with(activity).load(imagePaths.get(Integer.parseInt(currentTheme))).into(viewHolderNineteen.image);
                    } else if (currentTheme.equals("CMRGLR")) {
                        // Fetches its own bytes for the "CMRGLR" key.
                        byte[] bytes = AppUtils.loadImageBytes(activity, "image_data", "", Base64.DEFAULT);
                        Glide.with(activity).load(BitmapFactory.decodeByteArray(bytes, 0, bytes.length)).into(viewHolderNineteen.image);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tap stores "Nineteen".
                            selectedTheme = "Nineteen";
                            showThemeDialog();
                        }
                    });
                    // Ends the bind for type 18.
                    return;
                // Type 19 uses ViewHolderTwenty from raw_twenty, with a background id ending in 20
                // and the label "Twenty".
                case 19:
                    ViewHolderTwenty viewHolderTwenty = (ViewHolderTwenty) holder;
                    // Writes the date and battery text.
                    AppUtils.setPercentText(ScreenHelpers.showText(viewHolderTwenty.currentDate, currentDate), this.batteryLevel, "%", viewHolderTwenty.remainingPower);
                    // A level of 50 shows the medium icon, the top of that tier.
                    if (this.batteryLevel <= 25) {
                        viewHolderTwenty.batteryEmpty.setVisibility(View.VISIBLE);
                        viewHolderTwenty.batteryMedium.setVisibility(View.GONE);
                        viewHolderTwenty.batteryLarge.setVisibility(View.GONE);
                        viewHolderTwenty.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel <= 50) {
                        viewHolderTwenty.batteryEmpty.setVisibility(View.GONE);
                        viewHolderTwenty.batteryMedium.setVisibility(View.VISIBLE);
                        viewHolderTwenty.batteryLarge.setVisibility(View.GONE);
                        viewHolderTwenty.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel < 100) {
                        viewHolderTwenty.batteryEmpty.setVisibility(View.GONE);
                        viewHolderTwenty.batteryMedium.setVisibility(View.GONE);
                        viewHolderTwenty.batteryLarge.setVisibility(View.VISIBLE);
                        viewHolderTwenty.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel == 100) {
                        viewHolderTwenty.batteryEmpty.setVisibility(View.GONE);
                        viewHolderTwenty.batteryMedium.setVisibility(View.GONE);
                        viewHolderTwenty.batteryLarge.setVisibility(View.GONE);
                        viewHolderTwenty.batteryExtraLarge.setVisibility(View.VISIBLE);
                    }
                    // "20", the highest accepted key, needs imagePaths to hold 21 entries.
                    if (currentTheme.equals("0") || currentTheme.equals("1") || currentTheme.equals("2") || currentTheme.equals("3") || currentTheme.equals("4") ||
                            currentTheme.equals("5") || currentTheme.equals("6") || currentTheme.equals("7") || currentTheme.equals("8") || currentTheme.equals("9") || currentTheme.equals("10") ||
                            currentTheme.equals("11") || currentTheme.equals("12") || currentTheme.equals("13") || currentTheme.equals("14") || currentTheme.equals("15") || currentTheme.equals("16") ||
                            currentTheme.equals("17") || currentTheme.equals("18") || currentTheme.equals("19") || currentTheme.equals("20")) {
                        Glide.with(activity).load(imagePaths.get(Integer.parseInt(currentTheme))).into(viewHolderTwenty.image);
                    } else if (currentTheme.equals("CMRGLR")) {
                        // Loads its own byte copy for the "CMRGLR" key.
                        byte[] bytes = AppUtils.loadImageBytes(activity, "image_data", "", Base64.DEFAULT);
                        Glide.with(activity).load(BitmapFactory.decodeByteArray(bytes, 0, bytes.length)).into(viewHolderTwenty.image);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tap stores "Twenty" and opens the dialog.
                            selectedTheme = "Twenty";
                            showThemeDialog();
                        }
                    });
                    // Ends the bind for type 19.
                    return;
                // Type 20 uses ViewHolderTwentyOne from raw_twentyone, with a background id ending
                // in 21 and the label "TwentyOne".
                case 20:
                    ViewHolderTwentyOne viewHolderTwentyOne = (ViewHolderTwentyOne) holder;
                    // Writes the date and battery percentage.
                    AppUtils.setPercentText(ScreenHelpers.showText(viewHolderTwentyOne.currentDate, currentDate), this.batteryLevel, "%", viewHolderTwentyOne.remainingPower);
                    // A level of 99 shows the large icon, the top of that tier.
                    if (this.batteryLevel <= 25) {
                        viewHolderTwentyOne.batteryEmpty.setVisibility(View.VISIBLE);
                        viewHolderTwentyOne.batteryMedium.setVisibility(View.GONE);
                        viewHolderTwentyOne.batteryLarge.setVisibility(View.GONE);
                        viewHolderTwentyOne.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel <= 50) {
                        viewHolderTwentyOne.batteryEmpty.setVisibility(View.GONE);
                        viewHolderTwentyOne.batteryMedium.setVisibility(View.VISIBLE);
                        viewHolderTwentyOne.batteryLarge.setVisibility(View.GONE);
                        viewHolderTwentyOne.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel < 100) {
                        viewHolderTwentyOne.batteryEmpty.setVisibility(View.GONE);
                        viewHolderTwentyOne.batteryMedium.setVisibility(View.GONE);
                        viewHolderTwentyOne.batteryLarge.setVisibility(View.VISIBLE);
                        viewHolderTwentyOne.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel == 100) {
                        viewHolderTwentyOne.batteryEmpty.setVisibility(View.GONE);
                        viewHolderTwentyOne.batteryMedium.setVisibility(View.GONE);
                        viewHolderTwentyOne.batteryLarge.setVisibility(View.GONE);
                        viewHolderTwentyOne.batteryExtraLarge.setVisibility(View.VISIBLE);
                    }
                    // A key of "21" matches nothing here, even though this row's holder is
                    // numbered 21.
                    if (currentTheme.equals("0") || currentTheme.equals("1") || currentTheme.equals("2") || currentTheme.equals("3") || currentTheme.equals("4") ||
                            currentTheme.equals("5") || currentTheme.equals("6") || currentTheme.equals("7") || currentTheme.equals("8") || currentTheme.equals("9") || currentTheme.equals("10") ||
                            currentTheme.equals("11") || currentTheme.equals("12") || currentTheme.equals("13") || currentTheme.equals("14") || currentTheme.equals("15") || currentTheme.equals("16") ||
                            currentTheme.equals("17") || currentTheme.equals("18") || currentTheme.equals("19") || currentTheme.equals("20")) {
                        Glide.with(activity).load(imagePaths.get(Integer.parseInt(currentTheme))).into(viewHolderTwentyOne.image);
                    } else if (currentTheme.equals("CMRGLR")) {
                        // Fetches its own bytes for the "CMRGLR" key.
                        byte[] bytes = AppUtils.loadImageBytes(activity, "image_data", "", Base64.DEFAULT);
                        Glide.with(activity).load(BitmapFactory.decodeByteArray(bytes, 0, bytes.length)).into(viewHolderTwentyOne.image);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tap stores "TwentyOne".
                            selectedTheme = "TwentyOne";
                            showThemeDialog();
                        }
                    });
                    // Ends the bind for type 20.
                    return;
                // Type 21 uses ViewHolderTwentyTwo from raw_twentytwo, with a background id ending
                // in 22 and the label "TwentyTwo".
                case 21:
                    ViewHolderTwentyTwo viewHolderTwentyTwo = (ViewHolderTwentyTwo) holder;
                    // Writes the date and battery text.
                    AppUtils.setPercentText(ScreenHelpers.showText(viewHolderTwentyTwo.currentDate, currentDate), this.batteryLevel, "%", viewHolderTwentyTwo.remainingPower);
                    // A level of 1 shows the empty icon.
                    if (this.batteryLevel <= 25) {
                        viewHolderTwentyTwo.batteryEmpty.setVisibility(View.VISIBLE);
                        viewHolderTwentyTwo.batteryMedium.setVisibility(View.GONE);
                        viewHolderTwentyTwo.batteryLarge.setVisibility(View.GONE);
                        viewHolderTwentyTwo.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel <= 50) {
                        viewHolderTwentyTwo.batteryEmpty.setVisibility(View.GONE);
                        viewHolderTwentyTwo.batteryMedium.setVisibility(View.VISIBLE);
                        viewHolderTwentyTwo.batteryLarge.setVisibility(View.GONE);
                        viewHolderTwentyTwo.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel < 100) {
                        viewHolderTwentyTwo.batteryEmpty.setVisibility(View.GONE);
                        viewHolderTwentyTwo.batteryMedium.setVisibility(View.GONE);
                        viewHolderTwentyTwo.batteryLarge.setVisibility(View.VISIBLE);
                        viewHolderTwentyTwo.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel == 100) {
                        viewHolderTwentyTwo.batteryEmpty.setVisibility(View.GONE);
                        viewHolderTwentyTwo.batteryMedium.setVisibility(View.GONE);
                        viewHolderTwentyTwo.batteryLarge.setVisibility(View.GONE);
                        viewHolderTwentyTwo.batteryExtraLarge.setVisibility(View.VISIBLE);
                    }
                    // The same exact-match key check as in every other case.
                    if (currentTheme.equals("0") || currentTheme.equals("1") || currentTheme.equals("2") || currentTheme.equals("3") || currentTheme.equals("4") ||
                            currentTheme.equals("5") || currentTheme.equals("6") || currentTheme.equals("7") || currentTheme.equals("8") || currentTheme.equals("9") || currentTheme.equals("10") ||
                            currentTheme.equals("11") || currentTheme.equals("12") || currentTheme.equals("13") || currentTheme.equals("14") || currentTheme.equals("15") || currentTheme.equals("16") ||
                            currentTheme.equals("17") || currentTheme.equals("18") || currentTheme.equals("19") || currentTheme.equals("20")) {
                        Glide.with(activity).load(imagePaths.get(Integer.parseInt(currentTheme))).into(viewHolderTwentyTwo.image);
                    } else if (currentTheme.equals("CMRGLR")) {
                        // Loads its own byte copy.
                        byte[] bytes = AppUtils.loadImageBytes(activity, "image_data", "", Base64.DEFAULT);
                        Glide.with(activity).load(BitmapFactory.decodeByteArray(bytes, 0, bytes.length)).into(viewHolderTwentyTwo.image);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tap stores "TwentyTwo" and opens the dialog.
                            selectedTheme = "TwentyTwo";
                            showThemeDialog();
                        }
                    });
                    // Ends the bind for type 21.
                    return;
                // Type 22 uses ViewHolderTwentyThree from raw_twentythree, with a background id
                // ending in 23 and the label "TwentyThree".
                case 22:
                    ViewHolderTwentyThree viewHolderTwentyThree = (ViewHolderTwentyThree) holder;
                    // Writes the date and battery percentage.
                    AppUtils.setPercentText(ScreenHelpers.showText(viewHolderTwentyThree.currentDate, currentDate), this.batteryLevel, "%", viewHolderTwentyThree.remainingPower);
                    // A level of 66 shows the large icon.
                    if (this.batteryLevel <= 25) {
                        viewHolderTwentyThree.batteryEmpty.setVisibility(View.VISIBLE);
                        viewHolderTwentyThree.batteryMedium.setVisibility(View.GONE);
                        viewHolderTwentyThree.batteryLarge.setVisibility(View.GONE);
                        viewHolderTwentyThree.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel <= 50) {
                        viewHolderTwentyThree.batteryEmpty.setVisibility(View.GONE);
                        viewHolderTwentyThree.batteryMedium.setVisibility(View.VISIBLE);
                        viewHolderTwentyThree.batteryLarge.setVisibility(View.GONE);
                        viewHolderTwentyThree.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel < 100) {
                        viewHolderTwentyThree.batteryEmpty.setVisibility(View.GONE);
                        viewHolderTwentyThree.batteryMedium.setVisibility(View.GONE);
                        viewHolderTwentyThree.batteryLarge.setVisibility(View.VISIBLE);
                        viewHolderTwentyThree.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel == 100) {
                        viewHolderTwentyThree.batteryEmpty.setVisibility(View.GONE);
                        viewHolderTwentyThree.batteryMedium.setVisibility(View.GONE);
                        viewHolderTwentyThree.batteryLarge.setVisibility(View.GONE);
                        viewHolderTwentyThree.batteryExtraLarge.setVisibility(View.VISIBLE);
                    }
                    // A numeric key selects the path at that index.
                    if (currentTheme.equals("0") || currentTheme.equals("1") || currentTheme.equals("2") || currentTheme.equals("3") || currentTheme.equals("4") ||
                            currentTheme.equals("5") || currentTheme.equals("6") || currentTheme.equals("7") || currentTheme.equals("8") || currentTheme.equals("9") || currentTheme.equals("10") ||
                            currentTheme.equals("11") || currentTheme.equals("12") || currentTheme.equals("13") || currentTheme.equals("14") || currentTheme.equals("15") || currentTheme.equals("16") ||
                            currentTheme.equals("17") || currentTheme.equals("18") || currentTheme.equals("19") || currentTheme.equals("20")) {
                        Glide.with(activity).load(imagePaths.get(Integer.parseInt(currentTheme))).into(viewHolderTwentyThree.image);
                    } else if (currentTheme.equals("CMRGLR")) {
                        // Fetches its own bytes for the "CMRGLR" key.
                        byte[] bytes = AppUtils.loadImageBytes(activity, "image_data", "", Base64.DEFAULT);
                        Glide.with(activity).load(BitmapFactory.decodeByteArray(bytes, 0, bytes.length)).into(viewHolderTwentyThree.image);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tap stores "TwentyThree".
                            selectedTheme = "TwentyThree";
                            showThemeDialog();
                        }
                    });
                    // Ends the bind for type 22.
                    return;
                // Type 23 uses ViewHolderTwentyFour from raw_twentyfour, with a background id
                // ending in 24 and the label "TwentyFour". It is the last case that calls
                // AppUtils.loadImageBytes in its "CMRGLR" branch.
                case 23:
                    ViewHolderTwentyFour viewHolderTwentyFour = (ViewHolderTwentyFour) holder;
                    // Writes the date and battery text.
                    AppUtils.setPercentText(ScreenHelpers.showText(viewHolderTwentyFour.currentDate, currentDate), this.batteryLevel, "%", viewHolderTwentyFour.remainingPower);
                    // A level of 27 shows the medium icon.
                    if (this.batteryLevel <= 25) {
                        viewHolderTwentyFour.batteryEmpty.setVisibility(View.VISIBLE);
                        viewHolderTwentyFour.batteryMedium.setVisibility(View.GONE);
                        viewHolderTwentyFour.batteryLarge.setVisibility(View.GONE);
                        viewHolderTwentyFour.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel <= 50) {
                        viewHolderTwentyFour.batteryEmpty.setVisibility(View.GONE);
                        viewHolderTwentyFour.batteryMedium.setVisibility(View.VISIBLE);
                        viewHolderTwentyFour.batteryLarge.setVisibility(View.GONE);
                        viewHolderTwentyFour.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel < 100) {
                        viewHolderTwentyFour.batteryEmpty.setVisibility(View.GONE);
                        viewHolderTwentyFour.batteryMedium.setVisibility(View.GONE);
                        viewHolderTwentyFour.batteryLarge.setVisibility(View.VISIBLE);
                        viewHolderTwentyFour.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel == 100) {
                        viewHolderTwentyFour.batteryEmpty.setVisibility(View.GONE);
                        viewHolderTwentyFour.batteryMedium.setVisibility(View.GONE);
                        viewHolderTwentyFour.batteryLarge.setVisibility(View.GONE);
                        viewHolderTwentyFour.batteryExtraLarge.setVisibility(View.VISIBLE);
                    }
                    // Keys "0" to "20" pick a path from imagePaths.
                    if (currentTheme.equals("0") || currentTheme.equals("1") || currentTheme.equals("2") || currentTheme.equals("3") || currentTheme.equals("4") ||
                            currentTheme.equals("5") || currentTheme.equals("6") || currentTheme.equals("7") || currentTheme.equals("8") || currentTheme.equals("9") || currentTheme.equals("10") ||
                            currentTheme.equals("11") || currentTheme.equals("12") || currentTheme.equals("13") || currentTheme.equals("14") || currentTheme.equals("15") || currentTheme.equals("16") ||
                            currentTheme.equals("17") || currentTheme.equals("18") || currentTheme.equals("19") || currentTheme.equals("20")) {
                        Glide.with(activity).load(imagePaths.get(Integer.parseInt(currentTheme))).into(viewHolderTwentyFour.image);
                    } else if (currentTheme.equals("CMRGLR")) {
                        // Loads its own byte copy for the "CMRGLR" key.
                        byte[] bytes = AppUtils.loadImageBytes(activity, "image_data", "", Base64.DEFAULT);
                        Glide.with(activity).load(BitmapFactory.decodeByteArray(bytes, 0, bytes.length)).into(viewHolderTwentyFour.image);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tap stores "TwentyFour" and opens the dialog.
                            selectedTheme = "TwentyFour";
                            showThemeDialog();
                        }
                    });
                    // Ends the bind for type 23.
                    return;
                // Type 24 uses ViewHolderTwentyFive from raw_twentyfive, with a background id
                // ending in 25 and the label "TwentyFive". Only its "CMRGLR" branch differs from
                // the other cases.
                case 24:
                    ViewHolderTwentyFive viewHolderTwentyFive = (ViewHolderTwentyFive) holder;
                    // Writes the date and battery percentage.
                    AppUtils.setPercentText(ScreenHelpers.showText(viewHolderTwentyFive.currentDate, currentDate), this.batteryLevel, "%", viewHolderTwentyFive.remainingPower);
                    // A level of 100 shows the extra-large icon, and all other levels follow the
                    // same tiers as before.
                    if (this.batteryLevel <= 25) {
                        viewHolderTwentyFive.batteryEmpty.setVisibility(View.VISIBLE);
                        viewHolderTwentyFive.batteryMedium.setVisibility(View.GONE);
                        viewHolderTwentyFive.batteryLarge.setVisibility(View.GONE);
                        viewHolderTwentyFive.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel <= 50) {
                        viewHolderTwentyFive.batteryEmpty.setVisibility(View.GONE);
                        viewHolderTwentyFive.batteryMedium.setVisibility(View.VISIBLE);
                        viewHolderTwentyFive.batteryLarge.setVisibility(View.GONE);
                        viewHolderTwentyFive.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel < 100) {
                        viewHolderTwentyFive.batteryEmpty.setVisibility(View.GONE);
                        viewHolderTwentyFive.batteryMedium.setVisibility(View.GONE);
                        viewHolderTwentyFive.batteryLarge.setVisibility(View.VISIBLE);
                        viewHolderTwentyFive.batteryExtraLarge.setVisibility(View.GONE);
                    } else if (this.batteryLevel == 100) {
                        viewHolderTwentyFive.batteryEmpty.setVisibility(View.GONE);
                        viewHolderTwentyFive.batteryMedium.setVisibility(View.GONE);
                        viewHolderTwentyFive.batteryLarge.setVisibility(View.GONE);
                        viewHolderTwentyFive.batteryExtraLarge.setVisibility(View.VISIBLE);
                    }
                    // A numeric key loads a path as in every other case.
                    if (currentTheme.equals("0") || currentTheme.equals("1") || currentTheme.equals("2") || currentTheme.equals("3") || currentTheme.equals("4") ||
                            currentTheme.equals("5") || currentTheme.equals("6") || currentTheme.equals("7") || currentTheme.equals("8") || currentTheme.equals("9") || currentTheme.equals("10") ||
                            currentTheme.equals("11") || currentTheme.equals("12") || currentTheme.equals("13") || currentTheme.equals("14") || currentTheme.equals("15") || currentTheme.equals("16") ||
                            currentTheme.equals("17") || currentTheme.equals("18") || currentTheme.equals("19") || currentTheme.equals("20")) {
                        Glide.with(activity).load(imagePaths.get(Integer.parseInt(currentTheme))).into(viewHolderTwentyFive.image);
                    } else if (currentTheme.equals("CMRGLR")) {
                        byte[] bytes;
                        // This case reads the default SharedPreferences directly instead of going
                        // through AppUtils. The string comes from the "image_data" key, with the
                        // empty string as the fallback when the key is absent.
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
                        // Decodes with flags 0, which is the value of Base64.DEFAULT. A stored
                        // string that is not valid Base64 makes Base64.decode throw
                        // IllegalArgumentException.
                        bytes = Base64.decode(preferences.getString("image_data", ""), 0);
                        // Passes this.activity to Glide, the same Context the other cases pass as
                        // activity.
                        Glide.with(this.activity).load(BitmapFactory.decodeByteArray(bytes, 0, bytes.length)).into(viewHolderTwentyFive.image);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tap stores "TwentyFive" and opens the dialog.
                            selectedTheme = "TwentyFive";
                            showThemeDialog();
                        }
                    });
                    // Ends the bind for type 24, the last listed case.
                    return;
                // A type outside 0 to 24 leaves the holder as it is. onCreateViewHolder returns
                // null rather than a holder for such types.
                default:
                    return;
            }
        }
    }

    /**
     * Last level reported by the battery broadcast, 0 until one arrives. Rows read it only when
     * they are bound, so a change shows up at the next bind, not at once.
     */
    public int batteryLevel;

    // Keeps the battery level shown in the theme previews up to date
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        // A receiver registered without a Handler runs on the main thread. That is the same thread
        // onBindViewHolder runs on, so this write and the reads there do not overlap.
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the raw "level" extra, 0 when the intent has none, and the bind code shows it
            // as is with a "%" sign.
            batteryLevel = intent.getIntExtra("level", 0);
        }
    };
    /**
     * Set once by the constructor's date formatting and shared by every row.
     */
    public String currentDate;

    /**
     * Serves type 7 from raw_eight. Like every holder here it is static, so it keeps no reference
     * to the adapter, and its seven fields are filled once at creation.
     */
    public static class ViewHolderEight extends RecyclerView.ViewHolder {
        public ImageView batteryEmpty;
        public ImageView batteryExtraLarge;
        public ImageView batteryLarge;
        public ImageView batteryMedium;
        public TextView currentDate;
        public ImageView image;
        public TextView remainingPower;

        /**
         * Every lookup runs once here, so onBindViewHolder only touches fields. findViewById
         * returns null for an id the inflated layout lacks, so raw_eight has to contain all seven
         * ids.
         */
        public ViewHolderEight(View view) {
            super(view);
            // Only the background image id differs between layouts. The date, power and four
            // battery ids are the same in all 25 holders.
            this.image = view.findViewById(R.id.IV_SampleHomeScreenImageraw8);
            this.currentDate = view.findViewById(R.id.samplecurrentDate);
            this.remainingPower = view.findViewById(R.id.sampleremainingPower);
            this.batteryEmpty = view.findViewById(R.id.iv_beatteryempty);
            this.batteryMedium = view.findViewById(R.id.iv_beatterymedium);
            this.batteryLarge = view.findViewById(R.id.iv_beatterylarge);
            this.batteryExtraLarge = view.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Serves type 10 from raw_eleven.
     */
    public static class ViewHolderEleven extends RecyclerView.ViewHolder {
        public ImageView batteryEmpty;
        public ImageView batteryExtraLarge;
        public ImageView batteryLarge;
        public ImageView batteryMedium;
        public TextView currentDate;
        public ImageView image;
        public TextView remainingPower;

        public ViewHolderEleven(View view) {
            super(view);
            // The background view here is IV_SampleHomeScreenImageraw11; the other six ids are the
            // shared ones.
            this.image = view.findViewById(R.id.IV_SampleHomeScreenImageraw11);
            this.currentDate = view.findViewById(R.id.samplecurrentDate);
            this.remainingPower = view.findViewById(R.id.sampleremainingPower);
            this.batteryEmpty = view.findViewById(R.id.iv_beatteryempty);
            this.batteryMedium = view.findViewById(R.id.iv_beatterymedium);
            this.batteryLarge = view.findViewById(R.id.iv_beatterylarge);
            this.batteryExtraLarge = view.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Serves type 14 from raw_fifteen.
     */
    public static class ViewHolderFifteen extends RecyclerView.ViewHolder {
        public ImageView batteryEmpty;
        public ImageView batteryExtraLarge;
        public ImageView batteryLarge;
        public ImageView batteryMedium;
        public TextView currentDate;
        public ImageView image;
        public TextView remainingPower;

        public ViewHolderFifteen(View view) {
            super(view);
            // Looks up IV_SampleHomeScreenImageraw15 as the view that Glide fills.
            this.image = view.findViewById(R.id.IV_SampleHomeScreenImageraw15);
            this.currentDate = view.findViewById(R.id.samplecurrentDate);
            this.remainingPower = view.findViewById(R.id.sampleremainingPower);
            this.batteryEmpty = view.findViewById(R.id.iv_beatteryempty);
            this.batteryMedium = view.findViewById(R.id.iv_beatterymedium);
            this.batteryLarge = view.findViewById(R.id.iv_beatterylarge);
            this.batteryExtraLarge = view.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Serves type 4 from raw_five.
     */
    public static class ViewHolderFive extends RecyclerView.ViewHolder {
        public ImageView batteryEmpty;
        public ImageView batteryExtraLarge;
        public ImageView batteryLarge;
        public ImageView batteryMedium;
        public TextView currentDate;
        public ImageView image;
        public TextView remainingPower;

        public ViewHolderFive(View view) {
            super(view);
            // Looks up IV_SampleHomeScreenImageraw5 as the background view.
            this.image = view.findViewById(R.id.IV_SampleHomeScreenImageraw5);
            this.currentDate = view.findViewById(R.id.samplecurrentDate);
            this.remainingPower = view.findViewById(R.id.sampleremainingPower);
            this.batteryEmpty = view.findViewById(R.id.iv_beatteryempty);
            this.batteryMedium = view.findViewById(R.id.iv_beatterymedium);
            this.batteryLarge = view.findViewById(R.id.iv_beatterylarge);
            this.batteryExtraLarge = view.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Serves type 3 from raw_four.
     */
    public static class ViewHolderFour extends RecyclerView.ViewHolder {
        public ImageView batteryEmpty;
        public ImageView batteryExtraLarge;
        public ImageView batteryLarge;
        public ImageView batteryMedium;
        public TextView currentDate;
        public ImageView image;
        public TextView remainingPower;

        public ViewHolderFour(View view) {
            super(view);
            // Looks up IV_SampleHomeScreenImageraw4 as the background view.
            this.image = view.findViewById(R.id.IV_SampleHomeScreenImageraw4);
            this.currentDate = view.findViewById(R.id.samplecurrentDate);
            this.remainingPower = view.findViewById(R.id.sampleremainingPower);
            this.batteryEmpty = view.findViewById(R.id.iv_beatteryempty);
            this.batteryMedium = view.findViewById(R.id.iv_beatterymedium);
            this.batteryLarge = view.findViewById(R.id.iv_beatterylarge);
            this.batteryExtraLarge = view.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Serves type 13 from raw_fourteen.
     */
    public static class ViewHolderFourteen extends RecyclerView.ViewHolder {
        public ImageView batteryEmpty;
        public ImageView batteryExtraLarge;
        public ImageView batteryLarge;
        public ImageView batteryMedium;
        public TextView currentDate;
        public ImageView image;
        public TextView remainingPower;

        public ViewHolderFourteen(View view) {
            super(view);
            // Looks up IV_SampleHomeScreenImageraw14 as the background view.
            this.image = view.findViewById(R.id.IV_SampleHomeScreenImageraw14);
            this.currentDate = view.findViewById(R.id.samplecurrentDate);
            this.remainingPower = view.findViewById(R.id.sampleremainingPower);
            this.batteryEmpty = view.findViewById(R.id.iv_beatteryempty);
            this.batteryMedium = view.findViewById(R.id.iv_beatterymedium);
            this.batteryLarge = view.findViewById(R.id.iv_beatterylarge);
            this.batteryExtraLarge = view.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Serves type 8 from raw_nine.
     */
    public static class ViewHolderNine extends RecyclerView.ViewHolder {
        public ImageView batteryEmpty;
        public ImageView batteryExtraLarge;
        public ImageView batteryLarge;
        public ImageView batteryMedium;
        public TextView currentDate;
        public ImageView image;
        public TextView remainingPower;

        public ViewHolderNine(View view) {
            super(view);
            // Looks up IV_SampleHomeScreenImageraw9 as the background view.
            this.image = view.findViewById(R.id.IV_SampleHomeScreenImageraw9);
            this.currentDate = view.findViewById(R.id.samplecurrentDate);
            this.remainingPower = view.findViewById(R.id.sampleremainingPower);
            this.batteryEmpty = view.findViewById(R.id.iv_beatteryempty);
            this.batteryMedium = view.findViewById(R.id.iv_beatterymedium);
            this.batteryLarge = view.findViewById(R.id.iv_beatterylarge);
            this.batteryExtraLarge = view.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Serves type 18 from raw_nineteen.
     */
    public static class ViewHolderNineteen extends RecyclerView.ViewHolder {
        public ImageView batteryEmpty;
        public ImageView batteryExtraLarge;
        public ImageView batteryLarge;
        public ImageView batteryMedium;
        public TextView currentDate;
        public ImageView image;
        public TextView remainingPower;

        public ViewHolderNineteen(View view) {
            super(view);
            // Looks up IV_SampleHomeScreenImageraw19 as the background view.
            this.image = view.findViewById(R.id.IV_SampleHomeScreenImageraw19);
            this.currentDate = view.findViewById(R.id.samplecurrentDate);
            this.remainingPower = view.findViewById(R.id.sampleremainingPower);
            this.batteryEmpty = view.findViewById(R.id.iv_beatteryempty);
            this.batteryMedium = view.findViewById(R.id.iv_beatterymedium);
            this.batteryLarge = view.findViewById(R.id.iv_beatterylarge);
            this.batteryExtraLarge = view.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Serves type 0 from raw_one. Unlike the other holders, its background id carries no number.
     */
    public static class ViewHolderOne extends RecyclerView.ViewHolder {
        public ImageView batteryEmpty;
        public ImageView batteryExtraLarge;
        public ImageView batteryLarge;
        public ImageView batteryMedium;
        public TextView currentDate;
        public ImageView image;
        public TextView remainingPower;

        public ViewHolderOne(View view) {
            super(view);
            // Looks up IV_SampleHomeScreenImageraw with no suffix, which raw_one has to define.
            this.image = view.findViewById(R.id.IV_SampleHomeScreenImageraw);
            this.currentDate = view.findViewById(R.id.samplecurrentDate);
            this.remainingPower = view.findViewById(R.id.sampleremainingPower);
            this.batteryEmpty = view.findViewById(R.id.iv_beatteryempty);
            this.batteryMedium = view.findViewById(R.id.iv_beatterymedium);
            this.batteryLarge = view.findViewById(R.id.iv_beatterylarge);
            this.batteryExtraLarge = view.findViewById(R.id.iv_beatteryextralarge);
        }

    }

    /**
     * Serves type 6 from raw_seven.
     */
    public static class ViewHolderSeven extends RecyclerView.ViewHolder {
        public ImageView batteryEmpty;
        public ImageView batteryExtraLarge;
        public ImageView batteryLarge;
        public ImageView batteryMedium;
        public TextView currentDate;
        public ImageView image;
        public TextView remainingPower;

        public ViewHolderSeven(View view) {
            super(view);
            // Looks up IV_SampleHomeScreenImageraw7 as the background view.
            this.image = view.findViewById(R.id.IV_SampleHomeScreenImageraw7);
            this.currentDate = view.findViewById(R.id.samplecurrentDate);
            this.remainingPower = view.findViewById(R.id.sampleremainingPower);
            this.batteryEmpty = view.findViewById(R.id.iv_beatteryempty);
            this.batteryMedium = view.findViewById(R.id.iv_beatterymedium);
            this.batteryLarge = view.findViewById(R.id.iv_beatterylarge);
            this.batteryExtraLarge = view.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Serves type 16 from raw_seventeen.
     */
    public static class ViewHolderSeventeen extends RecyclerView.ViewHolder {
        public ImageView batteryEmpty;
        public ImageView batteryExtraLarge;
        public ImageView batteryLarge;
        public ImageView batteryMedium;
        public TextView currentDate;
        public ImageView image;
        public TextView remainingPower;

        public ViewHolderSeventeen(View view) {
            super(view);
            // Looks up IV_SampleHomeScreenImageraw17 as the background view.
            this.image = view.findViewById(R.id.IV_SampleHomeScreenImageraw17);
            this.currentDate = view.findViewById(R.id.samplecurrentDate);
            this.remainingPower = view.findViewById(R.id.sampleremainingPower);
            this.batteryEmpty = view.findViewById(R.id.iv_beatteryempty);
            this.batteryMedium = view.findViewById(R.id.iv_beatterymedium);
            this.batteryLarge = view.findViewById(R.id.iv_beatterylarge);
            this.batteryExtraLarge = view.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Built for type 17 from raw_eighteen, with the image id ending in 18.
     */
    public static class ViewHolderEighteen extends RecyclerView.ViewHolder {
        public ImageView batteryEmpty;
        public ImageView batteryExtraLarge;
        public ImageView batteryLarge;
        public ImageView batteryMedium;
        public TextView currentDate;
        public ImageView image;
        public TextView remainingPower;

        /**
         * Filled once when RecyclerView creates it. onBindViewHolder then reads these seven fields
         * on every bind of a type 17 row.
         */
        public ViewHolderEighteen(View view) {
            super(view);
            this.image = view.findViewById(R.id.IV_SampleHomeScreenImageraw18);
            this.currentDate = view.findViewById(R.id.samplecurrentDate);
            this.remainingPower = view.findViewById(R.id.sampleremainingPower);
            this.batteryEmpty = view.findViewById(R.id.iv_beatteryempty);
            this.batteryMedium = view.findViewById(R.id.iv_beatterymedium);
            this.batteryLarge = view.findViewById(R.id.iv_beatterylarge);
            this.batteryExtraLarge = view.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Serves type 5 from raw_six.
     */
    public static class ViewHolderSix extends RecyclerView.ViewHolder {
        public ImageView batteryEmpty;
        public ImageView batteryExtraLarge;
        public ImageView batteryLarge;
        public ImageView batteryMedium;
        public TextView currentDate;
        public ImageView image;
        public TextView remainingPower;

        public ViewHolderSix(View view) {
            super(view);
            // Looks up IV_SampleHomeScreenImageraw6 as the background view.
            this.image = view.findViewById(R.id.IV_SampleHomeScreenImageraw6);
            this.currentDate = view.findViewById(R.id.samplecurrentDate);
            this.remainingPower = view.findViewById(R.id.sampleremainingPower);
            this.batteryEmpty = view.findViewById(R.id.iv_beatteryempty);
            this.batteryMedium = view.findViewById(R.id.iv_beatterymedium);
            this.batteryLarge = view.findViewById(R.id.iv_beatterylarge);
            this.batteryExtraLarge = view.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Serves type 15 from raw_sixteen.
     */
    public static class ViewHolderSixteen extends RecyclerView.ViewHolder {
        public ImageView batteryEmpty;
        public ImageView batteryExtraLarge;
        public ImageView batteryLarge;
        public ImageView batteryMedium;
        public TextView currentDate;
        public ImageView image;
        public TextView remainingPower;

        public ViewHolderSixteen(View view) {
            super(view);
            // Looks up IV_SampleHomeScreenImageraw16 as the background view.
            this.image = view.findViewById(R.id.IV_SampleHomeScreenImageraw16);
            this.currentDate = view.findViewById(R.id.samplecurrentDate);
            this.remainingPower = view.findViewById(R.id.sampleremainingPower);
            this.batteryEmpty = view.findViewById(R.id.iv_beatteryempty);
            this.batteryMedium = view.findViewById(R.id.iv_beatterymedium);
            this.batteryLarge = view.findViewById(R.id.iv_beatterylarge);
            this.batteryExtraLarge = view.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Serves type 9 from raw_ten.
     */
    public static class ViewHolderTen extends RecyclerView.ViewHolder {
        public ImageView batteryEmpty;
        public ImageView batteryExtraLarge;
        public ImageView batteryLarge;
        public ImageView batteryMedium;
        public TextView currentDate;
        public ImageView image;
        public TextView remainingPower;

        public ViewHolderTen(View view) {
            super(view);
            // Looks up IV_SampleHomeScreenImageraw10 as the background view.
            this.image = view.findViewById(R.id.IV_SampleHomeScreenImageraw10);
            this.currentDate = view.findViewById(R.id.samplecurrentDate);
            this.remainingPower = view.findViewById(R.id.sampleremainingPower);
            this.batteryEmpty = view.findViewById(R.id.iv_beatteryempty);
            this.batteryMedium = view.findViewById(R.id.iv_beatterymedium);
            this.batteryLarge = view.findViewById(R.id.iv_beatterylarge);
            this.batteryExtraLarge = view.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Serves type 12 from raw_thirteen.
     */
    public static class ViewHolderThirteen extends RecyclerView.ViewHolder {
        public ImageView batteryEmpty;
        public ImageView batteryExtraLarge;
        public ImageView batteryLarge;
        public ImageView batteryMedium;
        public TextView currentDate;
        public ImageView image;
        public TextView remainingPower;

        public ViewHolderThirteen(View view) {
            super(view);
            // Looks up IV_SampleHomeScreenImageraw13 as the background view.
            this.image = view.findViewById(R.id.IV_SampleHomeScreenImageraw13);
            this.currentDate = view.findViewById(R.id.samplecurrentDate);
            this.remainingPower = view.findViewById(R.id.sampleremainingPower);
            this.batteryEmpty = view.findViewById(R.id.iv_beatteryempty);
            this.batteryMedium = view.findViewById(R.id.iv_beatterymedium);
            this.batteryLarge = view.findViewById(R.id.iv_beatterylarge);
            this.batteryExtraLarge = view.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Serves type 2 from raw_third.
     */
    public static class ViewHolderThird extends RecyclerView.ViewHolder {
        public ImageView batteryEmpty;
        public ImageView batteryExtraLarge;
        public ImageView batteryLarge;
        public ImageView batteryMedium;
        public TextView currentDate;
        public ImageView image;
        public TextView remainingPower;

        public ViewHolderThird(View view) {
            super(view);
            // Looks up IV_SampleHomeScreenImageraw3 as the background view.
            this.image = view.findViewById(R.id.IV_SampleHomeScreenImageraw3);
            this.currentDate = view.findViewById(R.id.samplecurrentDate);
            this.remainingPower = view.findViewById(R.id.sampleremainingPower);
            this.batteryEmpty = view.findViewById(R.id.iv_beatteryempty);
            this.batteryMedium = view.findViewById(R.id.iv_beatterymedium);
            this.batteryLarge = view.findViewById(R.id.iv_beatterylarge);
            this.batteryExtraLarge = view.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Serves type 11 from the layout named raw_tweleve.
     */
    public static class ViewHolderTwelve extends RecyclerView.ViewHolder {
        public ImageView batteryEmpty;
        public ImageView batteryExtraLarge;
        public ImageView batteryLarge;
        public ImageView batteryMedium;
        public TextView currentDate;
        public ImageView image;
        public TextView remainingPower;

        public ViewHolderTwelve(View view) {
            super(view);
            // Looks up IV_SampleHomeScreenImageraw12; the layout name and the id spelling differ,
            // and both are used as they stand.
            this.image = view.findViewById(R.id.IV_SampleHomeScreenImageraw12);
            this.currentDate = view.findViewById(R.id.samplecurrentDate);
            this.remainingPower = view.findViewById(R.id.sampleremainingPower);
            this.batteryEmpty = view.findViewById(R.id.iv_beatteryempty);
            this.batteryMedium = view.findViewById(R.id.iv_beatterymedium);
            this.batteryLarge = view.findViewById(R.id.iv_beatterylarge);
            this.batteryExtraLarge = view.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Serves type 24 from raw_twentyfive, the holder whose "CMRGLR" bytes come straight from
     * SharedPreferences.
     */
    public static class ViewHolderTwentyFive extends RecyclerView.ViewHolder {
        public ImageView batteryEmpty;
        public ImageView batteryExtraLarge;
        public ImageView batteryLarge;
        public ImageView batteryMedium;
        public TextView currentDate;
        public ImageView image;
        public TextView remainingPower;

        public ViewHolderTwentyFive(View view) {
            super(view);
            // Looks up IV_SampleHomeScreenImageraw25 as the background view.
            this.image = view.findViewById(R.id.IV_SampleHomeScreenImageraw25);
            this.currentDate = view.findViewById(R.id.samplecurrentDate);
            this.remainingPower = view.findViewById(R.id.sampleremainingPower);
            this.batteryEmpty = view.findViewById(R.id.iv_beatteryempty);
            this.batteryMedium = view.findViewById(R.id.iv_beatterymedium);
            this.batteryLarge = view.findViewById(R.id.iv_beatterylarge);
            this.batteryExtraLarge = view.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Serves type 23 from raw_twentyfour.
     */
    public static class ViewHolderTwentyFour extends RecyclerView.ViewHolder {
        public ImageView batteryEmpty;
        public ImageView batteryExtraLarge;
        public ImageView batteryLarge;
        public ImageView batteryMedium;
        public TextView currentDate;
        public ImageView image;
        public TextView remainingPower;

        public ViewHolderTwentyFour(View view) {
            super(view);
            // Looks up IV_SampleHomeScreenImageraw24 as the background view.
            this.image = view.findViewById(R.id.IV_SampleHomeScreenImageraw24);
            this.currentDate = view.findViewById(R.id.samplecurrentDate);
            this.remainingPower = view.findViewById(R.id.sampleremainingPower);
            this.batteryEmpty = view.findViewById(R.id.iv_beatteryempty);
            this.batteryMedium = view.findViewById(R.id.iv_beatterymedium);
            this.batteryLarge = view.findViewById(R.id.iv_beatterylarge);
            this.batteryExtraLarge = view.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Serves type 20 from raw_twentyone.
     */
    public static class ViewHolderTwentyOne extends RecyclerView.ViewHolder {
        public ImageView batteryEmpty;
        public ImageView batteryExtraLarge;
        public ImageView batteryLarge;
        public ImageView batteryMedium;
        public TextView currentDate;
        public ImageView image;
        public TextView remainingPower;

        public ViewHolderTwentyOne(View view) {
            super(view);
            // Looks up IV_SampleHomeScreenImageraw21 as the background view.
            this.image = view.findViewById(R.id.IV_SampleHomeScreenImageraw21);
            this.currentDate = view.findViewById(R.id.samplecurrentDate);
            this.remainingPower = view.findViewById(R.id.sampleremainingPower);
            this.batteryEmpty = view.findViewById(R.id.iv_beatteryempty);
            this.batteryMedium = view.findViewById(R.id.iv_beatterymedium);
            this.batteryLarge = view.findViewById(R.id.iv_beatterylarge);
            this.batteryExtraLarge = view.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Serves type 22 from raw_twentythree.
     */
    public static class ViewHolderTwentyThree extends RecyclerView.ViewHolder {
        public ImageView batteryEmpty;
        public ImageView batteryExtraLarge;
        public ImageView batteryLarge;
        public ImageView batteryMedium;
        public TextView currentDate;
        public ImageView image;
        public TextView remainingPower;

        public ViewHolderTwentyThree(View view) {
            super(view);
            // Looks up IV_SampleHomeScreenImageraw23 as the background view.
            this.image = view.findViewById(R.id.IV_SampleHomeScreenImageraw23);
            this.currentDate = view.findViewById(R.id.samplecurrentDate);
            this.remainingPower = view.findViewById(R.id.sampleremainingPower);
            this.batteryEmpty = view.findViewById(R.id.iv_beatteryempty);
            this.batteryMedium = view.findViewById(R.id.iv_beatterymedium);
            this.batteryLarge = view.findViewById(R.id.iv_beatterylarge);
            this.batteryExtraLarge = view.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Serves type 21 from raw_twentytwo.
     */
    public static class ViewHolderTwentyTwo extends RecyclerView.ViewHolder {
        public ImageView batteryEmpty;
        public ImageView batteryExtraLarge;
        public ImageView batteryLarge;
        public ImageView batteryMedium;
        public TextView currentDate;
        public ImageView image;
        public TextView remainingPower;

        public ViewHolderTwentyTwo(View view) {
            super(view);
            // Looks up IV_SampleHomeScreenImageraw22 as the background view.
            this.image = view.findViewById(R.id.IV_SampleHomeScreenImageraw22);
            this.currentDate = view.findViewById(R.id.samplecurrentDate);
            this.remainingPower = view.findViewById(R.id.sampleremainingPower);
            this.batteryEmpty = view.findViewById(R.id.iv_beatteryempty);
            this.batteryMedium = view.findViewById(R.id.iv_beatterymedium);
            this.batteryLarge = view.findViewById(R.id.iv_beatterylarge);
            this.batteryExtraLarge = view.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Serves type 19 from raw_twenty.
     */
    public static class ViewHolderTwenty extends RecyclerView.ViewHolder {
        public ImageView batteryEmpty;
        public ImageView batteryExtraLarge;
        public ImageView batteryLarge;
        public ImageView batteryMedium;
        public TextView currentDate;
        public ImageView image;
        public TextView remainingPower;

        public ViewHolderTwenty(View view) {
            super(view);
            // Looks up IV_SampleHomeScreenImageraw20 as the background view.
            this.image = view.findViewById(R.id.IV_SampleHomeScreenImageraw20);
            this.currentDate = view.findViewById(R.id.samplecurrentDate);
            this.remainingPower = view.findViewById(R.id.sampleremainingPower);
            this.batteryEmpty = view.findViewById(R.id.iv_beatteryempty);
            this.batteryMedium = view.findViewById(R.id.iv_beatterymedium);
            this.batteryLarge = view.findViewById(R.id.iv_beatterylarge);
            this.batteryExtraLarge = view.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    /**
     * Serves type 1 from raw_two.
     */
    public static class ViewHolderTwo extends RecyclerView.ViewHolder {
        public ImageView batteryEmpty;
        public ImageView batteryExtraLarge;
        public ImageView batteryLarge;
        public ImageView batteryMedium;
        public TextView currentDate;
        public ImageView image;
        public TextView remainingPower;

        public ViewHolderTwo(View view) {
            super(view);
            // Looks up IV_SampleHomeScreenImageraw2 as the background view; the remaining lookups
            // use the ids shared by every holder.
            this.image = view.findViewById(R.id.IV_SampleHomeScreenImageraw2);
            this.currentDate = view.findViewById(R.id.samplecurrentDate);
            this.remainingPower = view.findViewById(R.id.sampleremainingPower);
            this.batteryEmpty = view.findViewById(R.id.iv_beatteryempty);
            this.batteryMedium = view.findViewById(R.id.iv_beatterymedium);
            this.batteryLarge = view.findViewById(R.id.iv_beatterylarge);
            this.batteryExtraLarge = view.findViewById(R.id.iv_beatteryextralarge);
        }
    }
}
