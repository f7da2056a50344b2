/*
 * Keeps a shared, lock-guarded free list of message objects. obtain reuses the last pooled
 * instance with a new obj and target or allocates a new one, and recycle clears the fields and
 * returns the instance to the pool.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 可复用的消息对象，回收后放入消息池
 */
public final class PoolableMessage {
	public static final List<PoolableMessage> sPool = new ArrayList<PoolableMessage>();
	public PoolableMessage next;
	public Object obj;
	public Request2 target;

	public PoolableMessage(Object obj2, Request2 target2) {
		obj = obj2;
		target = target2;
	}

	/**
	 * 从消息池中获取已经存在的message
	 * @param target 消息的目标
	 * @param obj  消息携带的对象
	 * @return 获取到的message，或者重新创建message
	 */
	public static PoolableMessage obtain(Request2 target, Object obj) {
		synchronized (sPool) {
			int sSize = sPool.size();
			if (sSize > 0) {
				// Removing the last element avoids shifting the ArrayList.
				PoolableMessage m = sPool.remove(sSize - 1);
				m.obj = obj;
				m.target = target;
				m.next = null;
				return m;
			}
		}
		return new PoolableMessage(obj, target);
	}

	/**
	 * 回收message到消息池
	 * @param m 待回收的message
	 */
	public static void recycle(PoolableMessage m) {
		m.obj = null;
		m.target = null;
		m.next = null;
		synchronized (sPool) {
			// Once 10000 instances are pooled, further recycled ones are simply dropped.
			if (sPool.size() < 10000) {
				sPool.add(m);
			}
		}
	}
}
