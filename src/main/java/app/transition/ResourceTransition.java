package app.transition;

/**
 * A functional interface for applying transitions.
 * 对过渡进行变换
 *
 * @param <R> The type of resource class being transitioned.
 */
public interface ResourceTransition<R> {
  /**
   * Applies the transition to the incoming model and view.
   * 将过渡应用到模型和视图上
   *
   * @param current The incoming resource.
   * @param adapter The view abstraction.
   * @return {@code true} If the animation modified the view itself and no additional animation
   *  should be applied. Returns {@code false} otherwise.
   */
  boolean transition(R current, com.bumptech.glide.request.target.ImageViewAdapter adapter);
}
