/*
 * Animation evaluator that jumps to the end value after halfway; ratio 0.5 still gives the start.
 */
package ui.input;

import android.animation.TypeEvaluator;

/**
 * 为属性动画设置对象以控制其如何在动画期间计算其值。<br/>
 */
public final class HalfwayEvaluator implements TypeEvaluator {

	@Override
	public final Object evaluate(float ratio, Object obj1, Object obj2) {
		return ratio <= 0.5f ? obj1 : obj2;
	}
}
