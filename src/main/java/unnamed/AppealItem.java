/*
 * Turns one appeal entity into the row's two display strings once, at construction, so later
 * changes to the entity do not change them. The row's button passes the entity's combo number to
 * the owning AppealListViewModel.
 */
package unnamed;

import com.jalvivio.user.entity.zcAppealEntity;
import com.jalvivio.user.ui.appealList.AppealListViewModel;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * One rental package of the appeal list (item_appeal): what it was and when it ended; its appeal
 * button checks the package's end time with the server, which opens the appeal form.
 */
public class AppealItem extends ItemViewModel<AppealListViewModel> {
    public zcAppealEntity entity;
    public String comboText;
    public String endTimeText;

    public BindingCommand appealCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            viewModel.requestCheck(entity.getComboSn());
        }
    });

    public AppealItem(AppealListViewModel viewModel, zcAppealEntity item) {
        super(viewModel);
        entity = item;
        String[] units = {"", "小时", "天", "个月"};
        // comboType picks the unit by index: 1 gives 小时, 2 gives 天, 3 gives 个月. A value of 0, or
        // any value outside 0..3, gives no unit, so type 2 with comboNum 7 and price 30 reads "套餐
        // 7天  30元".
        String unit = item.getComboType() >= 0 && item.getComboType() < units.length ? units[item.getComboType()] : "";
        comboText = "套餐 " + item.getComboNum() + unit + "  " + item.getComboPrice() + "元";
        endTimeText = "到期时间：" + TimeUtils.convertToTime(item.getComboEndTime());
    }
}
