/*
 * Binds three parallel lists (links, icon URLs and names) to rows inflated from
 * app_list_appstore_splash1, with each icon fetched by Glide. The item count comes from links
 * alone, so imageUrls and names must be at least as long, or binding throws. Each bind attaches a
 * LinkClickListener holding the adapter and the position; on a tap it opens that link with an
 * ACTION_VIEW intent.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import garbedor.touch.lock.screen.password.security.R;

import java.util.ArrayList;

/** Grid of "more apps": icon and name; a tile opens its link. */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    public Context context;
    /**
     * Index i in each list describes the same app; the lists are stored by reference, so edits to
     * them need a notify call.
     */
    public ArrayList<String> links, imageUrls, names;

    public AppListAdapter(Context context, ArrayList<String> links, ArrayList<String> imageUrls, ArrayList<String> names) {
        this.context = context;
        this.links = links;
        this.imageUrls = imageUrls;
        this.names = names;
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_list_appstore_splash1, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        holder.name.setText(names.get(position));
        // The launcher icon shows while Glide fetches the image, and stays if the fetch gives
        // nothing.
        Glide.with(context).load(imageUrls.get(position)).placeholder(R.mipmap.ic_launcher).into(holder.icon);
        // A fresh listener per bind means a recycled row always opens the link of the position it
        // currently shows.
        holder.itemView.setOnClickListener(new LinkClickListener(this, position));
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public AppViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.img_explore_app_icon);
            name = (TextView) view.findViewById(R.id.txt_explore_app_name);
        }
    }

    /**
     * Click handler for one row; opens the link stored at the captured position when that row is
     * tapped.
     */
    public static class LinkClickListener implements View.OnClickListener {
        public final AppListAdapter adapter;
        public final int position;

        public LinkClickListener(AppListAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Uri.parse accepts any string; whether anything opens depends on an installed app
            // handling ACTION_VIEW for that URI.
            Uri parse = Uri.parse(this.adapter.links.get(this.position));
            Intent intent = new Intent(Intent.ACTION_VIEW, parse);
            try {
                // When no app can handle the link, the ActivityNotFoundException is caught and a
                // long toast is shown instead of crashing.
                this.adapter.context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Shown for any link no installed app can open, not only Play links.
                Toast.makeText(this.adapter.context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
        }
    }
}
