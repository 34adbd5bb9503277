/*
 * Pairs a view with an input session that LazyFactory.lazy builds from a ResponseParseRunnable
 * created with this host. The two constructors store the same view field, and they differ in the
 * integer handed to that runnable: 11 for the two-argument form and 10 for the one-argument form.
 */
package app.textinput;

import app.core.ResponseParseRunnable;

import app.view.LazyFactory;

import text.range.AnnotatedString;
import text.range.TextRange;

import android.graphics.Matrix;
import android.view.Choreographer;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.ArrayList;

public final class TextInputHost {
    public final Object inputSession;
    public final View view;

    public TextInputHost(View view, AndroidComposeView androidComposeView) {
        new TextInputHost(view);
        Choreographer.getInstance();
        this.view = view;
        long j = TextRange.Zero;
        AnnotatedString annotatedString = new AnnotatedString("", null, null, null);
        new TextFieldValue(annotatedString, j);
        int defaults = InputDefaults.DEFAULT;
        new ArrayList();
        this.inputSession = LazyFactory.lazy(new ResponseParseRunnable(11, this));
        new CursorAnchorInfo.Builder();
        new Matrix();
    }

    public TextInputHost(View view) {
        this.view = view;
        this.inputSession = LazyFactory.lazy(new ResponseParseRunnable(10, this));
    }
}
