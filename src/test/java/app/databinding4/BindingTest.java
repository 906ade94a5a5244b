/*
 * Inflates layouts through DataBindingUtil under the app's theme and checks which binding class
 * each layout id yields. The first test checks that a bound variable reaches its view and that a
 * later change shows only after executePendingBindings; the others check a layout bound through a
 * module's mapper, and that a layout no mapper claims gives null.
 */
package app.databinding4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import binding.MainActivityBinding;
import host.StartApp;
import com.jaldavan.home.nominate.bean.viewmodel.SingleTitleViewModel;

/** Layouts bound through the root mapper and the module mappers that it lists, as the app's screens bind them. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    /**
     * Wrapped in the main module's AppTheme so the layouts' theme attributes resolve as they do in
     * the app.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.jaldavan.main.R.style.AppTheme));

    @After
    public void close() {
        StartApp.end();
    }

    @Test
    public void variableShowsInItsViewAndAChangeAfterPendingBindings() {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, com.jaldavan.home.R.layout.home_item_single_title_view, null, false);
        // The binding's string is the failure message, so a wrong binding class is named when this
        // fails.
        assertTrue(String.valueOf(binding), binding instanceof SingleTitleBindingImpl);
        SingleTitleBindingImpl title = (SingleTitleBindingImpl) binding;
        SingleTitleViewModel model = new SingleTitleViewModel();
        model.title = "热门推荐";
        // setVariable returns true only when this binding has a variable of that id, so the true
        // also proves the id fits this layout.
        assertTrue(title.setVariable(17, model));
        title.executePendingBindings();
        assertEquals("热门推荐", title.titleView.getText().toString());

        model.title = "最新";
        // The setter only schedules a rebind: the view keeps the old title until
        // executePendingBindings runs it on this thread.
        title.setViewModel(model);
        assertEquals("热门推荐", title.titleView.getText().toString());
        title.executePendingBindings();
        assertEquals("最新", title.titleView.getText().toString());
    }

    @Test
    public void mainScreenLayoutGetsItsModulesBinding() {
        // Layout ids are given as numbers, so they must match the linked resources for the
        // expected binding class to come back.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, 2131558689, null, false);
        assertTrue(binding instanceof MainActivityBinding);
        assertTrue(((MainActivityBinding) binding).viewPager != null);

        // The More tab's layout, through MoreFragment's module mapper.
        ViewDataBinding more = DataBindingUtil.inflate(inflater, 2131558792, null, false);
        assertTrue(String.valueOf(more), more instanceof app.databinding.PanelBinding);
        assertTrue(((app.databinding.PanelBinding) more).rightPanel != null);
    }

    @Test
    public void layoutThatNoMapperOwnsGivesNoBinding() {
        // DataBindingUtil returns null for a layout that no mapper knows, rather than throwing.
        assertNull(DataBindingUtil.inflate(inflater, 2131558746, null, false));
    }
}
