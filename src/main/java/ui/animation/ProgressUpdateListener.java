package ui.animation;

import android.animation.ValueAnimator;

/**
 * A {@link ValueAnimator.AnimatorUpdateListener} which passes each animated value, together with a
 * fixed factor, to {@link ProgressTarget#onProgress(float, float)}.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
	/**
	 * the target
	 */
	public final ProgressTarget target;

	/**
	 * the factor passed along with each update
	 */
	public final float factor;


	/**
	 * Create a new listener which forwards the animated values of the {@link ValueAnimator} it is
	 * attached to, together with <code>factor</code>, to the provided {@link ProgressTarget}.
	 */
	public ProgressUpdateListener(ProgressTarget target, float factor)
	{
		this.target = target;
		this.factor = factor;
	}


	@Override
	public final void onAnimationUpdate(ValueAnimator animator)
	{
		// The animator must produce Float values, as ValueAnimator.ofFloat does; any other value
		// type makes this cast throw ClassCastException.
		final float progress = (Float) animator.getAnimatedValue();
		// Every update from this animator reaches the target with the same factor.
		target.onProgress(progress, factor);
	}
}
