package com.jalvivio.user.ui.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.milevio.user.R;

import me.goldze.mvvmhabit.base.BaseFragment;
import unnamed.AboutUsFragmentBinding;
import unnamed.CommonUtils2;
import me.goldze.mvvmhabit.utils.SPUtils;

public class AboutUsFragment extends BaseFragment<AboutUsFragmentBinding, AboutUsViewModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_about_us;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initParam() {
    }
    @Override
    public void initViewObservable() {

    }

    @Override
    public void initData() {
        // Falls back to the built-in number when nothing has been stored under this key, so the
        // service line is never blank.
        String servicePhone = SPUtils.getInstance().getString("PROTOCOL_ABOUT_US_SERVICEPHONE", "4000000000");
        binding.textView4.setText("客服电话："+servicePhone);
        binding.textView5.setText("示例出行 v"+ CommonUtils2.getVersionName(getActivity()));
        binding.imageView.setImageResource(R.mipmap.lc_ic_launcher);
        // textView2 is set to empty here, so whatever text the layout defines for it is not shown.
        binding.textView2.setText("");
        binding.textView1.setText("Copyright © 2024 示例企业");
        binding.textView3.setText("       示例出行总部位于海南省，目前有产品研发团队、供应链团队、智能物联团队、客服团队、市场团队、运营团队、政府事务团队、安全管理团队8大管理部门 。核心成员均来自一线互联网公司及顶级投资机构，经营过多款共享出行类互联网产品，在智慧交通领域有丰富的产品、技术和用 户服务经验。\n" +
                "\n" +
                "公司致力于通过运营共享助力车，协助城市主管部门优化城市慢行交通体系，专注为市民的中短途出行带来更便捷的出行方案。助力车是以电机、电池作为辅助动力，搭载智能传感器系统，根据骑行者脚踏力的大小，给予动力辅助，实现人力骑行、电机助力一体化的新型交通工具。\n" +
                "\n");
    }

}
