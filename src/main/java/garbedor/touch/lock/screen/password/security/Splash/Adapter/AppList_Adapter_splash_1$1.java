package garbedor.touch.lock.screen.password.security.Splash.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import unnamed.AppListAdapter;

    /**
     * Click handler for one row; opens the link stored at the captured position when that row is
     * tapped.
     */
    public class AppList_Adapter_splash_1$1 implements View.OnClickListener {
        public final AppListAdapter adapter;
        public final int position;

        public AppList_Adapter_splash_1$1(AppListAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Uri parse = Uri.parse(this.adapter.links.get(this.position));
            Intent intent = new Intent(Intent.ACTION_VIEW, parse);
            try {
                this.adapter.context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Shown for any link no installed app can open, not only Play links; 1 is
                // Toast.LENGTH_LONG.
                Toast.makeText(this.adapter.context, "You don't have Google Play installed", 1).show();
            }
        }
    }
