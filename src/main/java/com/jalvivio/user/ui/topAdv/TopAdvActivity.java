/*
 * Shows the advertisements passed in the launch extras one at a time, starting at the index given
 * in "thisSelect". Tapping the image opens the ad's link in the web view container. The button
 * works only when the checkbox is ticked. If the ad is the last one, it just closes the screen.
 * Otherwise it closes this screen and starts a new one with the same list and the next index. The
 * back key does not close the screen.
 */
package com.jalvivio.user.ui.topAdv;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;

import com.milevio.user.R;
import com.jalvivio.user.entity.AdvEntity;
import com.jalvivio.user.ui.webView.WebViewFragment;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.ViewModelFactory;
import androidx.lifecycle.ViewModelProviders;
import unnamed.TopAdvFragmentBinding;

public class TopAdvActivity extends BaseActivity<TopAdvFragmentBinding, TopAdvViewModel> {
  public List<AdvEntity> list;
  public AdvEntity thisAdc;
  /**
   * This stays 0 when there are no extras, and Bundle.getInt also returns 0 when the key is
   * missing, so the first ad is shown by default.
   */
  public int thisSelect = 0;

  @Override public int initContentView(Bundle savedInstanceState) {
    return R.layout.activity_top_adv;
  }

  @Override public int initVariableId() {
    return 3;
  }

  @Override public void initParam() {

  }

  @Override public void initViewObservable() {

  }

  @Override
  public void initData() {
    Bundle bundle = getIntent().getExtras();
    if(bundle != null) {
      list = bundle.getParcelableArrayList("TopAdv");
      thisSelect = bundle.getInt("thisSelect");
    }

    // advEntity is set only for a non-empty list; thisSelect must be a valid index into it.
    if(list != null && list.size() > 0){
      thisAdc = list.get(thisSelect);
      viewModel.advEntity.set(thisAdc);
    }

    binding.imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String url = thisAdc.getAdvLink();
        // Only links containing "http" open the web page; other links, or none, do nothing on tap.
        if(url != null && url.contains("http")){
          Bundle bundle = new Bundle();
          bundle.putString("url", url);
          bundle.putString("title", "");
          startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
        }
      }
    });

    binding.button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if(binding.checkBox.isChecked()){
          // With three ads, index 2 is the last one, so ticking the box and pressing the button
          // only closes the screen.
          if(thisSelect == list.size()-1){
            finish();
          }else{
            // The chain moves forward by closing this screen and starting a fresh one with index +
            // 1, e.g. index 0 starts index 1. The same list is passed on, so the ad sequence
            // continues.
            finish();
            Bundle bundle = new Bundle();
            // The cast works because getParcelableArrayList returns an ArrayList.
            bundle.putParcelableArrayList("TopAdv", (ArrayList<? extends Parcelable>) list);
            bundle.putInt("thisSelect",thisSelect+1);
            startActivity(TopAdvActivity.class,bundle);
          }
        }else{
          ToastUtils.showShort("您需同意才能正确用车");
        }
      }
    });
  }

  @Override public TopAdvViewModel initViewModel(){
    return ViewModelProviders.of(this, ViewModelFactory.getInstance(getApplication())).get(TopAdvViewModel.class);
  }

  /**
   * 返回键不交给父类处理，页面不能通过返回键关闭
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      return false;
    }

    // Keys other than back keep the default handling.
    return super.onKeyDown(keyCode, event);
  }

}
