package app.settle;

import android.content.Context;
import android.content.Intent;

import com.braroza.food.search.SearchActivity;

/** Opens the search screen for a word (an ingredient's name tapped in the recipe tab's grid). */
public final class SettleCompanion {
    private SettleCompanion() { }

    public static void show(int kind, Context context, String searchWord) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("searchWord", searchWord);
        context.startActivity(intent);
    }

    /** show, under the name that the recipe tab's listener calls. */
    public static void start(int kind, Context context, String searchWord) {
        show(kind, context, searchWord);
    }
}
