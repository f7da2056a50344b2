/*
 * Records calls made on an observer and replays them later through reflection. enqueue stores the
 * target, a method name read from the call stack and a copy of the arguments. flush walks the
 * queue in insertion order, resolves each method on the target's class, invokes it and then clears
 * the whole queue. Both methods are synchronized on the instance, and the pending flag links them:
 * flush sets it and only enqueue clears it, so a second flush with no enqueue in between returns
 * at once.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class ReflectiveTaskQueue
{
    public boolean pending = false;
    public ArrayList<QueuedCall> queue = new ArrayList<QueuedCall>();
    
    public final synchronized void flush()
    {
        if (pending)
        {
            return;
        }
        pending = true;

        // Lookup and invocation exceptions are printed for each entry and the loop goes on, so one
        // failing call does not keep later calls from running.
        for (int i = 0; i < queue.size(); ++i)
        {
            QueuedCall call = queue.get(i);
            try
            {
                if (QueuedCall.target(call) == null)
                {
                    continue;
                }

                Class c = QueuedCall.target(call).getClass();
                if (c == null)
                {
                    continue;
                }
                Method method = null;
                try
                {
                    // The exact lookup uses the arguments' runtime classes and sees only methods
                    // declared on the target's own class. A parameter declared as int, as a
                    // supertype or as an interface does not match a boxed or subclass argument
                    // here.
                    method = c.getDeclaredMethod(QueuedCall.methodName(call), QueuedCall.paramTypes(call));
                } catch (NoSuchMethodException e)
                {
                    // The fallback also walks superclasses and accepts assignable types. With args
                    // (5, "a"), a method m(int, CharSequence) matches, because int maps to Integer
                    // and "a" is a CharSequence.
                    method = findCompatibleMethod(c, QueuedCall.methodName(call), QueuedCall.args(call));
                    // Retry with each argument type replaced by its first interface
                    if(method == null && QueuedCall.paramTypes(call).length > 0)
                    {
                        Class[] cls = new Class[QueuedCall.paramTypes(call).length];
                        for(int count = 0;  count < QueuedCall.paramTypes(call).length; count++)
                        {
                            if(QueuedCall.paramTypes(call)[count].getInterfaces().length > 0)
                            cls[count]  = QueuedCall.paramTypes(call)[count].getInterfaces()[0];
                        }
                        method = c.getDeclaredMethod(QueuedCall.methodName(call),cls);
                    }
                }
                if (method != null)
                {
                    // Needed so that private or protected methods found by the lookup can be
                    // invoked.
                    method.setAccessible(true);
                    method.invoke(QueuedCall.target(call),QueuedCall.args(call));
                }
            } catch (NoSuchMethodException e)
            {
                e.printStackTrace();
            } catch (SecurityException e)
            {
                e.printStackTrace();
            } catch (IllegalAccessException e)
            {
                e.printStackTrace();
            } catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            } catch (InvocationTargetException e)
            {
                e.printStackTrace();
            }
        }
        // The queue is emptied after every entry has been tried, whether it ran, was skipped or
        // failed.
        queue.clear();
    }

    /**
     * Returns the first method whose name and parameter count match and whose every parameter type
     * accepts the given argument, searching the class first and then each superclass. A null
     * argument never matches, because isInstance(null) is false.
     */
    private static Method findCompatibleMethod(Class c, String name, Object[] args)
    {
        int n = args == null ? 0 : args.length;
        for (Class k = c; k != null; k = k.getSuperclass())
        {
            for (Method m : k.getDeclaredMethods())
            {
                Class<?>[] p = m.getParameterTypes();
                if (!m.getName().equals(name) || p.length != n)
                {
                    continue;
                }
                boolean ok = true;
                for (int i = 0; i < n && ok; i++)
                {
                    // For a primitive type, this reads element 0 of a new one-element array, which
                    // the reflection API returns boxed, to get the wrapper class. For example, int
                    // gives Integer.
                    Class<?> t = p[i].isPrimitive() ? Array.get(Array.newInstance(p[i], 1), 0).getClass() : p[i];
                    ok = t.isInstance(args[i]);
                }
                if (ok)
                {
                    return m;
                }
            }
        }
        return null;
    }

    public final synchronized void enqueue(Object observer, Object... args)
    {
        try
        {
            // The queued call repeats the method found at depth 3 of the current stack
            StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            if (stackTraceElements != null && stackTraceElements.length >= 3)
            {
                StackTraceElement element = stackTraceElements[3];
                String methodName = element.getMethodName();
                // A null element in args makes the QueuedCall constructor throw on getClass(). The
                // catch-all below absorbs that, so nothing is queued, and pending is still reset.
                QueuedCall call = new QueuedCall(observer, methodName, args);
                queue.add(call);
            }
        } catch (Throwable e) {

        }
        // The reset sits outside the try, so every enqueue re-arms flush, even one that queued
        // nothing.
        pending = false;
    }

    /**
     * With no arguments, paramTypes and args stay null, and getDeclaredMethod treats null
     * parameter types as an empty list.
     */
    public static final class QueuedCall
    {
        public Object target;
        public Class<?>[] paramTypes;
        public String methodName;
        public Object[] args;

        public QueuedCall(Object target, String methodName, Object... args)
        {
            this.target = target;
            this.methodName = methodName;
            if (args != null && args.length > 0)
            {
                paramTypes = new Class<?>[args.length];
                for (int i = 0; i < args.length; i++)
                {
                    // Parameter types are the arguments' runtime classes, so a String passed for
                    // an Object parameter is recorded as String.
                    paramTypes[i] = args[i].getClass();
                }
                // args is copied into a new array, so later writes to the caller's varargs array
                // do not change the queued call.
                this.args = new Object[args.length];
                for (int i = 0; i < args.length; i++)
                {
                    this.args[i] = args[i];
                }
            }
        }

        public static Object target(QueuedCall t)
        {
            return t.target;
        }

        public static String methodName(QueuedCall t)
        {
            return t.methodName;
        }

        public static Class[] paramTypes(QueuedCall t)
        {
            return t.paramTypes;
        }

        public static Object[] args(QueuedCall t)
        {
            return t.args;
        }

    }
}
