/*
 * Reacts to two clicks on the add-friend screen. Mode 0 opens FriendImageActivity with the target
 * user's image under the "image" extra. Any other mode starts LoginActivity and closes the current
 * screen.
 */
package app.adapter;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.braroza.food.dataandtool.SimpleUser;
import com.braroza.food.friends.AddFriendActivity;
import com.braroza.food.friends.FriendImageActivity;
import com.braroza.food.wode.LoginActivity;

public final class FriendClickListener implements View.OnClickListener {
    public final AddFriendActivity activity;
    public final int mode;

    public FriendClickListener(AddFriendActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddFriendActivity addFriendActivity = this.activity;
        switch (this.mode) {
            case 0:
                SimpleUser simpleUser = addFriendActivity.targetUser;
                // With no target user loaded, the click does nothing.
                if (simpleUser != null) {
                    String image = simpleUser.getImage();
                    Intrinsics.checkNotNullParameter(image, "image");
                    Intent intent = new Intent(addFriendActivity, FriendImageActivity.class);
                    intent.putExtra("image", image);
                    addFriendActivity.startActivity(intent);
                    return;
                }
                return;
            default:
                int initialValue = AddFriendActivity.INITIAL_VALUE;
                addFriendActivity.startActivity(new Intent(addFriendActivity, LoginActivity.class));
                // Calling finish() after startActivity removes this screen from the back stack, so
                // Back from the login screen does not return here.
                addFriendActivity.finish();
                return;
        }
    }
}
