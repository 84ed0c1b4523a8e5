/** Stand-in name for the kotlinx.coroutines.Job a launch returns (StandaloneCoroutine), handing cancel on to it. */
package o00Oo000;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

public class OooooOO_2 implements OoooOo0_2, app.task.TaskJob {
    public final Job job;

    public OooooOO_2(Job job) {
        this.job = job;
    }

    @Override
    public void OooO00o(CancellationException cause) {
        job.cancel(cause);
    }
}
