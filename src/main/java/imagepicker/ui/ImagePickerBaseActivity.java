/*
 * Base activity that fixes the setup order for image picker screens. onCreate colours the status
 * bar, inflates the layout from getLayoutId, sets it as content, then calls onViewReady,
 * initViews, initListeners and initData in that order. onCreate is final, so subclasses hook in
 * only through these methods.
 */
package imagepicker.ui;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ImagePickerBaseActivity extends AppCompatActivity {
    public View contentView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();

        //  清除透明状态栏标志
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        //  允许背景绘制系统栏
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        //  设置状态栏颜色
        window.setStatusBarColor(getResources().getColor(2131100584));

        // A contentView that is already assigned is reused rather than inflated again.
        if (contentView == null) {
            contentView = View.inflate(this, getLayoutId(), null);
        }
        setContentView(contentView);
        onViewReady();
        initViews();
        initListeners();
        initData();
    }

    /**
     * 获取布局资源，子类可重写返回特定布局
     */
    public abstract int getLayoutId();

    /**
     * 初始化视图，子类可重写以修改View
     */
    public void onViewReady() {
    }




    /**
     * 初始化视图
     */
    public abstract void initViews();

    /**
     * 初始化监听器
     */
    public abstract void initListeners();

    /**
     * 初始化数据
     */
    public abstract void initData();
}
