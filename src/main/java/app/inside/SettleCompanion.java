/*
 * Starts the inside area's main activity with a plain intent carrying no extras; the private
 * constructor prevents instances, so only the static method is used.
 */
package app.inside;

import android.content.Context;
import android.content.Intent;

import com.braroza.food.inside.InsideMainActivity;

/** Opens the check-in ("inside") area's main screen. */
public final class SettleCompanion {
    private SettleCompanion() { }

    public static void openInsideMain(Context context) {
        context.startActivity(new Intent(context, InsideMainActivity.class));
    }
}
