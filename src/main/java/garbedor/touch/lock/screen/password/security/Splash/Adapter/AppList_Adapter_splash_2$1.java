package garbedor.touch.lock.screen.password.security.Splash.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import unnamed.AppListAdapter2;

    /**
     * Click handler for one row; treats the entry at the same position in names as the URI to
     * open.
     */
    public class AppList_Adapter_splash_2$1 implements View.OnClickListener {
        public final AppListAdapter2 adapter;
        public final int position;

        public AppList_Adapter_splash_2$1(AppListAdapter2 adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Uri parse = Uri.parse(this.adapter.names.get(this.position));
            Intent intent = new Intent(Intent.ACTION_VIEW, parse);
            try {
                this.adapter.context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Any URI without a handling app ends here, whatever the message says; 1 is
                // Toast.LENGTH_LONG.
                Toast.makeText(this.adapter.context, "You don't have Google Play installed", 1).show();
            }
        }
    }
