/*
 * Shows a colour wheel dialog linked to a saturation/value bar and an opacity bar, starting at a
 * given colour. Confirming copies the chosen colour into the wheel's old-centre slot, reports it
 * to the listener if one is set, and closes the dialog.
 */
package garbedor.fingureprintlock.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;

import garbedor.touch.lock.screen.password.security.R;

import unnamed.ViewIds;

/** HoloColorPicker's wheel with its SV and opacity bars; tv_ok hands the colour to the listener. */
public class ColorPickerDialog extends AppCompatDialog {
    public final ColorPicker picker;
    public ColorPicker.OnColorChangedListener listener;

    public ColorPickerDialog(Context context, int initialColor, ColorPicker.OnColorChangedListener listener) {
        super(context);
        this.listener = listener;
        setContentView(R.layout.dialog_color_picker);
        picker = findViewById(ViewIds.picker);
        // Linking the bars to the wheel means moving either bar changes the picker's colour, and
        // the opacity bar supplies its alpha.
        picker.addSVBar((SVBar) findViewById(ViewIds.svbar));
        picker.addOpacityBar((OpacityBar) findViewById(ViewIds.opacitybar));
        // Setting both the colour and the old centre colour to initialColor makes the dialog open
        // with no difference shown between old and new.
        picker.setColor(initialColor);
        picker.setOldCenterColor(initialColor);
        findViewById(ViewIds.tv_ok).setOnClickListener(new ConfirmClickListener(this));
    }

    /**
     * Handles the confirm button: saves the current colour as the picker's old centre colour, reports
     * it if a listener is set, then closes.
     */
    public static class ConfirmClickListener implements View.OnClickListener {
        public final ColorPickerDialog dialog;

        public ConfirmClickListener(ColorPickerDialog colorPickerDialog) {
            this.dialog = colorPickerDialog;
        }

        @Override
        public void onClick(View view) {
            this.dialog.picker.setOldCenterColor(this.dialog.picker.getColor());
            if (this.dialog.listener != null) {
                // The reported value comes from getColor, so it carries the opacity chosen on the
                // bar as well as the hue, saturation and value.
                this.dialog.listener.onColorChanged(this.dialog.picker.getColor());
            }
            this.dialog.dismiss();
        }
    }
}
