/*
 * Consumes values for a ComponentStore. Kinds 0 and 1 accept only null, which refreshes the owner,
 * and throw ClassCastException for anything else; other kinds cast the value to CameraEvent,
 * null-check the owner and require the main thread.
 */
package app.callback;

import camera.CameraEvent;

import androidx.core.util.Consumer;

import support.Threads;

public final class ResultConsumer implements Consumer<Object> {
    public final int kind;
    public final ComponentStore owner;

    public ResultConsumer(ComponentStore owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * The MultiCallback argument is not kept; this constructor only fixes kind at 1.
     */
    public ResultConsumer(ComponentStore owner, MultiCallback callback) {
        this.kind = 1;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj == null) {
                    this.owner.refresh();
                    return;
                }
                throw new ClassCastException();
            case 1:
                if (obj == null) {
                    this.owner.refresh();
                    return;
                }
                throw new ClassCastException();
            default:
                CameraEvent event = (CameraEvent) obj;
                this.owner.getClass();
                Threads.checkMainThread();
                return;
        }
    }
}
