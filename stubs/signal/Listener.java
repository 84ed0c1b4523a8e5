package signal;

/** Stand-in name for one of a fragment special effect's pending cancellation signals. */
public class Listener {
}
