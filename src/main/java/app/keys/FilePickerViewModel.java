package app.keys;

import com.bumptech.glide.util.MultiClassKey;

/** A key made of three classes. */
public class FilePickerViewModel extends MultiClassKey {
    public FilePickerViewModel(Class first, Class second, Class third) {
        super(first, second, third);
    }
}
