/*
 * A one-argument Kotlin function whose behavior is chosen by kind; FOR_LIST, kind 0, takes a List
 * and returns Unit without using it.
 */
package app.textinput;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ActionFunction extends Lambda implements Function1 {
    public static final ActionFunction FOR_LIST = new ActionFunction(1, 0);
    public static final ActionFunction FOR_ACTION = new ActionFunction(1, 1);
    public final int kind;

    public ActionFunction(int i, int i2) {
        // The arity given to Lambda is 1, which matches Function1.
        super(i);
        this.kind = i2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                return Unit.INSTANCE;
            default:
                ActionRequest actionRequest = (ActionRequest) obj;
                throw null;
        }
    }
}
