/*
 * Provides a Runnable that sends a message, using the owner's message code, to the owner's handler
 * each time it runs.
 */
package app.messaging;

final class MessageSender implements Runnable {

    final IdleTimer owner;

    @Override
    public final void run() {
        owner.getHandler().obtainMessage(owner.getMessageWhat()).sendToTarget();
    }

    MessageSender(IdleTimer owner) {
        this.owner = owner;
    }
}
