/*
 * A first-in, first-out queue of PoolableMessage nodes linked through their next field, with all
 * methods synchronized on the queue.
 */
package unnamed;

public final class NodeQueue {
    public PoolableMessage head;
    public PoolableMessage tail;

    public synchronized void enqueue(PoolableMessage node) {
        if (node == null)
            throw new NullPointerException("null cannot be enqueued");

        if (tail != null) {
            tail.next = node;
            tail = node;
        } else {
            if (head != null) {
                throw new IllegalStateException("Head present, but no tail");
            }
            tail = node;
            head = node;
        }
        // Wakes threads blocked in awaitDequeue.
        notifyAll();
    }

    public synchronized PoolableMessage dequeue() {
        PoolableMessage x = head;
        if (head != null) {
            head = head.next;
            if (head == null) tail = null;
        }
        return x;
    }

    public synchronized PoolableMessage awaitDequeue(int ms) throws InterruptedException {
        // Waits once, for up to ms milliseconds (0 means no limit), and returns null if the queue
        // is still empty afterwards.
        if (head == null)
            wait(ms);
        return dequeue();
    }
}
