/*
 * Function called during a tree traversal: with kind 1 it decides whether to descend into each
 * node, clearing the node's pending value on the way.
 */
package text.font;

import app.core.TraversalResult;
import app.functions.Function1;
import app.resource.ValueHolder;
import app.tree.TreeNode;
import kotlin.jvm.internal.Lambda;

public final class TraversalFilter extends Lambda implements Function1 {

    public final int kind;

    public TraversalFilter(int kind) {
        super(kind);
        this.kind = 0;
    }

    public TraversalFilter(ValueHolder valueHolder) {
        super(1);
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((FontRequest) obj).getClass();
                throw null;
            default:
                TreeNode it = (TreeNode) obj;
                // Inactive nodes skip their subtree; active nodes get pending set to null, so the
                // comparison is always true and traversal continues into them.
                return !it.state.active ? TraversalResult.SkipSubtreeAndContinueTraversal : (it.pending = null) == null ? TraversalResult.ContinueTraversal : TraversalResult.SkipSubtreeAndContinueTraversal;
        }
    }
}
