package app.data;

/**
 * Stand-in name for AlertController.AlertParams (see OooO0oo.OooO0oO_2). The builders create this
 * class, so their params can be cast to any of the names.
 */
public class AlertParams extends controller.DialogParams {
}
