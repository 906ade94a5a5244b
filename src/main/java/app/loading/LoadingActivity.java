/*
 * Base activity that builds a view model and a data binding on creation, and shows loading, error
 * and empty states through a LoadSir layer. onCreate creates and attaches the view model before
 * inflating the layout, and onDestroy detaches it; subclasses supply the layout id, the view model
 * and onRetry. When a duplex delegate exists and is active, every activity except MibeNorActivity
 * is attached to it, and its touch and hover events pass through the delegate's remapping first.
 * setLoadSir must run before the show methods, which do nothing until it has.
 */
package app.loading;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.arplayer.DuplexDelegateImpl;
import com.jaldavan.base.loadsir.EmptyCallback;
import com.jaldavan.base.loadsir.ErrorCallback;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.player.mibenor.MibeNorActivity;
import com.kingja.loadsir.callback.SuccessCallback;

import app.loadsir.LoadSirHelper;
import app.loadsir.LoadSirMultipleHelper;
import app.util7.Helpers;
import util.AppUtils;

public abstract class LoadingActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity
        implements EmptyStateHost {

    public VM viewModel;
    public V binding;

    // loadService(错误重试)
    public LoadSirHelper loadService;

    // 是否已成功加载过；加载过之后再出错时改用 Toast 提示而非错误页
    public boolean loaded = false;

    // 布局XML文件 id
    public abstract int getLayoutId();

    // 初始化 viewModel abstract 抽象方法，所以有关viewModel数据的绑定、销毁在本类中处理，具体实现由子类实现
    public abstract BaseViewModel createViewModel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 双模大屏互动：宿主要求横屏时切换为横屏
        DuplexDelegateImpl d = Helpers.duplexDelegate;
        if (d != null && d.isHostLandscape()) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        // 获取viewModel实例，在viewModel实例之后绑定数据
        viewModel = (VM) createViewModel();
        // Only a non-null view model is attached. A null one is asked for again after the layout
        // is set, but that second instance is not attached.
        if (viewModel != null) {
            viewModel.attachUi(this);
        }

        // 设置布局并获取 binding
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // 注入viewModel,防止子类没有注入
        if (viewModel == null) {
            viewModel = (VM) createViewModel();
        }
        // 该方法使ViewModel马上与XML布局绑定
        binding.executePendingBindings();
        // 双模大屏互动：非播放页且处于激活状态时绑定，否则解绑
        DuplexDelegateImpl d2 = Helpers.duplexDelegate;
        // onResume repeats this check, so an activity coming back to the foreground follows the
        // delegate's current active state.
        if (d2 != null) {
            if (!(this instanceof MibeNorActivity) && d2.isActive()) d2.attach(this);
            else d2.detach(this);
        }
    }

    // 在onDestroy中进行子类引用与之的销毁
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 双模：销毁时解绑
        DuplexDelegateImpl d = Helpers.duplexDelegate;
        // The delegate is detached before the view model is released.
        if (d != null) d.detach(this);
        // 防止viewModel未初始化时销毁
        if (viewModel != null && viewModel.isUiAttach()) viewModel.detachUi();
    }

    @Override
    public void onResume() {
        super.onResume();
        DuplexDelegateImpl d = Helpers.duplexDelegate;
        if (d != null) {
            if (!(this instanceof MibeNorActivity) && d.isActive()) d.attach(this);
            else d.detach(this);
        }
    }


    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        DuplexDelegateImpl d = Helpers.duplexDelegate;
        // A remapped copy is dispatched in place of the original and recycled afterwards. If the
        // delegate returns null, the original event is dispatched instead.
        if (d != null && !(this instanceof MibeNorActivity) && d.isActive()) {
            MotionEvent np = d.remapTouch(this, ev);
            if (np != null) {
                // The finally block recycles the copy even when dispatch throws.
                try { return super.dispatchTouchEvent(np); } finally { np.recycle(); }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent ev) {
        DuplexDelegateImpl d = Helpers.duplexDelegate;
        if (d != null && !(this instanceof MibeNorActivity) && d.isActive()) {
            MotionEvent np = d.remapHover(this, ev);
            if (np != null) {
                try { return super.dispatchGenericMotionEvent(np); } finally { np.recycle(); }
            }
        }
        return super.dispatchGenericMotionEvent(ev);
    }

    /**
     * 重试加载
     */
    public abstract void onRetry();

    // 加载失败后的界面复位（如结束刷新），有列表的子类覆盖
    public void retry() {
    }

    /**
     * 初始化 loadService
     */
    public void setLoadSir(View view) {
        // Registers only once; later calls with another view are ignored. Listener kind 0 sends a
        // reload tap to this activity's onRetry.
        if (loadService == null) {
            //注册给loadService注册界面
            loadService = LoadSirMultipleHelper.getDefault().register(view, new ReloadListener(0, this));
        }
    }

    //显示成功，一般让视图重新显示出来即可
    public final void showSuccess() {
        if (loadService != null) {
            // Once this is set, later errors show a toast instead of the error page, for example a
            // refresh that fails after a first success.
            loaded = true;
            loadService.loadLayout.showCallback(SuccessCallback.class);
        }
    }

    //显示错误
    public void showError(String message) {
        if (loadService != null) {
            // Before the first success the error page is shown, and message goes unused.
            if (!loaded) {
                loadService.showCallback(ErrorCallback.class);
            } else {
                util.AppUtils.showToast(this, message);
            }
        }
    }

    @Override
    public void showEmpty() {
        if (loadService != null) {
            // Shows the empty page whether or not an earlier load succeeded.
            loadService.showCallback(EmptyCallback.class);
        }
    }
}
