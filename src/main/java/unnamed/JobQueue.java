/*
 * Declares one call that hands a Request2 job and its data to a queue.
 */
package unnamed;

public interface JobQueue {
    void enqueue(Request2 job, Object data);
}
