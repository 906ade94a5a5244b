/*
 * Password transformation that shows text as bullets by wrapping the source in a new
 * MaskedCharSequence on each call; the view argument is not used.
 */
package ui.input;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * 与MaskedCharSequence相关联
 */
public final class MaskingTransformationMethod extends PasswordTransformationMethod {

    /**
     * 当重新计算可见文本时由 TextView 调用。
     */
    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        MaskedCharSequence chars = new MaskedCharSequence();
        chars.source = source;
        return chars;
    }
}
