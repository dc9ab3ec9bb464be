/*
 * Gate in front of the start screen. Once the user has granted external-storage read and write and
 * camera through this screen, a stored flag sends later launches straight to First_Start_Activity.
 * Otherwise the done button requests all three with Dexter. When every one is granted, the flag is
 * saved and the user moves on; any denial shows a toast and keeps this screen open for another
 * try.
 */
package garbedor.touch.lock.screen.password.security.Splash.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import garbedor.touch.lock.screen.password.security.R;

import java.util.List;

public class Permissions_Activity extends AppCompatActivity {
    public Button doneButton;
    public SharedPreferences permissionPrefs;
    public SharedPreferences.Editor permissionEditor;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_permissions);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        permissionPrefs = getApplicationContext().getSharedPreferences("permissiondone", MODE_PRIVATE);
        permissionEditor = permissionPrefs.edit();
        // "myper" in the "permissiondone" file is only ever written as true, after a full grant.
        // Later launches rely on it and do not query the permissions again.
        if(permissionPrefs.getBoolean("myper",false)){
            Intent go = new Intent(Permissions_Activity.this,First_Start_Activity.class);
            startActivity(go);
            // finish keeps this screen out of the back stack.
            finish();
        }else {
            doneButton = (Button) findViewById(R.id.permission_done_btn);
            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap starts a new check of all three permissions.
                    Dexter.withActivity(Permissions_Activity.this)
                            .withPermissions(
                                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    android.Manifest.permission.CAMERA)
                            .withListener(new MultiplePermissionsListener() {
                                @Override public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    // A single denial leaves the flag unset, so the next launch
                                    // returns to this screen.
                                    if(report.areAllPermissionsGranted()){
                                        permissionEditor = permissionEditor.putBoolean("myper",true);
                                        // commit writes synchronously, so the flag is stored
                                        // before the next screen starts.
                                        permissionEditor.commit();
                                        permissionEditor.apply();
                                        Intent go = new Intent(Permissions_Activity.this,First_Start_Activity.class);
                                        startActivity(go);
                                        finish();
                                    }else {
                                        Toast.makeText(Permissions_Activity.this, "Please Give permission to access This App", Toast.LENGTH_LONG).show();
                                    }
                                }
                                @Override public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    // Continues straight to the system prompt without showing an
                                    // explanation first.
                                    token.continuePermissionRequest();
                                }
                            }).check();
                }
            });
        }
    }
}
