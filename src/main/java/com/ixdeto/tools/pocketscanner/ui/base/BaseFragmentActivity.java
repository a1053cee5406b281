/*
 * Hosts a fixed set of fragments in one container and switches between them by showing one and
 * hiding the rest. On creation, subclasses supply the fragment classes and the container id. Each
 * class is instantiated through its no-argument constructor and added in one transaction, then the
 * first is shown. The fragments array lines up index for index with the class array. User-info
 * refreshes and activity resumes are passed to every slot, and exceptions are caught per slot.
 * Font scale is reset to the default.
 */
package com.ixdeto.tools.pocketscanner.ui.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.ql.recovery.util.JLog;

/**
 * Fragment 类型活动类
 * */
public abstract class BaseFragmentActivity extends BaseActivity {
    private int flMainId;
    private Class<? extends BaseFragment>[] fCls=null;//碎片类
    public  BaseFragment[] fragments=null;//实例碎片
    protected abstract void refreshBottomItemStatus();
    protected abstract Class<? extends BaseFragment>[] putFragments();
    protected abstract int getFLid();//获取FL的ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLight();
        // putFragments and getFLid must run before initBaseView, which reads fCls, fragments and
        // flMainId.
        fCls=putFragments();
        fragments=new BaseFragment[fCls.length];
        flMainId=getFLid();
        initBaseView();
    }
    /**
     * 初始化界面
     * */
    private void initBaseView(){
        FragmentTransaction ft=getSupportFragmentManager().beginTransaction();
        for(int i=0;i<fCls.length;i++){
            try{
                // newInstance needs an accessible no-argument constructor; if it throws, the error
                // is logged, that slot stays null and the remaining classes are still added.
                BaseFragment baseFragment=fCls[i].newInstance();
                fragments[i]=baseFragment;
                ft.add(flMainId,baseFragment);
            }catch (Exception e){
                JLog.e(e.toString());
            }
        }
        ft.commitAllowingStateLoss();
        // The first class returned by putFragments is the tab shown at start.
        setTabSel(0);
    }
    /**
     * 切换界面
     * */
    protected void setTabSel(final int index) {
        FragmentTransaction ft=getSupportFragmentManager().beginTransaction();
        for(int i=0;i<fCls.length;i++){
            // Runs on every switch, so initData, initHandler and onResume must tolerate repeated
            // calls; for example setTabSel(2) with three fragments hides 0 and 1 and shows 2.
            if(i==index){
                ft.show(fragments[index]);
                fragments[index].initData();//数据初始化
                fragments[index].initHandler();//初始化Handler
                fragments[index].onResume();
            }else {
                // Skips slots whose instantiation failed.
                if(fragments[i]!=null) {
                    ft.hide(fragments[i]);
                }
            }
        }
        ft.commitAllowingStateLoss();
    }
    protected void flushUserInfo(){//刷新用户信息
       for (BaseFragment fragment:fragments) {
           // Each slot is wrapped separately, so an exception from one fragment, a null slot
           // included, does not stop the others.
           try {
               fragment.refreshUserInfo();
           }catch (Exception e){

           }
       }
    }
    @Override
    protected void onResume() {
        super.onResume();
        for (BaseFragment fragment:fragments) {
            try {
                fragment.onActivityResume();
            }catch (Exception e){

            }

        }
    }

    //禁止app字体大小跟随系统字体大小调节
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Only a non-default scale such as 1.3 triggers the reset; setToDefaults sets fontScale to
        // 1 and the current display metrics are kept.
        if (resources.getConfiguration().fontScale != 1) {//非默認值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//設置默認
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        return resources;
    }
}
