package app.transition;

import com.bumptech.glide.load.DataSource;

/**
 * A factory for transitions applied to resources in a target view.
 * 过渡的工厂
 *
 * @param <R> The type of resource class that will be animated.
 */
public interface TransitionFactory<R> {
  /**
   * Returns the actual transition to apply.
   * 返回实际的过渡
   *
   * @param dataSource The data source of the incoming resource.
   * @param isFirstResource Whether or not the resource is the first loaded resource for the target.
   */
  ResourceTransition<R> getTransition(DataSource dataSource, boolean isFirstResource);
}
