/*
 * Item view model of one advert in the map's bottom list. A tap on it opens a screen chosen by the
 * advert's link.
 */
package unnamed;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.jalvivio.user.entity.AdvEntity;
import com.jalvivio.user.ui.cycling.CyclingFragment;
import com.jalvivio.user.ui.map.MapViewModel;
import com.jalvivio.user.ui.webView.WebViewFragment;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * One advert of the map's bottom list (item_map_bottom_adv). A tap opens its link as the map's
 * banner does: the ride-card keyword opens the ride cards, a web link the web page.
 */
public class ListItemViewModel extends ItemViewModel<MapViewModel> {
    public ObservableField<AdvEntity> entity = new ObservableField<>();

    public BindingCommand clickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            String link = entity.get().getAdvLink();
            // The exact ride-card keyword is tested first, so it opens the ride cards even though
            // it holds no web address.
            if ("LINK_BICYCLE_CARD".equals(link)) {
                viewModel.startContainerActivity(CyclingFragment.class.getCanonicalName());
            } else if (link != null && link.contains("http")) {
                Bundle bundle = new Bundle();
                // The url and title keys carry the link and the advert's title to the web page
                // fragment.
                bundle.putString("url", link);
                bundle.putString("title", entity.get().getTitle());
                viewModel.startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
            }
        }
    });

    public ListItemViewModel(MapViewModel viewModel, AdvEntity advEntity) {
        super(viewModel);
        entity.set(advEntity);
    }
}
