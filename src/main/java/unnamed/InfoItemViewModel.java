/*
 * Wraps one message entity for a list row and formats its timestamp once, at construction, so the
 * row binding reads a ready string.
 */
package unnamed;

import com.jalvivio.user.entity.InfoEntity;
import com.jalvivio.user.ui.myInfo.InfoListViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.goldze.mvvmhabit.base.ItemViewModel;

/**
 * One message of the message list (item_info): its title, time and text.
 */
public class InfoItemViewModel extends ItemViewModel<InfoListViewModel> {
    public InfoEntity.ItemsBean entity;
    public String time;

    public InfoItemViewModel(InfoListViewModel viewModel, InfoEntity.ItemsBean entity) {
        super(viewModel);
        this.entity = entity;
        // msgTime is read as epoch milliseconds in the default time zone; e.g. 0 in a UTC+8 zone
        // gives 1970-01-01 08:00. The text is fixed here and does not follow later entity changes.
        this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(entity.msgTime));
    }
}
