/*
 * AsyncTask whose background step ignores its string arguments and returns null; the stored
 * context is never read.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

/**
 * One-shot task First_Start_Activity runs with the app name on the first launch with a network.
 * Its remote target is not known, so it does nothing.
 */
public class GmTask extends AsyncTask<String, Void, Void> {
    public final Context context;

    public GmTask(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(String... appNames) {
        return null;
    }
}
