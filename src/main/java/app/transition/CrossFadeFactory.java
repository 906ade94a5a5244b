/*
 * Glide transition pieces: the factory method always returns the shared no-op transition, while
 * transition() fades a new drawable over whatever the adapter currently shows.
 */
package app.transition;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

import com.bumptech.glide.load.DataSource;

public final class CrossFadeFactory implements ResourceTransition<Drawable>, TransitionFactory<Drawable> {
	@Override
	public ResourceTransition<Drawable> getTransition(DataSource dataSource, boolean isFirstResource) {
		return NoTransition.noTransition;
	}
	
	@Override
	public boolean transition(Drawable current, com.bumptech.glide.request.target.ImageViewAdapter adapter) {
		Drawable previous = adapter.b.getDrawable();
		if (previous == null) {
			// With nothing currently shown, a transparent ColorDrawable becomes the starting
			// layer.
			previous = new ColorDrawable(0);
		}
		TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{previous, current});
		// With cross-fade disabled, the old drawable stays opaque while the new one fades in over
		// 300 ms.
		transitionDrawable.setCrossFadeEnabled(false);
		transitionDrawable.startTransition(300);
		adapter.b.setImageDrawable(transitionDrawable);
		// Returning true reports that the view was already changed.
		return true;
	}
}
