/*
 * Names a no-argument callback usable wherever a BindingAction is accepted.
 */
package unnamed;

import me.goldze.mvvmhabit.binding.command.BindingAction;

public interface Callback extends BindingAction {
    void call();
}
