package garbedor.fingureprintlock.dialog;

import android.view.View;

import garbedor.fingureprintlock.dialog.ColorPickerDialog;

/**
 * Handles the confirm button: saves the current colour as the picker's old centre colour, reports
 * it if a listener is set, then closes.
 */
public class ColorPickerDialog$1 implements View.OnClickListener {
    public final ColorPickerDialog dialog;

    public ColorPickerDialog$1(ColorPickerDialog colorPickerDialog) {
        this.dialog = colorPickerDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.picker.setOldCenterColor(this.dialog.picker.getColor());
        if (this.dialog.listener != null) {
            this.dialog.listener.onColorChanged(this.dialog.picker.getColor());
        }
        this.dialog.dismiss();
    }
}
