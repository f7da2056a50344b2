/*
 * Receives one T value through call, and serves as a BindingConsumer.
 */
package unnamed;

import me.goldze.mvvmhabit.binding.command.BindingConsumer;

public interface ValueCallback<T> extends BindingConsumer<T> {
    void call(T value);
}
