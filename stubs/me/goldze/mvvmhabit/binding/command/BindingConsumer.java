/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.binding.command.BindingConsumer (the library is not
 * served): an action that takes one value, run by a BindingCommand or by Messenger.
 */
package me.goldze.mvvmhabit.binding.command;

public interface BindingConsumer<T> {
    void call(T t);
}
