/*
 * Serves as a multi-role holder. Each constructor stamps a kind value and fills up to six untyped
 * Object slots with the data that role needs, such as view references for one layout, request
 * parts (url, method, headers, body, tags), providers combined by get(), insertion-ordered sets
 * read by copyEntries, or resource-ID arrays used by getColorStateList. Apart from toString, no
 * instance method checks kind; each method casts the slots to the types its role stores, so
 * calling it on an instance built for another role can fail or misread data. Static helpers
 * alongside search ID arrays, build a layered progress drawable, inflate a layout into a kind 5
 * instance, tint drawables and create color state lists.
 */
package app.databinding;

import G3.B4_2;
import G3.S4_2;
import G3.v5_2;
import app.callback.ImageLoader;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import m.J0_2;
import m.W_2;
import m.t0_2;

import s.H_2;

public final class ResourceHelper implements f3.b_2 {
    /**
     * Set once by each constructor; toString uses it to choose between the request text (9) and
     * the default Object text.
     */
    public final int kind;

    /**
     * These slots have no fixed meaning: their type and content depend on which constructor ran,
     * and several constructors fill them in an order unrelated to parameter order.
     */
    public Object firstValue;

    public Object secondValue;

    public Object thirdValue;

    public Object fourthValue;

    public Object fifthValue;

    public Object sixthValue;

    /**
     * Used by inflate with kind 5. The root goes to firstValue; the following views go to
     * thirdValue, fourthValue, fifthValue, secondValue and sixthValue, in that order.
     */
    public ResourceHelper(ConstraintLayout contentLayout, TextView labelView, TextView topView,
            TextView middleView, TextView bottomView, View rowOne, int kind) {
        this.kind = kind;
        this.firstValue = contentLayout;
        this.thirdValue = labelView;
        this.fourthValue = topView;
        this.fifthValue = middleView;
        this.secondValue = bottomView;
        this.sixthValue = rowOne;
    }

    /**
     * Leaves every slot null, so any method that casts and dereferences a slot will fail until
     * that slot is assigned directly.
     */
    public ResourceHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 15: a null set becomes the empty set. firstValue is an unmodifiable view of the
     * caller's set, while secondValue wraps a separate HashSet copy. An element added to the
     * caller's set later therefore shows through firstValue but not through secondValue.
     */
    public ResourceHelper(Set urlConnectionDelegate, String info, String kind) {
        this.kind = 15;
        J3.a_2 defaults = J3.a_2.b;
        Set set = urlConnectionDelegate == null ? Collections.EMPTY_SET : Collections.unmodifiableSet(urlConnectionDelegate);
        this.firstValue = set;
        Map map = Collections.EMPTY_MAP;
        this.thirdValue = info;
        this.fourthValue = kind;
        this.fifthValue = defaults;
        HashSet hashSet = new HashSet(set);
        Iterator iterator = map.values().iterator();
        if (iterator.hasNext()) {
            throw ImageLoader.f(iterator);
        }
        this.secondValue = Collections.unmodifiableSet(hashSet);
    }

    /**
     * Kind 9 request parts, later read by buildRequest and toString.
     */
    public ResourceHelper(V5.p_2 url, String method, V5.n_2 headers, B4_2 body, Map tags) {
        this.kind = 9;
        C5.i.e(url, "url");
        C5.i.e(method, "method");
        this.firstValue = url;
        this.secondValue = method;
        this.thirdValue = headers;
        this.fourthValue = body;
        this.fifthValue = tags;
    }

    /**
     * Kind 12: the providers are stored unresolved, and nothing is fetched from them until get()
     * runs.
     */
    public ResourceHelper(f3.c_2 contextHolder, n5.a_2 registryProvider, n5.a_2 storeProvider, g2.e_2 schedulerFactory, n5.a_2 executorProvider, n5.a_2 guardProvider) {
        this.kind = 12;
        this.firstValue = contextHolder;
        this.secondValue = registryProvider;
        this.thirdValue = storeProvider;
        this.fourthValue = schedulerFactory;
        this.fifthValue = executorProvider;
        this.sixthValue = guardProvider;
    }

    /**
     * Kind 4: the layout goes to fourthValue, the two ImageViews to firstValue and secondValue,
     * and the EditTexts to fifthValue and sixthValue.
     */
    public ResourceHelper(ConstraintLayout containerGroup, EditText detailLayout, TextView iconImage,
            ImageView bodyLayout, ImageView footerLayout, EditText dividerView) {
        this.kind = 4;
        this.fourthValue = containerGroup;
        this.fifthValue = detailLayout;
        this.thirdValue = iconImage;
        this.firstValue = bodyLayout;
        this.secondValue = footerLayout;
        this.sixthValue = dividerView;
    }

    /**
     * Kind 6: the ImageViews go to firstValue and secondValue, the TextViews to thirdValue through
     * fifthValue, and the layout to sixthValue.
     */
    public ResourceHelper(ImageView imageView, ImageView bodyLayout, TextView topView,
            TextView bottomView, TextView sectionLayout, ConstraintLayout containerGroup) {
        this.kind = 6;
        this.sixthValue = containerGroup;
        this.thirdValue = topView;
        this.fourthValue = bottomView;
        this.firstValue = imageView;
        this.fifthValue = sectionLayout;
        this.secondValue = bodyLayout;
    }

    /**
     * Kind 0: the same slot pattern as kind 6, with the NestedScrollView in sixthValue.
     */
    public ResourceHelper(ConstraintLayout containerGroup, ImageView bodyLayout, TextView labelInput,
            ImageView dividerView, TextView contentLayout, TextView headerView,
            NestedScrollView sectionLayout) {
        this.kind = 0;
        this.firstValue = bodyLayout;
        this.thirdValue = labelInput;
        this.secondValue = dividerView;
        this.fourthValue = contentLayout;
        this.fifthValue = headerView;
        this.sixthValue = sectionLayout;
    }

    /**
     * Kind 3: the ImageView goes to firstValue, the inner layout to secondValue, the TextViews to
     * thirdValue and fourthValue, and the EditTexts to fifthValue and sixthValue.
     */
    public ResourceHelper(ConstraintLayout containerGroup, ConstraintLayout panelLayout, TextView subtitleText, EditText scrollContent, EditText footerView, ImageView iconImage, TextView rowTwo) {
        this.kind = 3;
        this.secondValue = panelLayout;
        this.thirdValue = subtitleText;
        this.fifthValue = scrollContent;
        this.sixthValue = footerView;
        this.firstValue = iconImage;
        this.fourthValue = rowTwo;
    }

    /**
     * Kind 14: secondValue is a fresh Object used as the monitor in copyEntries, and thirdValue,
     * fourthValue and fifthValue are insertion-ordered sets. sixthValue is built from this after
     * the lock and sets exist but before firstValue is set.
     */
    public ResourceHelper(D.k_2 handle) {
        this.kind = 14;
        this.secondValue = new Object();
        this.thirdValue = new LinkedHashSet();
        this.fourthValue = new LinkedHashSet();
        this.fifthValue = new LinkedHashSet();
        this.sixthValue = new H_2(this);
        this.firstValue = handle;
    }

    /**
     * Kind 2: the second layout goes to firstValue, the rowOne layout to secondValue, the
     * TextViews to thirdValue through fifthValue, and the last layout to sixthValue.
     */
    public ResourceHelper(ConstraintLayout topView, ConstraintLayout bottomView, TextView middleView, TextView bodyLayout, TextView footerLayout, ConstraintLayout rowOne, ConstraintLayout sectionLayout) {
        this.kind = 2;
        this.firstValue = bottomView;
        this.thirdValue = middleView;
        this.fourthValue = bodyLayout;
        this.fifthValue = footerLayout;
        this.secondValue = rowOne;
        this.sixthValue = sectionLayout;
    }

    /**
     * Kind 13: holds six ID arrays; getColorStateList tests membership in secondValue, fifthValue
     * and sixthValue.
     */
    public ResourceHelper() {
        this.kind = 13;
        this.firstValue = new int[]{2131165301, 2131165299, 2131165225};
        this.secondValue = new int[]{2131165249, 2131165284, 2131165256, 2131165251, 2131165252, 2131165255, 2131165254};
        this.thirdValue = new int[]{2131165298, 2131165300, 2131165242, 2131165294, 2131165295, 2131165296, 2131165297};
        this.fourthValue = new int[]{2131165274, 2131165240, 2131165273};
        this.fifthValue = new int[]{2131165292, 2131165302};
        this.sixthValue = new int[]{2131165228, 2131165234, 2131165229, 2131165235};
    }

    public ResourceHelper(Y5.d_2 taskRunner) {
        this.kind = 10;
        C5.i.e(taskRunner, "taskRunner");
        this.firstValue = taskRunner;
        this.sixthValue = c6.h.a;
    }

    /**
     * Linear scan that stops at the first match; an empty array yields false. For example,
     * searching {5, 7, 9} for 7 returns true after two comparisons.
     */
    public static boolean containsId(int[] arr, int id) {
        for (int value : arr) {
            if (value == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a three-layer drawable. The background and progress layers share the first source
     * image, and the secondary layer uses the second. Each source is drawn into a square bitmap of
     * size pixels unless it is already a BitmapDrawable of exactly that size. For example, a 24dp
     * dimension at density 2 gives size 48, so a vector source is drawn into a new 48x48 ARGB_8888
     * bitmap.
     */
    public static LayerDrawable createProgressDrawable(t0_2 manager, Context context, int sizeRes) {
        int size = context.getResources().getDimensionPixelSize(sizeRes);
        Drawable progressSource = manager.c(context, 2131165288);
        Drawable secondarySource = manager.c(context, 2131165289);
        BitmapDrawable bitmapDrawable;
        BitmapDrawable bitmapDrawable2;
        // Reuse the bitmap directly when it already has the wanted size, otherwise render it.
        if (progressSource instanceof BitmapDrawable && progressSource.getIntrinsicWidth() == size
                && progressSource.getIntrinsicHeight() == size) {
            bitmapDrawable = (BitmapDrawable) progressSource;
            // The progress layer gets its own BitmapDrawable, so the repeat mode set below does
            // not change the background layer, which keeps the source drawable itself.
            bitmapDrawable2 = new BitmapDrawable(bitmapDrawable.getBitmap());
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            progressSource.setBounds(0, 0, size, size);
            progressSource.draw(canvas);
            bitmapDrawable = new BitmapDrawable(bitmap);
            bitmapDrawable2 = new BitmapDrawable(bitmap);
        }
        // Repeating along X makes a wider progress layer repeat the image instead of stretching
        // it.
        bitmapDrawable2.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable bitmapDrawable3;
        if (secondarySource instanceof BitmapDrawable && secondarySource.getIntrinsicWidth() == size
                && secondarySource.getIntrinsicHeight() == size) {
            bitmapDrawable3 = (BitmapDrawable) secondarySource;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            secondarySource.setBounds(0, 0, size, size);
            secondarySource.draw(canvas);
            bitmapDrawable3 = new BitmapDrawable(bitmap);
        }
        // Layer order is the draw order, from bottom to top; the IDs let a ProgressBar find its
        // background, secondary and primary layers.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{bitmapDrawable, bitmapDrawable3, bitmapDrawable2});
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    /**
     * Inflates the layout without attaching it to parent and requires seven child IDs. i2 always
     * holds the ID being passed to S4_2.a, so when any call returns null, control falls out of the
     * nesting and the exception names that ID. The ConstraintLayout and ImageView results are only
     * checked for null and are not stored.
     */
    public static ResourceHelper inflate(LayoutInflater inflater, ViewGroup parent) {
        View inflate = inflater.inflate(2131427432, parent, false);
        int i2 = 2131230832;
        TextView textView = (TextView) S4_2.a(inflate, 2131230832);
        if (textView != null) {
            i2 = 2131230863;
            TextView textView2 = (TextView) S4_2.a(inflate, 2131230863);
            if (textView2 != null) {
                i2 = 2131231136;
                TextView textView3 = (TextView) S4_2.a(inflate, 2131231136);
                if (textView3 != null) {
                    i2 = 2131231307;
                    if (((ConstraintLayout) S4_2.a(inflate, 2131231307)) != null) {
                        i2 = 2131231345;
                        if (((ImageView) S4_2.a(inflate, 2131231345)) != null) {
                            i2 = 2131231819;
                            TextView textView4 = (TextView) S4_2.a(inflate, 2131231819);
                            if (textView4 != null) {
                                i2 = 2131231905;
                                TextView textView5 = (TextView) S4_2.a(inflate, 2131231905);
                                if (textView5 != null) {
                                    return new ResourceHelper((ConstraintLayout) inflate, textView, textView2, textView3, textView4, textView5, 5);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    /**
     * mutate() gives the drawable its own state, so the color filter does not spread to other
     * drawables loaded from the same resource. A null mode is replaced by m.o_2.b.
     */
    public static void applyColorFilter(Drawable drawable, int color, PorterDuff.Mode mode) {
        int[] states = W_2.a;
        Drawable mutate = drawable.mutate();
        if (mode == null) {
            mode = m.o_2.b;
        }
        mutate.setColorFilter(m.o_2.c(color, mode));
    }

    /**
     * Requires sixthValue to already hold a HashMap and throws instead of creating one. A repeated
     * key overwrites the earlier value.
     */
    public void putMetadata(String key, String value) {
        HashMap hashMap = (HashMap) this.sixthValue;
        if (hashMap == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        hashMap.put(key, value);
    }

    /**
     * Gathers every missing required slot into one message instead of stopping at the first;
     * secondValue alone may be null. For example, if only firstValue and thirdValue are null, str
     * becomes " transportName encodedPayload" and the exception reads "Missing required
     * properties: transportName encodedPayload".
     */
    public d3.a_2 build() {
        String str = (String) firstValue == null ? " transportName" : "";
        if ((d3.d_2) thirdValue == null) {
            str = str.concat(" encodedPayload");
        }
        if ((Long) fourthValue == null) {
            str = ImageLoader.j(str, " eventMillis");
        }
        if ((Long) fifthValue == null) {
            str = ImageLoader.j(str, " uptimeMillis");
        }
        if ((HashMap) sixthValue == null) {
            str = ImageLoader.j(str, " autoMetadata");
        }
        if (str.isEmpty()) {
            return new d3.a_2((String) firstValue, (Integer) secondValue, (d3.d_2) thirdValue, (Long) fourthValue, (Long) fifthValue, (HashMap) sixthValue);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Returns a snapshot: the entries of thirdValue in insertion order, then those of fifthValue,
     * copied while holding the secondValue monitor. fourthValue is not included. The inner blocks
     * re-enter a monitor already held, which Java allows. For example, {a, b} and {b, c} give [a,
     * b, b, c], keeping duplicates across the sets.
     */
    public ArrayList copyEntries() {
        ArrayList arrayList;
        synchronized (this.secondValue) {
            arrayList = new ArrayList();
            synchronized (this.secondValue) {
                arrayList.addAll(new ArrayList((LinkedHashSet) this.thirdValue));
            }
            synchronized (this.secondValue) {
                arrayList.addAll(new ArrayList((LinkedHashSet) this.fifthValue));
            }
        }
        return arrayList;
    }

    /**
     * Checks explicit IDs first, then the three arrays, then one last explicit ID, and returns
     * null when nothing matches. Because of this order, an ID that matched an earlier explicit
     * branch never reaches the array checks.
     */
    public ColorStateList getColorStateList(Context context, int i2) {
        if (i2 == 2131165245) {
            return v5_2.b(context, 2131034133);
        }
        if (i2 == 2131165291) {
            return v5_2.b(context, 2131034136);
        }
        if (i2 == 2131165290) {
            // When the theme attribute yields a stateful list, its color for the first state and
            // its default color are used. Otherwise, including when it yields null, both come from
            // direct J0_2 calls on that attribute. The middle pair always uses the other
            // attribute.
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList themeColors = J0_2.d(context, 2130903355);
            if (themeColors == null || !themeColors.isStateful()) {
                states[0] = J0_2.b;
                colors[0] = J0_2.b(context, 2130903355);
                states[1] = J0_2.e;
                colors[1] = J0_2.c(context, 2130903303);
                states[2] = J0_2.f_3;
                colors[2] = J0_2.c(context, 2130903355);
            } else {
                states[0] = J0_2.b;
                colors[0] = themeColors.getColorForState(states[0], 0);
                states[1] = J0_2.e;
                colors[1] = J0_2.c(context, 2130903303);
                states[2] = J0_2.f_3;
                colors[2] = themeColors.getDefaultColor();
            }
            return new ColorStateList(states, colors);
        }
        if (i2 == 2131165233) {
            return createColorStateList(context, J0_2.c(context, 2130903301));
        }
        if (i2 == 2131165227) {
            return createColorStateList(context, 0);
        }
        if (i2 == 2131165232) {
            return createColorStateList(context, J0_2.c(context, 2130903299));
        }
        if (i2 == 2131165286 || i2 == 2131165287) {
            return v5_2.b(context, 2131034135);
        }
        if (containsId((int[]) this.secondValue, i2)) {
            return J0_2.d(context, 2130903305);
        }
        if (containsId((int[]) this.fifthValue, i2)) {
            return v5_2.b(context, 2131034132);
        }
        if (containsId((int[]) this.sixthValue, i2)) {
            return v5_2.b(context, 2131034131);
        }
        if (i2 == 2131165283) {
            return v5_2.b(context, 2131034134);
        }
        return null;
    }

    /**
     * The last entry holds the plain color, and the two middle entries share
     * j1.a_2.c(overlayColor, color). ColorStateList picks the first entry whose state set matches,
     * so this order decides precedence. Passing 0, as one caller does, keeps the structure with 0
     * in the last entry.
     */
    public static ColorStateList createColorStateList(Context context, int color) {
        int[] colors = new int[4];
        int overlayColor = J0_2.c(context, 2130903304);
        colors[0] = J0_2.b(context, 2130903301);
        int[][] states = new int[4][];
        states[0] = J0_2.b;
        states[1] = J0_2.d;
        colors[1] = j1.a_2.c(overlayColor, color);
        states[2] = J0_2.c;
        colors[2] = j1.a_2.c(overlayColor, color);
        states[3] = J0_2.f_3;
        colors[3] = color;
        return new ColorStateList(states, colors);
    }

    /**
     * Kind 12: fetches each provider anew on every call, in slot order, then returns a new i3.g_2
     * with a new H4.a_2. Nothing is cached between calls.
     */
    @Override
    public Object get() {
        Context context = (Context) ((f3.c_2) this.firstValue).H;
        e3.f_2 registry = (e3.f_2) ((n5.a_2) this.secondValue).get();
        j3.c_2 store = (j3.c_2) ((n5.a_2) this.thirdValue).get();
        i3.d_2 scheduler = (i3.d_2) ((g2.e_2) this.fourthValue).get();
        Executor executor = (Executor) ((n5.a_2) this.fifthValue).get();
        k3.c_2 guard = (k3.c_2) ((n5.a_2) this.sixthValue).get();
        H4.a_2 clock = new H4.a_2();
        return new i3.g_2(context, registry, store, scheduler, executor, guard, clock);
    }

    /**
     * Kind 9: the tags are copied into a new LinkedHashMap, so entries added through the builder
     * leave this instance's map unchanged.
     */
    public A.e_2 buildRequest() {
        A.e_2 builder = new A.e_2(false);
        builder.M = new LinkedHashMap();
        builder.I = (V5.p_2) this.firstValue;
        builder.J = (String) this.secondValue;
        builder.L = (B4_2) this.fourthValue;
        Map map = (Map) this.fifthValue;
        builder.M = map.isEmpty() ? new LinkedHashMap() : new LinkedHashMap(map);
        builder.K = ((V5.n_2) this.thirdValue).h();
        return builder;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 9 -> {
                // Produces, for example, Request{method=GET, url=<url>, headers=[a:1, b:2]};
                // headers and tags appear only when they are non-empty, and a separator precedes
                // every header pair except the first.
                StringBuilder sb = new StringBuilder("Request{method=");
                sb.append((String) this.secondValue);
                sb.append(", url=");
                sb.append((V5.p_2) this.firstValue);
                V5.n_2 headers = (V5.n_2) this.thirdValue;
                if (headers.size() != 0) {
                    sb.append(", headers=[");
                    Iterator iterator = headers.iterator();
                    int i2 = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int i3 = i2 + 1;
                        // Guards against index overflow.
                        if (i2 < 0) {
                            p5.l_2.f();
                            throw null;
                        }
                        o5.f_2 pair = (o5.f_2) next;
                        String str = (String) pair.H;
                        String str2 = (String) pair.I;
                        if (i2 > 0) {
                            sb.append(", ");
                        }
                        sb.append(str);
                        sb.append(':');
                        sb.append(str2);
                        i2 = i3;
                    }
                    sb.append(']');
                }
                Map map = (Map) this.fifthValue;
                if (!map.isEmpty()) {
                    sb.append(", tags=");
                    sb.append(map);
                }
                String result = sb.append('}').toString();
                C5.i.d(result, "StringBuilder().apply(builderAction).toString()");
                return result;
            }
            default -> {
                return super.toString();
            }
        }
    }
}
