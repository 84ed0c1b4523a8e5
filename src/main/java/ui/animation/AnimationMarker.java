package ui.animation;

/**
 * Marker interface.
 */
public interface AnimationMarker
{}
