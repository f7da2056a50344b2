/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.bus.Messenger (the library is not served): delivers
 * a message sent with a token to each receiver registered for that token and the message's type.
 */
package me.goldze.mvvmhabit.bus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import me.goldze.mvvmhabit.binding.command.BindingConsumer;

public class Messenger {
    private static final Messenger defaultInstance = new Messenger();
    private final List<Receiver<?>> receivers = new CopyOnWriteArrayList<>();

    public static Messenger getDefault() {
        return defaultInstance;
    }

    /** The recipient receives the messages of type tClass that are sent with token, until it is unregistered. */
    public <T> void register(Object recipient, Object token, Class<T> tClass, BindingConsumer<T> action) {
        // The recipient and action are held strongly until unregister. MVVMHabit's Messenger holds
        // them through weak references.
        receivers.add(new Receiver<>(recipient, token, tClass, action));
    }

    public void send(Object message, Object token) {
        for (Receiver<?> receiver : receivers) {
            receiver.deliver(message, token);
        }
    }

    /** Drops every registration that recipient made. */
    public void unregister(Object recipient) {
        for (Receiver<?> receiver : receivers) {
            if (receiver.recipient == recipient) {
                receivers.remove(receiver);
            }
        }
    }

    private static class Receiver<T> {
        final Object recipient;
        final Object token;
        final Class<T> tClass;
        final BindingConsumer<T> action;

        Receiver(Object recipient, Object token, Class<T> tClass, BindingConsumer<T> action) {
            this.recipient = recipient;
            this.token = token;
            this.tClass = tClass;
            this.action = action;
        }

        void deliver(Object message, Object sentToken) {
            if (token != null && token.equals(sentToken) && tClass.isInstance(message)) {
                action.call(tClass.cast(message));
            }
        }
    }
}
