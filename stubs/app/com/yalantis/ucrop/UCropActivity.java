// Stand-in for the uCrop photo cropper activity. com.yalantis:ucrop 2.2.0 is served, but its UCropActivity extends
// the old support library's android.support.v7.app.AppCompatActivity, so it can't load beside AndroidX. It takes the same extras
// the app sends ("com.yalantis.ucrop.InputUri" / "com.yalantis.ucrop.OutputUri") and returns the picked image
// uncropped: it copies the input to the output Uri and finishes with RESULT_OK and the OutputUri extra, or with
// uCrop's error code 96 and the "com.yalantis.ucrop.Error" extra when the copy fails.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    public static final int RESULT_ERROR = 96;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri input = getIntent().getParcelableExtra("com.yalantis.ucrop.InputUri");
        Uri output = getIntent().getParcelableExtra("com.yalantis.ucrop.OutputUri");
        try (InputStream in = getContentResolver().openInputStream(input);
             OutputStream out = getContentResolver().openOutputStream(output)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            setResult(RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", output));
        } catch (Exception | Error e) {
            setResult(RESULT_ERROR, new Intent().putExtra("com.yalantis.ucrop.Error", e));
        }
        finish();
    }
}
