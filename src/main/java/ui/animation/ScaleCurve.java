package ui.animation;

import app.core.AppHelper;
import com.google.android.material.animation.AnimationUtils;

/**
 * Maps the input of {@link #getScale(float, float)} onto the range between 0.4 and 1.
 */
public final class ScaleCurve
	extends AppHelper
{

	/**
	 * Create a new {@link ScaleCurve}.
	 */
	public ScaleCurve(int resId)
	{
		super(resId);
	}


	/**
	 * Returns the value between 0.4 and 1 at position <code>input</code>.
	 */
	@Override
	public final float getScale(float input, float direction)
	{
		// direction is ignored, so both directions give the same scale for the same input.
		return AnimationUtils.lerp(0.4f, 1.0f, input);
	}
}
