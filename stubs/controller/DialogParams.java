package controller;

/** Stand-in name for AlertController.AlertParams (see OooO0oo.OooO0oO_2). */
public class DialogParams extends alert.DialogParams {
}
