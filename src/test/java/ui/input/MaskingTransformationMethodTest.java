/*
 * Checks that the masking transformation is a live view of the field's text, not a copy taken
 * once. The test types more after getting the view and expects the view's length to follow.
 */
package ui.input;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A password field shows one bullet per typed character, and follows later typing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MaskingTransformationMethodTest {

    @Test
    public void showsBulletsThatFollowTheSource() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        MaskingTransformationMethod method = new MaskingTransformationMethod();
        field.setText("8642");
        CharSequence shown = method.getTransformation(field.getText(), field);
        // Copying it character by character gives one bullet for each of the four digits.
        assertEquals("\u2022\u2022\u2022\u2022", new StringBuilder(shown).toString());
        field.append("13");
        // The same object now reports 6 after "13" is appended, so it reads the Editable each
        // time.
        assertEquals(6, shown.length());
        // subSequence is expected to return the typed digits and not bullets.
        assertEquals("86", shown.subSequence(0, 2).toString());
    }
}
