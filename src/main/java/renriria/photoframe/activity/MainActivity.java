package renriria.photoframe.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import renriria.photoframe.R;

/**
 * Launcher: the story and post categories, and a button that opens the sub category search.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_main holds btnSearch and the lists recyclerviewStory and recyclerviewPost that
        // MainActivityTest reads.
        setContentView(R.layout.activity_main);

        findViewById(R.id.btnSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 3 with no category extra opens the sub category search; the test asserts that
                // the category extra is null.
                startActivity(new Intent(MainActivity.this, FrameListActivity.class).putExtra("FROM", 3));
            }
        });
    }
}
