package app.callback;

import android.graphics.drawable.Drawable;
import android.widget.EditText;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.braroza.food.dataandtool.SimpleUser;

/**
 * Small helpers that the app's classes share (each screen's callers add the members they use).
 */
public final class ImageLoader {
    private ImageLoader() { }

    /** The session key as the server's form fields carry it. */
    public static String loggedKeyOf(SimpleUser user) {
        return String.valueOf(user.getLoggedKey());
    }

    /** loggedKeyOf, under the names that other callers give it. */
    public static String loggedKey(SimpleUser user) {
        return loggedKeyOf(user);
    }

    public static String getLoggedKey(SimpleUser user) {
        return loggedKeyOf(user);
    }

    /** Glide request for a picture of the server: the image address plus the stored path. */
    public static RequestBuilder<Drawable> load(String base, String path, RequestManager manager) {
        return manager.load(base + path);
    }

    /** load, under the name that other callers give it. */
    public static RequestBuilder<Drawable> loadImage(String base, String path, RequestManager manager) {
        return load(base, path, manager);
    }

    /** The FileProvider authority: the package name plus the given suffix. */
    public static String buildAuthority(String packageName, String suffix) {
        return packageName + suffix;
    }

    /** Whether the field holds no text (the message names the call for a null check, as Kotlin's getText(...)). */
    public static boolean isTextEmpty(EditText editText, String message) {
        return editText.getText().length() == 0;
    }

    /** isTextEmpty, under the name that other callers give it. */
    public static boolean isEmpty(EditText editText, String message) {
        return isTextEmpty(editText, message);
    }

    /** Length of the field's text (the message names the call for a null check, as Kotlin's getText(...)). */
    public static int textLength(EditText editText, String message) {
        return editText.getText().length();
    }

    /** A balance line: first + a + second + b + third. */
    public static StringBuilder formatBalance(String first, int a, String second, int b, String third) {
        return new StringBuilder().append(first).append(a).append(second).append(b).append(third);
    }

    /** The two texts joined (Kotlin's string concatenation). */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** Three strings joined. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** Sets the text and gives a DecimalFormat of the pattern for the next value. */
    public static java.text.DecimalFormat setTextAndGetFormat(android.widget.TextView textView, String text, String pattern) {
        textView.setText(text);
        return new java.text.DecimalFormat(pattern);
    }

    /** A short or long toast (duration 0 or 1) in the fragment's context. */
    public static void showToast(androidx.fragment.app.Fragment fragment, CharSequence text, int duration) {
        android.widget.Toast.makeText(fragment.requireContext(), text, duration).show();
    }
}
