/*
 * Turns one points-log entry into display strings at construction, a signed point count and a
 * formatted time, kept in observable fields that a row binding can watch.
 */
package unnamed;

import androidx.databinding.ObservableField;

import com.jalvivio.user.entity.IntegralEntity;
import com.jalvivio.user.ui.integral.IntegralListViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.goldze.mvvmhabit.base.ItemViewModel;

/**
 * One entry of the credit points log (item_integral): the points gained or lost, with a sign,
 * and the time of the change.
 */
public class IntegralItemViewModel extends ItemViewModel<IntegralListViewModel> {
    public ObservableField<IntegralEntity.ItemsBean> entity = new ObservableField<>();
    public ObservableField<String> point = new ObservableField<>("");
    public ObservableField<String> times = new ObservableField<>("");

    public IntegralItemViewModel(IntegralListViewModel viewModel, IntegralEntity.ItemsBean item) {
        super(viewModel);
        entity.set(item);
        // A plus sign is added only for positive values; negatives already carry their minus and
        // zero stays bare: 5 gives "+5", -3 gives "-3", 0 gives "0".
        point.set((item.getPoints() > 0 ? "+" : "") + item.getPoints());
        // getAddTime is taken as epoch milliseconds and formatted in the default time zone; the
        // string is set once here and not recomputed.
        times.set(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(item.getAddTime())));
    }
}
