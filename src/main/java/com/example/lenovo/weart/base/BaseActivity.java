/*
 * Base for the app's screens: it locks portrait orientation in setContentView and runs the
 * abstract hooks in a fixed order during onCreate. Every created instance is tracked in one static
 * stack, and every resumed but not yet stopped instance in a second one. The static helpers read
 * the top entry or finish groups of activities from the first stack. A per-instance counter keeps
 * a single loading dialog open across overlapping requests.
 */
package com.example.lenovo.weart.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.example.lenovo.weart.view.WeartLodingDialog;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.Stack;

public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Holds instances from onCreate until onDestroy, newest on top; only this class adds to it, so
     * every entry is a BaseActivity.
     */
    private  static Stack<Activity> activityStack = new Stack<>();
    /**
     * Holds instances between onResume and onStop, i.e. those currently visible.
     */
    private  static Stack<Activity> activeActivityStack = new Stack<>();
    private WeartLodingDialog weartLodingDialog;
    /**
     * Number of showLoadingDialog calls not yet matched by hideLoadingDialog.
     */
    private int loading_count = 0;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        //强制为竖屏
        this.setRequestedOrientation ( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Hook for subclasses; empty in this class.
        setStatusBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         *在oncreate方法中加入activity到activityStack中管理
         *
         */
        activityStack.add(this);
        // Created before the hooks run so that loadData may already call showLoadingDialog.
        weartLodingDialog = new WeartLodingDialog(this);
        initVariables();
        initViews();
        loadData();

    }

    /**
     * 初始化成员变量的方法
     * 注意：这里对于View相关的变量，不要进行初始化
     */
    protected abstract void initVariables();

    /**
     * 初始化UI控件的方法
     */
    protected abstract void initViews();

    /**
     * 加载数据的方法
     */
    protected abstract void loadData();
    protected void setStatusBar(){
    }

    //统一的显示加载进度框的方法
    public void showLoadingDialog(){
        loading_count ++ ;
        // Overlapping loads share one dialog: two shows raise the count to 2, one hide leaves 1
        // and the dialog stays up, and the second hide reaches 0 and dismisses it.
        if(loading_count > 0 && !weartLodingDialog.isShowing()){
            weartLodingDialog.show();
        }
    }

    //统一的关闭显示进度框的方法
    public void hideLoadingDialog(){
        loading_count --;
        if(loading_count <= 0 && weartLodingDialog != null){
            weartLodingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityStack.remove(this);
        if(weartLodingDialog != null && weartLodingDialog.isShowing()){
            weartLodingDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        // onResume can run again after onPause without an onStop in between, so this check keeps
        // an instance from being added twice.
        if(!activeActivityStack.contains(this)){
            activeActivityStack.add(this);
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        activeActivityStack.remove(this);
        super.onStop();
    }

    /**
     * 获得当前栈顶Activity
     * @return
     */
    public static BaseActivity getTopActivity(){
        // Stack.peek throws EmptyStackException when no instance is alive.
        return (BaseActivity)activityStack.peek();
    }

    public static int getActivitySize(){
        return activityStack.size();
    }

    public static int getActiveActivitySize(){
        return activeActivityStack.size();
    }

    /**
     * 结束所有Activity,调用与非前端
     */
    public static void finishAll(){
        // finish() does not destroy the activity at once; when its onDestroy runs later, the
        // remove there finds nothing because the entry was already popped.
        while(!activityStack.empty()){
            Activity activity =  activityStack.pop();
            activity.finish();
        }
    }

    /**
     * 结束除exceptClass以外的所有Activity，用于与前端界面交互过程中
     */
    public static void finishAllExceptByClass(Class<? extends Activity> exceptClass){
        Activity temp = null;
        while(!activityStack.empty()){
            // Only the topmost instance of exceptClass survives; deeper instances of the same
            // class are finished. Example: with Main, A, B (top) and exceptClass A, B and Main are
            // finished and the stack ends holding A alone.
            if(temp == null && activityStack.peek().getClass().equals(exceptClass)){
                temp = activityStack.pop();
            }
            else{
                Activity activity =  activityStack.pop();
                activity.finish();
            }
        }
        if(temp != null){
            activityStack.push(temp);
        }
    }

    protected void finishAllExceptCurrentActivity(){
        if(this.getActivitySize() == 0) {
            return;
        }
        // Keeps the top stack entry, which is the most recently created live instance and not
        // necessarily this one.
        Activity temp = activityStack.pop();
        this.finishAll();
        activityStack.push(temp);

    }
}
