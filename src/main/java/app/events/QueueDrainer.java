/*
 * Polls items from a shared LinkedList and applies the action to each one. It stops when the queue
 * is empty or the running flag is cleared. The flag is passed in, so clearing it elsewhere also
 * ends the loop before the next item.
 */
package app.events;

import app.common.AppGlobals;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

public final class QueueDrainer implements Runnable {
    public final AtomicBoolean running;
    public final LinkedList queue;
    public final Function1 action;

    public QueueDrainer(AtomicBoolean running, LinkedList queue, Function1 action) {
        this.running = running;
        this.queue = queue;
        this.action = action;
    }

    @Override
    public final void run() {
        AtomicBoolean running = this.running;
        LinkedList queue = this.queue;
        Function1 action = this.action;
        while (running.get()) {
            // poll returns null on an empty queue, which ends the drain; a null item stored in the
            // queue would end it the same way.
            Object item = queue.poll();
            if (item == null) {
                break;
            }
            try {
                // a result of 2 stops the drain
                if (((Number) action.invoke(item)).intValue() == 2) {
                    running.set(false);
                }
            } catch (Exception e) {
                // interruptions are ignored, everything else is logged
                if (!(e instanceof InterruptedException)) {
                    AppGlobals.INSTANCE.logError(e, null);
                }
            }
        }
    }
}
