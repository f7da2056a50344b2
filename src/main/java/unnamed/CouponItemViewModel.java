/*
 * Computes one coupon's display text and colours a single time, in the constructor, from the
 * coupon entry and the owning list's type. Only the observable fields are set later by nothing
 * here, so a changed entry does not refresh them.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.milevio.user.R;
import com.jalvivio.user.entity.CouponEntity;
import com.jalvivio.user.ui.coupon.CouponListViewModel;

import me.goldze.mvvmhabit.base.ItemViewModel;

/**
 * One coupon of the coupon lists (item_coupon): its kind, amount and validity. A coupon of the
 * history tab (list type "1") is shown in grey.
 */
public class CouponItemViewModel extends ItemViewModel<CouponListViewModel> {
    public ObservableField<CouponEntity.ItemsBean> entity = new ObservableField<>();
    public ObservableField<String> money = new ObservableField<>("");
    public ObservableField<String> couponTitle = new ObservableField<>("");
    public ObservableField<String> couponTime = new ObservableField<>("");
    public ObservableField<Integer> moneyColor = new ObservableField<>();
    public ObservableField<Integer> titleColor = new ObservableField<>();
    public Drawable icon;

    public CouponItemViewModel(CouponListViewModel viewModel, CouponEntity.ItemsBean item) {
        super(viewModel);
        entity.set(item);
        // Appends 元 to the coupon name; for example, a name of "10" gives "10元".
        money.set(item.getCouponName() + "元");
        couponTitle.set(item.getCouponTypeName());
        couponTime.set("有效期至" + item.getFailureTimeStr());
        // Only type "1" greys both the amount and the title. Any other type, including null, gets
        // the normal colours, because "1".equals(null) is false.
        boolean history = "1".equals(viewModel.type);
        moneyColor.set(history ? Color.GRAY : Color.parseColor("#E53935"));
        titleColor.set(history ? Color.GRAY : Color.parseColor("#222222"));
        // Loaded through the application context, so every coupon gets the same launcher icon.
        icon = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.ic_launcher);
    }
}
