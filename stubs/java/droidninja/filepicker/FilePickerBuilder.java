// Stand-in for the FilePicker library's FilePickerBuilder, written for this app's callers.
package droidninja.filepicker;

import android.app.Fragment;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Collects the picker options and opens {@link FilePickerActivity} for result (request code 234;
 * the chosen absolute path comes back as a one-item String ArrayList under "SELECTED_DOCS").
 */
public class FilePickerBuilder {
    private final ArrayList<String> extensions = new ArrayList<>();
    private String title;
    private int maxCount = 1;
    private int theme;

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder addFileSupport(String title, String[] extensions) {
        this.title = title;
        this.extensions.addAll(Arrays.asList(extensions));
        return this;
    }

    public FilePickerBuilder setMaxCount(int count) {
        maxCount = count;
        return this;
    }

    public FilePickerBuilder setActivityTheme(int themeRes) {
        theme = themeRes;
        return this;
    }

    public void pickFile(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), FilePickerActivity.class)
                .putStringArrayListExtra(FilePickerActivity.EXTRA_EXTENSIONS, extensions)
                .putExtra(FilePickerActivity.EXTRA_TITLE, title)
                .putExtra(FilePickerActivity.EXTRA_MAX_COUNT, maxCount)
                .putExtra(FilePickerActivity.EXTRA_THEME, theme);
        fragment.startActivityForResult(intent, FilePickerActivity.REQUEST_CODE);
    }
}
