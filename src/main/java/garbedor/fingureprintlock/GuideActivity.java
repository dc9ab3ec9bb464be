/*
 * Displays one of several guide layouts full screen, chosen by the int extra overlay_id with the
 * usage guide as the default. Each layout wires its own close targets, and all of them finish the
 * activity through onClick.
 */
package garbedor.fingureprintlock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import garbedor.touch.lock.screen.password.security.R;

import unnamed.ViewIds;

public class GuideActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int layoutId = getIntent().getIntExtra("overlay_id", R.layout.activity_usage_guide);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(layoutId);
        // Permission list guide: both the got-it text and the close icon dismiss it.
        if (layoutId == R.layout.activity_permission_list_guide) {
            findViewById(ViewIds.tv_got_it).setOnClickListener(this);
            findViewById(ViewIds.iv_close).setOnClickListener(this);
        } else if (layoutId == R.layout.activity_permission_text_guide) {
            findViewById(ViewIds.tv_got_it).setOnClickListener(this);
            TextView textView = findViewById(ViewIds.tv_guide);
            Intent intent = getIntent();
            if (intent != null) {
                // Only a positive id replaces the layout's own text.
                int textId = intent.getIntExtra("text_resource_id", -1);
                if (textId > 0) {
                    textView.setText(textId);
                }
            }
        } else {
            // Any other layout closes on a tap on the content view, so such a layout must contain
            // ViewIds.content or findViewById returns null here.
            findViewById(ViewIds.content).setOnClickListener(this);
        }
    }

    @Override
    public View onCreateView(View view, String str, Context context, AttributeSet attributeSet) {
        return super.onCreateView(view, str, context, attributeSet);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so it overrides the closing transition.
        overridePendingTransition(-1, -1);
    }

    @Override
    public View onCreateView(String str, Context context, AttributeSet attributeSet) {
        return super.onCreateView(str, context, attributeSet);
    }

    @Override
    public void onClick(View view) {
        // Every view registered above does the same thing: it closes the guide.
        finish();
    }
}
