// Stand-in for the FilePicker library's picker screen, written for this app's callers.
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Lists files under external storage (up to 4 folders deep, hidden folders skipped) whose names
 * end with one of the requested extensions. Tapping one returns RESULT_OK with its absolute path
 * as a one-item String ArrayList under "SELECTED_DOCS"; Back returns RESULT_CANCELED.
 * The max count extra is accepted but a tap always returns a single file.
 */
public class FilePickerActivity extends Activity {
    static final int REQUEST_CODE = 234;
    static final String RESULT_KEY = "SELECTED_DOCS";
    static final String EXTRA_EXTENSIONS = "droidninja.filepicker.EXTENSIONS";
    static final String EXTRA_TITLE = "droidninja.filepicker.TITLE";
    static final String EXTRA_MAX_COUNT = "droidninja.filepicker.MAX_COUNT";
    static final String EXTRA_THEME = "droidninja.filepicker.THEME";
    private static final int MAX_DEPTH = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent in = getIntent();
        int theme = in.getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        String title = in.getStringExtra(EXTRA_TITLE);
        if (title != null) setTitle(title);
        setContentView(message("Searching for files…"));

        List<String> wanted = new ArrayList<>();
        ArrayList<String> given = in.getStringArrayListExtra(EXTRA_EXTENSIONS);
        if (given != null) for (String e : given) wanted.add(e.toLowerCase(Locale.ROOT));
        File root = Environment.getExternalStorageDirectory();
        new Thread(() -> {
            List<File> found = new ArrayList<>();
            scan(root, wanted, 0, found);
            found.sort(Comparator.comparing(f -> f.getName().toLowerCase(Locale.ROOT)));
            runOnUiThread(() -> { if (!isFinishing() && !isDestroyed()) show(found); });
        }, "file-picker-scan").start();
    }

    private static void scan(File dir, List<String> wanted, int depth, List<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            if (f.isDirectory()) {
                if (depth < MAX_DEPTH && !f.getName().startsWith(".")) scan(f, wanted, depth + 1, out);
            } else {
                String name = f.getName().toLowerCase(Locale.ROOT);
                for (String ext : wanted) {
                    if (name.endsWith(ext)) { out.add(f); break; }
                }
            }
        }
    }

    private void show(List<File> files) {
        if (files.isEmpty()) {
            setContentView(message("No files found"));
            return;
        }
        List<String> labels = new ArrayList<>();
        for (File f : files) labels.add(f.getName() + "\n" + f.getParent());
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(files.get(position).getAbsolutePath());
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(RESULT_KEY, paths));
            finish();
        });
        setContentView(list);
    }

    private TextView message(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
