/*
 * Wraps one SetEntity. The tap command reads entity.title at click time and matches it against
 * fixed Chinese titles to pick a destination fragment. For policy pages it looks up the stored
 * address through protocolKey.
 */
package unnamed;

import android.os.Bundle;

import com.jalvivio.user.entity.SetEntity;
import com.jalvivio.user.ui.cancel.CancelFragment;
import com.jalvivio.user.ui.changePhone.ChangePhoneFragment;
import com.jalvivio.user.ui.set.SetListFragment;
import com.jalvivio.user.ui.set.SetListViewModel;
import com.jalvivio.user.ui.webView.WebViewFragment;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * One row of the settings lists (item_set). A tap opens what its title names: the account or
 * policy list, the phone change, the account deletion, or the policy page at the address that
 * the map stored from the server's articles.
 */
public class SetItemViewModel extends ItemViewModel<SetListViewModel> {
    /**
     * Public and not final, so replacing it changes where the next tap goes.
     */
    public SetEntity entity;

    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // A switch on a String needs a non-null title; with null, the switch throws
            // NullPointerException.
            switch (entity.title) {
                // The account-and-security and policy-list titles share one branch, which opens
                // another SetListFragment with the tapped title passed as type.
                case "账户与安全":
                case "政策协议":
                    bundle.putString("type", entity.title);
                    viewModel.startContainerActivity(SetListFragment.class.getCanonicalName(), bundle);
                    break;
                case "修改手机号":
                    viewModel.startContainerActivity(ChangePhoneFragment.class.getCanonicalName());
                    break;
                case "注销账号":
                    viewModel.startContainerActivity(CancelFragment.class.getCanonicalName());
                    break;
                // Every other title is treated as a policy page, even one that protocolKey does
                // not know. For example, the privacy-policy title maps to PROTOCOL_PRIVACY_POLICY,
                // and its stored address is passed as url along with the title.
                default:
                    bundle.putString("url", SPUtils.getInstance().getString(protocolKey(entity.title)));
                    bundle.putString("title", entity.title);
                    viewModel.startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
            }
        }
    });

    public SetItemViewModel(SetListViewModel viewModel, SetEntity entity) {
        super(viewModel);
        this.entity = entity;
    }

    /**
     * Unknown titles fall to the violation-rules key, so a new policy title needs its own case
     * here or it opens that page.
     */
    private static String protocolKey(String title) {
        switch (title) {
            case "用户协议":
                return "PROTOCOL_USER_AGREEMENT";
            case "隐私政策":
                return "PROTOCOL_PRIVACY_POLICY";
            case "押金说明":
                return "PROTOCOL_DEPOSIT_DESCRIPTION";
            case "充值协议":
                return "PROTOCOL_RECHARGE_AGREEMENT";
            default:
                return "PROTOCOL_VIOLATION_RULES";
        }
    }
}
