/** Stand-in name for kotlinx.coroutines.flow.FlowCollector. */
package callback;

public interface InstallRequest extends kotlinx.coroutines.flow.FlowCollector {
}
