/*
 * Edits the gradient wallpaper for one gradientType, taken from the "Type" extra, and keeps it in
 * multi-process preferences whose keys all end in that type. The start and center colours live
 * under their own keys; up to four extra colours live as item views in colorContainer, each
 * holding its colour in its view tag. Every edit ends in saveGradient, which rebuilds the colour
 * array from the two keys plus the tags, draws it, and writes the extras as a JSON array with the
 * total count and orientation. loadColors reads that JSON back into colors, which addColorItem
 * uses to seed each new item by its position.
 */
package garbedor.fingureprintlock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.larswerkman.holocolorpicker.ColorPicker;

import garbedor.fingureprintlock.provider.MultiProcessPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import garbedor.fingureprintlock.dialog.ColorPickerDialog;
import garbedor.touch.lock.screen.password.security.R;
import unnamed.StringResources;
import unnamed.StringUtils;
import unnamed.ViewIds;

public class GradientEditorActivity extends BaseActivity {
    public ImageView gradientImage;
    public LinearLayout colorContainer;
    public TextView startColorText;
    public TextView centerColorText;
    public Button addColorButton;
    public Button rotateButton;
    /**
     * Suffix of every preference key, so each type keeps a separate gradient; type 3 reads
     * "gradient_start_3", but "gradient_total_count3" and "gradient_angle3" have no underscore.
     */
    public int gradientType;
    /**
     * Extra colours beyond start and center as last read by loadColors; entry i seeds the item
     * created at position i.
     */
    public List<Integer> colors = new ArrayList<>();
    public MultiProcessPreferences.Preferences preferences;
    /**
     * Persisted as its ordinal under the gradient_angle key.
     */
    public Orientation orientation = Orientation.TOP_BOTTOM;

    class RotateClickListener implements OnClickListener {
        RotateClickListener() {
        }

        @Override
        public void onClick(View view) {
            Orientation[] orientations = Orientation.values();
            // Steps to the next Orientation constant and wraps around: with eight constants,
            // ordinal 7 gives (7 + 1) % 8 = 0, back to TOP_BOTTOM.
            GradientEditorActivity.this.orientation = orientations[(GradientEditorActivity.this.orientation.ordinal() + 1) % orientations.length];
            // Redraws with the new orientation and stores its ordinal.
            GradientEditorActivity.this.saveGradient();
        }
    }

    class CenterColorClickListener implements OnClickListener {
        CenterColorClickListener() {
        }

        @Override
        public void onClick(View view) {
            // Opens the picker at the stored center colour, or the default when none is stored;
            // the choice goes to CenterColorListener.
            new ColorPickerDialog(GradientEditorActivity.this, GradientEditorActivity.this.preferences.getInt(StringUtils.builder("gradient_center_").append(GradientEditorActivity.this.gradientType).toString(), -15108398), new CenterColorListener()).show();
        }
    }

    class StartColorClickListener implements OnClickListener {
        StartColorClickListener() {
        }

        @Override
        public void onClick(View view) {
            new ColorPickerDialog(GradientEditorActivity.this, GradientEditorActivity.this.preferences.getInt(StringUtils.builder("gradient_start_").append(GradientEditorActivity.this.gradientType).toString(), -14575885), new StartColorListener()).show();
        }
    }

    class StartColorListener implements ColorPicker.OnColorChangedListener {
        StartColorListener() {
        }

        @Override
        @SuppressLint({"SetTextI18n"})
        public void onColorChanged(int color) {
            // The colour is written before saveGradient runs because saveGradient reads the start
            // colour back from preferences, not from this label.
            MultiProcessPreferences.Editor edit = GradientEditorActivity.this.preferences.edit();
            edit.putInt(StringUtils.builder("gradient_start_").append(GradientEditorActivity.this.gradientType).toString(), color);
            edit.apply();
            GradientEditorActivity.this.startColorText.setBackgroundColor(color);
            // toHexString gives the whole ARGB value without leading zeros: -16777216 shows as
            // "#FF000000", while a colour of 255 shows as just "#FF".
            GradientEditorActivity.this.startColorText.setText(StringUtils.builder("#").append(Integer.toHexString(color).toUpperCase()).toString());
            GradientEditorActivity.this.saveGradient();
        }
    }

    class CenterColorListener implements ColorPicker.OnColorChangedListener {
        CenterColorListener() {
        }

        @Override
        @SuppressLint({"SetTextI18n"})
        public void onColorChanged(int color) {
            GradientEditorActivity.this.centerColorText.setBackgroundColor(color);
            GradientEditorActivity.this.centerColorText.setText(StringUtils.builder("#").append(Integer.toHexString(color).toUpperCase()).toString());
            // As with the start colour, the preference is written before saveGradient, which reads
            // it from there.
            MultiProcessPreferences.Editor edit = GradientEditorActivity.this.preferences.edit();
            edit.putInt(StringUtils.builder("gradient_center_").append(GradientEditorActivity.this.gradientType).toString(), color);
            edit.apply();
            GradientEditorActivity.this.saveGradient();
        }
    }

    @Override
    public View onCreateView(String str, Context context, AttributeSet attributeSet) {
        return super.onCreateView(str, context, attributeSet);
    }

    @Override
    public View onCreateView(View view, String str, Context context, AttributeSet attributeSet) {
        return super.onCreateView(view, str, context, attributeSet);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupStatusBar();
        setContentView(R.layout.activity_create_gradient);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setupToolbar();
        this.titleView.setText(StringResources.title_gradient);
        this.gradientImage = findViewById(ViewIds.gradient_image);
        this.colorContainer = findViewById(ViewIds.lin_add_more);
        this.startColorText = findViewById(ViewIds.gradient_item_start);
        this.centerColorText = findViewById(ViewIds.gradient_item2);
        this.addColorButton = findViewById(ViewIds.iv_add_more);
        this.rotateButton = findViewById(ViewIds.iv_rotate);
        this.gradientType = getIntent().getIntExtra("Type", 0);
        this.preferences = MultiProcessPreferences.getPreferences(this);
        int startColor = this.preferences.getInt(StringUtils.builder("gradient_start_").append(this.gradientType).toString(), -14575885);
        int centerColor = this.preferences.getInt(StringUtils.builder("gradient_center_").append(this.gradientType).toString(), -15108398);
        // Total colours including start and center; the default 2 means no extra items.
        int totalCount = this.preferences.getInt(StringUtils.builder("gradient_total_count").append(this.gradientType).toString(), 2);
        this.startColorText.setBackgroundColor(startColor);
        this.startColorText.setText(StringUtils.builder("#").append(Integer.toHexString(startColor).toUpperCase()).toString());
        this.centerColorText.setBackgroundColor(centerColor);
        this.centerColorText.setText(StringUtils.builder("#").append(Integer.toHexString(centerColor).toUpperCase()).toString());
        // The stored value is used directly as an index into Orientation.values(), so it must be a
        // valid ordinal.
        int angle = this.preferences.getInt(StringUtils.builder("gradient_angle").append(this.gradientType).toString(), Orientation.TOP_BOTTOM.ordinal());
        Orientation[] values = Orientation.values();
        this.orientation = values[angle];
        // Must run before the items are created below, since addColorItem takes each item's colour
        // from colors by position.
        loadColors();
        if (totalCount > 2) {
            // The container is emptied so it ends with exactly totalCount - 2 items: a saved total
            // of 4 rebuilds two items seeded from colors[0] and colors[1].
            this.colorContainer.removeAllViews();
            // Creates totalCount - 2 extra items; the gradient is saved once they are all in.
            for (int i = 0; i < totalCount - 2; i++) {
                addColorItem();
            }
        }
        // Draws the first preview, sets the add button's state and writes the values back.
        saveGradient();
        this.startColorText.setOnClickListener(new StartColorClickListener());
        this.addColorButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                addColorItem();
                // Once four extra items exist the button is disabled, so clicks add at most four,
                // giving six colours in all.
                GradientEditorActivity.this.addColorButton.setEnabled(GradientEditorActivity.this.colorContainer.getChildCount() < 4);
                GradientEditorActivity.this.saveGradient();
            }
        });
        this.centerColorText.setOnClickListener(new CenterColorClickListener());
        this.rotateButton.setOnClickListener(new RotateClickListener());
    }

    /**
     * Refills colors from the stored JSON; the default "[]" leaves it empty, and on a parse error
     * it keeps whatever was added before the error.
     */
    public final void loadColors() {
        this.colors.clear();
        try {
            JSONArray array = new JSONArray(this.preferences.getString("gradient_colors_end_" + this.gradientType, "[]"));
            for (int i = 0; i < array.length(); i++) {
                this.colors.add(Integer.valueOf(array.getInt(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint({"NewApi"})
    public final void applyGradient(int... gradientColors) {
        this.rotateButton.setEnabled(false);
        if (gradientColors.length != 0) {
            if (gradientColors.length == 1) {
                this.gradientImage.setBackgroundColor(gradientColors[0]);
                return;
            }
            this.rotateButton.setEnabled(true);
            GradientDrawable gradientDrawable = new GradientDrawable(this.orientation, gradientColors);
            this.gradientImage.setBackground(gradientDrawable);
        }
    }

    /**
     * Builds [start, center, tag0, tag1, ...] from preferences and the item tags: with two items
     * the array has four entries. Everything is then drawn and persisted, and colors is reloaded.
     */
    public void saveGradient() {
        int startColor = this.preferences.getInt(StringUtils.builder("gradient_start_").append(this.gradientType).toString(), -14575885);
        int centerColor = this.preferences.getInt(StringUtils.builder("gradient_center_").append(this.gradientType).toString(), -15108398);
        int childCount = this.colorContainer.getChildCount();
        this.addColorButton.setEnabled(childCount < 4);
        int[] gradientColors = new int[(childCount + 2)];
        gradientColors[0] = startColor;
        gradientColors[1] = centerColor;
        try {
            JSONArray array = new JSONArray();
            for (int i = 0; i < childCount; i++) {
                View childAt = this.colorContainer.getChildAt(i);
                // Tags are Integers set in addColorItem; an item without a tag counts as colour 0.
                int color = childAt.getTag() != null ? Integer.parseInt(childAt.getTag().toString()) : 0;
                gradientColors[i + 2] = color;
                array.put(i, color);
            }
            applyGradient(gradientColors);
            MultiProcessPreferences.Editor edit = this.preferences.edit();
            edit.values.put("gradient_colors_end_" + this.gradientType, array.toString());
            // Equals childCount + 2; onCreate uses it to rebuild the item views.
            edit.putInt("gradient_total_count" + this.gradientType, gradientColors.length);
            edit.putInt("wallpaper_style" + this.gradientType, 1);
            edit.putInt("gradient_angle" + this.gradientType, this.orientation.ordinal());
            edit.apply();
            // Re-reading the saved list realigns colors with the current item order, for example
            // after an item was deleted.
            loadColors();
        } catch (Exception e) {
        }
    }

    public void addColorItem() {
        // The item's position at creation; it is captured by the click handlers below and does not
        // change if earlier items are removed later.
        final int childCount = this.colorContainer.getChildCount();
        final View itemView = getLayoutInflater().inflate(R.layout.layout_add_gradient, this.colorContainer, false);
        // Ids are derived from the position: the third item gets 102.
        itemView.setId(childCount + 100);
        itemView.findViewById(ViewIds.iv_delete_item).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Object tag = itemView.getTag();
                if (tag != null) {
                    // Because tag is an Object, List.remove(Object) runs and removes the first
                    // entry equal to this colour, not the entry at this position.
                    GradientEditorActivity.this.colors.remove(tag);
                }
                GradientEditorActivity.this.colorContainer.removeView(itemView);
                // Rebuilds the gradient from the items still shown and reloads colors from the
                // result.
                GradientEditorActivity.this.saveGradient();
            }
        });
        // Uses the saved colour for this position if there is one, otherwise the same default as
        // the start colour.
        int color = this.colors.size() > childCount ? this.colors.get(childCount).intValue() : -14575885;
        itemView.setTag(Integer.valueOf(color));
        final TextView textView = itemView.findViewById(ViewIds.gradient_item);
        textView.setBackgroundColor(color);
        textView.setText("#" + Integer.toHexString(color).toUpperCase());
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Object tag = itemView.getTag();
                // Opens the picker at this item's current colour.
                int currentColor = tag != null ? Integer.parseInt(tag.toString()) : -14575885;
                new ColorPickerDialog(GradientEditorActivity.this, currentColor, new ColorPicker.OnColorChangedListener() {
                    @Override
                    @SuppressLint({"SetTextI18n"})
                    public void onColorChanged(int newColor) {
                        // Earlier items may have been removed, so the list can be shorter than this position
                        if (childCount < GradientEditorActivity.this.colors.size()) {
                            GradientEditorActivity.this.colors.set(childCount, Integer.valueOf(newColor));
                        }
                        textView.setBackgroundColor(newColor);
                        textView.setText(StringUtils.builder("#").append(Integer.toHexString(newColor).toUpperCase()).toString());
                        // saveGradient reads colours from the tags, not from colors, so the tag is
                        // what carries the new colour into the saved gradient.
                        itemView.setTag(Integer.valueOf(newColor));
                        GradientEditorActivity.this.saveGradient();
                    }
                }).show();
            }
        });
        // No save here: the callers save once the list is whole, so a reopen with several saved
        // colours does not overwrite them while the items are still being rebuilt.
        this.colorContainer.addView(itemView);
    }
}
