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

/**
 * Adapter listing apps with an icon and a name; rows alternate their backgrounds.
 */
public class AppListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Parallel lists indexed by position. names and imageUrls need at least as many entries as
     * links, which sets the row count.
     */
    public ArrayList<String> links, names, imageUrls;

    public AppListAdapter2(Context context, ArrayList<String> links, final ArrayList<String> imageUrls,
                           final ArrayList<String> names) {
        this.context = context;
        this.links = links;
        this.names = names;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppViewHolder holder = (AppViewHolder) viewHolder;

        holder.name.setText(names.get(position));
        // A TextView runs a marquee only while selected, so this starts scrolling for names set
        // to marquee.
        holder.name.setSelected(true);
        Glide.with(context).load(imageUrls.get(position)).
                placeholder(R.mipmap.ic_launcher).into(holder.icon);

        final View view = holder.itemView;

        // Even rows use the first background pair and odd rows the second; position 3 gives
        // remainder 1. Both branches set both views because a recycled holder keeps the
        // backgrounds of the row it last showed.
        int remainder = position % 2;

        if (remainder == 0) {
            holder.background.setBackgroundResource(R.drawable.app_border_1);
            holder.downloadLabel.setBackgroundResource(R.drawable.app_border_11);
        } else {
            holder.background.setBackgroundResource(R.drawable.app_border_2);
            holder.downloadLabel.setBackgroundResource(R.drawable.app_border_22);
        }

        // The listener keeps the position bound now. It is not updated if rows move without being
        // rebound.
        view.setOnClickListener(new LinkClickListener(this, position));

        System.gc();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_list_appstore_splash2, parent, false);
        return new AppViewHolder(view);
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon, background;
        public TextView name, downloadLabel;

        /**
         * Looks up the row's views once, so binding does not search the layout again.
         */
        public AppViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.img_explore_app_icon);
            name = (TextView) view.findViewById(R.id.txt_explore_app_name);
            background = (ImageView) view.findViewById(R.id.ivToBack);
            downloadLabel = (TextView) view.findViewById(R.id.download);
        }
    }

    /**
     * Click handler for one row; opens the link at the captured position.
     */
    public static class LinkClickListener implements View.OnClickListener {
        public final AppListAdapter2 adapter;
        public final int position;

        public LinkClickListener(AppListAdapter2 adapter, int position) {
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
                // Any URI without a handling app ends here, whatever the message says.
                Toast.makeText(this.adapter.context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
        }
    }
}
