/** Stand-in name for kotlinx.coroutines.Job; same as o00Oo000.OoooOo0_2. */
package app.task;

public interface TaskJob extends o00Oo000.OoooOo0_2 {
}
