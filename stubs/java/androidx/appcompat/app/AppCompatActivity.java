package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

/**
 * Stand-in for androidx's AppCompatActivity, which no registry here serves: a plain Activity whose
 * support action bar is the framework's own.
 */
public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        // Gives the framework ActionBar, unlike androidx, which returns its own ActionBar class.
        return getActionBar();
    }
}
