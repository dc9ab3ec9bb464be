package garbedor.touch.lock.screen.password.security.appdata.adapter;

import android.content.Intent;
import android.view.View;

import garbedor.touch.lock.screen.password.security.appdata.activity.AlbumImagesActivity;
import garbedor.touch.lock.screen.password.security.appdata.activity.GalleryActivity;

import unnamed.AlbumAdapter;

/**
 * Click handler for a single album row. It opens AlbumImagesActivity for the album at the position
 * captured at construction.
 */
public class PhoneAlbumAdapter$1 implements View.OnClickListener {
    public final AlbumAdapter adapter;
    public final int position;

    public PhoneAlbumAdapter$1(AlbumAdapter adapter,int position) {
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, AlbumImagesActivity.class);
        i.putExtra("album_name", adapter.albums.get(position).folder);
        i.putExtra("PhotoUrl", adapter.albums.get(position).parentFile);

        // The "activity" extra is passed on only when GalleryActivity's launching intent had one.
        // GalleryActivity.instance must be set when this runs.
        if(GalleryActivity.instance.getIntent().hasExtra("activity")){
            i.putExtra("activity","PhotoAlbum");
        }

        adapter.context.startActivity(i);
    }

}
