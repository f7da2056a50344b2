/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.binding.command.BindingAction (the library is not
 * served): an action with no argument that a BindingCommand runs.
 */
package me.goldze.mvvmhabit.binding.command;

public interface BindingAction {
    void call();
}
