package ui.animation;

import android.graphics.Color;

/**
 * Holds the default overlay transparency.
 */
public abstract class OverlayColors
{
	/**
	 * the alpha component of the overlay color 0x99000000
	 */
	public static final int overlayAlpha = Color.alpha(0x99000000);

}
