/*
 * Delete-key listener for a VerificationCodeInputView: it removes the last element of the view's k
 * list, then calls g on the view.
 */
package ui.input;

import android.view.KeyEvent;
import android.view.View;

import com.wynsbin.vciv.VerificationCodeInputView;

import java.util.ArrayList;

/**
 * 实现了基于Android View的OnKeyListener接口
 * 用于处理键盘（物理键盘或虚拟键盘）的按键事件
 * 删除输入框中的最后一个字符
 */
public final class DeleteKeyListener implements View.OnKeyListener {
	
	public final VerificationCodeInputView view;

	public DeleteKeyListener(VerificationCodeInputView view){
		this.view = view;
	}

	// 验证码字符
	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		VerificationCodeInputView view;
		
		view = this.view;
		// Only the key-down of delete acts; key-up, other keys and an empty list return false, so
		// the event continues.
		if(keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN){
			ArrayList inputs = view.k;
			if (inputs.size() > 0){
				inputs.remove(inputs.size() - 1);
				view.g();
				return true;
			}
		}
		return false;
    }
}
